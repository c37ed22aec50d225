/*
 * Gives typed access to the three text views of the tasktypes_cell layout under its RelativeLayout
 * root. Both inflate methods build the layout and pass its root to bind. bind finds each child by
 * id in a fixed order and either throws, naming the first missing one, or returns an immutable
 * holder whose getRoot is that same root.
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

public final class TasktypesCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBackground;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTemplateName;

  private TasktypesCellBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvBackground,
      @NonNull TextView tvStatus, @NonNull TextView tvTemplateName) {
    this.rootView = rootView;
    this.tvBackground = tvBackground;
    this.tvStatus = tvStatus;
    this.tvTemplateName = tvTemplateName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TasktypesCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TasktypesCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply parent's layout params without attaching
    // the view. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.tasktypes_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TasktypesCellBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvBackground;
      TextView tvBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvBackground == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTemplateName;
      TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new TasktypesCellBinding((RelativeLayout) rootView, tvBackground, tvStatus,
          tvTemplateName);
    }
    // Lookups stop at the first miss, so a root lacking both tvStatus and tvTemplateName reports
    // only tvStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
