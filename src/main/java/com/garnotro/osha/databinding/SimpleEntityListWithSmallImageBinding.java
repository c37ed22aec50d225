/*
 * Gives typed access to the simple_entity_list_with_small_image layout: a RelativeLayout root
 * holding a Button, an ImageView, two TextViews and a CardView. Either inflate overload creates
 * the tree and hands it to bind. bind finds all five children under the root in declaration order,
 * then builds the immutable binding through the private constructor. If any child is absent, bind
 * throws instead of returning a partial binding.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class SimpleEntityListWithSmallImageBinding implements ViewBinding {
  /**
   * Root view handed out by getRoot; callers add this to a container, not the binding itself.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnpdf;

  @NonNull
  public final ImageView ivGoodToGo;

  @NonNull
  public final TextView lblComment;

  @NonNull
  public final TextView lblUsername;

  @NonNull
  public final CardView myCardView;

  /**
   * Only bind calls this, after every lookup has produced a non-null view.
   */
  private SimpleEntityListWithSmallImageBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnpdf, @NonNull ImageView ivGoodToGo, @NonNull TextView lblComment,
      @NonNull TextView lblUsername, @NonNull CardView myCardView) {
    this.rootView = rootView;
    this.btnpdf = btnpdf;
    this.ivGoodToGo = ivGoodToGo;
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
  public static SimpleEntityListWithSmallImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the caller decides where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleEntityListWithSmallImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout's own root; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.simple_entity_list_with_small_image, parent, false);
    // Throws NullPointerException if this is true while parent is null, since addView runs on
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a tree inflated by other means, as long as its root is a RelativeLayout containing
   * all five ids.
   */
  @NonNull
  public static SimpleEntityListWithSmallImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checked in order btnpdf, ivGoodToGo, lblComment, lblUsername, myCardView; the first null
    // ends the block with id still set to that view's id.
    missingId: {
      id = R.id.btnpdf;
      Button btnpdf = ViewBindings.findChildViewById(rootView, id);
      if (btnpdf == null) {
        break missingId;
      }

      id = R.id.ivGoodToGo;
      ImageView ivGoodToGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodToGo == null) {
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
      CardView myCardView = ViewBindings.findChildViewById(rootView, id);
      if (myCardView == null) {
        break missingId;
      }

      // Every local here is non-null, since each null case left the block above.
      return new SimpleEntityListWithSmallImageBinding((RelativeLayout) rootView, btnpdf,
          ivGoodToGo, lblComment, lblUsername, myCardView);
    }
    // id still holds the lookup that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
