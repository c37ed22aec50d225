/*
 * Binds the name_description_layout layout by finding two TextViews under its RelativeLayout root
 * and keeping them in final fields. Both inflate overloads end in bind, which runs the lookups and
 * is the only caller of the private constructor, so a returned binding always carries both views.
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

public final class NameDescriptionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMainMenuOption;

  /**
   * Both view parameters are TextView, so swapping them in bind's call would compile but mislabel
   * the fields.
   */
  private NameDescriptionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDescription, @NonNull TextView tvMainMenuOption) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.tvMainMenuOption = tvMainMenuOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. Attaching is done by addView, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static NameDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.name_description_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if tvDescription is missing, the first check breaks, id stays R.id.tvDescription, and
   * tvMainMenuOption is never looked up.
   */
  @NonNull
  public static NameDescriptionLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvMainMenuOption;
      TextView tvMainMenuOption = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMenuOption == null) {
        break missingId;
      }

      return new NameDescriptionLayoutBinding((RelativeLayout) rootView, tvDescription,
          tvMainMenuOption);
    }
    // getResourceName turns the failing id into its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
