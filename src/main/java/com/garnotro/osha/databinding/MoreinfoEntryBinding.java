/*
 * Binds the moreinfo_entry layout by finding three TextViews below its RelativeLayout root and
 * keeping them as final fields. Inflating goes through the three-argument inflate, which always
 * inflates detached, optionally calls addView, and then hands the view to bind. bind is the only
 * caller of the private constructor, so no binding is built with a missing view.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class MoreinfoEntryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBlockName;

  @NonNull
  public final TextView tvProductionInfo;

  @NonNull
  public final TextView tvTimeInfo;

  /**
   * The three TextView parameters can be swapped without a compile error, so their order must
   * match the call in bind.
   */
  private MoreinfoEntryBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvBlockName,
      @NonNull TextView tvProductionInfo, @NonNull TextView tvTimeInfo) {
    this.rootView = rootView;
    this.tvBlockName = tvBlockName;
    this.tvProductionInfo = tvProductionInfo;
    this.tvTimeInfo = tvTimeInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreinfoEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView runs only when attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static MoreinfoEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moreinfo_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a view that lacks tvProductionInfo breaks on the second check with id equal to
   * R.id.tvProductionInfo, and tvTimeInfo is never searched for.
   */
  @NonNull
  public static MoreinfoEntryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvBlockName;
      TextView tvBlockName = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockName == null) {
        break missingId;
      }

      id = R.id.tvProductionInfo;
      TextView tvProductionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvProductionInfo == null) {
        break missingId;
      }

      id = R.id.tvTimeInfo;
      TextView tvTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInfo == null) {
        break missingId;
      }

      return new MoreinfoEntryBinding((RelativeLayout) rootView, tvBlockName, tvProductionInfo,
          tvTimeInfo);
    }
    // id is valid here only because every break happens right after id was set for the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
