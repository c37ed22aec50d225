/*
 * Gives typed access to five children of the worklist_arrayadapter_layout layout, all found under
 * a RelativeLayout root: three text views, an image view and a CardView. Inflating funnels into
 * bind, which resolves the children in declaration order and throws, naming the first one not
 * found. Otherwise it returns a holder whose final fields point into the same view tree that
 * getRoot returns.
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

public final class WorklistArrayadapterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a TextView. bind assigns the found view to a TextView variable, so a view of another
   * class under this id fails with a ClassCastException.
   */
  @NonNull
  public final TextView imageView1;

  @NonNull
  public final ImageView ivCaptured1;

  @NonNull
  public final TextView lblComment;

  @NonNull
  public final TextView lblUsername;

  @NonNull
  public final CardView myCardView;

  /**
   * Private; only bind calls it, after confirming that none of the five children is null.
   */
  private WorklistArrayadapterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView imageView1, @NonNull ImageView ivCaptured1, @NonNull TextView lblComment,
      @NonNull TextView lblUsername, @NonNull CardView myCardView) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.ivCaptured1 = ivCaptured1;
    this.lblComment = lblComment;
    this.lblUsername = lblUsername;
    this.myCardView = myCardView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorklistArrayadapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorklistArrayadapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the view is attached only by the
    // explicit addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.worklist_arrayadapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorklistArrayadapterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageView1;
      TextView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.ivCaptured1;
      ImageView ivCaptured1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptured1 == null) {
        break missingId;
      }

      id = R.id.lblComment;
      TextView lblComment = ViewBindings.findChildViewById(rootView, id);
      if (lblComment == null) {
        break missingId;
      }

      id = R.id.lblUsername;
      TextView lblUsername = ViewBindings.findChildViewById(rootView, id);
      if (lblUsername == null) {
        break missingId;
      }

      id = R.id.myCardView;
      // Last check; reaching the return means all five lookups succeeded, so no field of the
      // holder is null.
      CardView myCardView = ViewBindings.findChildViewById(rootView, id);
      if (myCardView == null) {
        break missingId;
      }

      return new WorklistArrayadapterLayoutBinding((RelativeLayout) rootView, imageView1,
          ivCaptured1, lblComment, lblUsername, myCardView);
    }
    // With ivCaptured1 and myCardView both missing, id still holds ivCaptured1 when the block is
    // left, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
