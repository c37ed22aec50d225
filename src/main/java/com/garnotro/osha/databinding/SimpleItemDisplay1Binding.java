/*
 * Gives typed access to the simple_item_display_1 layout: a RelativeLayout root, an ImageView, a
 * CardView and five TextViews. The inflate overloads create the tree and pass its root to bind.
 * bind locates each of the seven children by id, stopping at the first absent one, and otherwise
 * wraps them all in a new binding. Fields are final and set once, so an instance keeps referring
 * to the same views for its whole life.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class SimpleItemDisplay1Binding implements ViewBinding {
  /**
   * Root returned by getRoot and cast from the view given to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCaptured;

  @NonNull
  public final CardView myCardView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvSampleNumber;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private so the only route to an instance is bind, which supplies every view already checked
   * for null.
   */
  private SimpleItemDisplay1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCaptured, @NonNull CardView myCardView, @NonNull TextView tvDate,
      @NonNull TextView tvDescription, @NonNull TextView tvHours,
      @NonNull TextView tvSampleNumber, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivCaptured = ivCaptured;
    this.myCardView = myCardView;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvHours = tvHours;
    this.tvSampleNumber = tvSampleNumber;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleItemDisplay1Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so no parent layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleItemDisplay1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false yields layout params from parent but returns the
    // inflated root, which bind needs as its argument.
    View root = inflater.inflate(R.layout.simple_item_display_1, parent, false);
    // Manual attach; parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The tree's root must be a RelativeLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static SimpleItemDisplay1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order of checks is ivCaptured, myCardView, tvDate, tvDescription, tvHours, tvSampleNumber,
    // tvStatus; if tvDate and tvStatus are both absent, tvDate is reported.
    missingId: {
      id = R.id.ivCaptured;
      ImageView ivCaptured = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptured == null) {
        break missingId;
      }

      id = R.id.myCardView;
      CardView myCardView = ViewBindings.findChildViewById(rootView, id);
      if (myCardView == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tvSampleNumber;
      TextView tvSampleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleNumber == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed.
      return new SimpleItemDisplay1Binding((RelativeLayout) rootView, ivCaptured, myCardView,
          tvDate, tvDescription, tvHours, tvSampleNumber, tvStatus);
    }
    // Resolves the failing id to its resource name so the exception identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
