/*
 * Gives typed access to five views of the faultcomment_adapter layout, which has a RelativeLayout
 * root: an ImageView, three TextViews and a CardView from androidx.cardview. inflate() feeds the
 * inflated root to bind(), and bind() looks up each view and calls the private constructor. The
 * resulting binding holds only non-null references.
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

public final class FaultcommentAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCaptured1;

  @NonNull
  public final TextView lblComment;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblUsername;

  /**
   * CardView comes from androidx.cardview, not the platform; the layout entry with this id must be
   * that class or a subclass for the typed lookup in bind() to succeed.
   */
  @NonNull
  public final CardView myCardView;

  private FaultcommentAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCaptured1, @NonNull TextView lblComment, @NonNull TextView lblDate,
      @NonNull TextView lblUsername, @NonNull CardView myCardView) {
    this.rootView = rootView;
    this.ivCaptured1 = ivCaptured1;
    this.lblComment = lblComment;
    this.lblDate = lblDate;
    this.lblUsername = lblUsername;
    this.myCardView = myCardView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaultcommentAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; use the three-argument form when the
    // root must be sized against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaultcommentAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the returned view is the layout root; parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.faultcomment_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaultcommentAdapterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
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

      id = R.id.lblDate;
      TextView lblDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.lblUsername;
      TextView lblUsername = ViewBindings.findChildViewById(rootView, id);
      if (lblUsername == null) {
        break missingId;
      }

      id = R.id.myCardView;
      // This is the last lookup, so a failure here names myCardView. An earlier failure, such as
      // ivCaptured1, stops before any later view is searched.
      CardView myCardView = ViewBindings.findChildViewById(rootView, id);
      if (myCardView == null) {
        break missingId;
      }

      return new FaultcommentAdapterBinding((RelativeLayout) rootView, ivCaptured1, lblComment,
          lblDate, lblUsername, myCardView);
    }
    // Converts the failed id to its resource name so the exception identifies the view; the
    // binding is never returned partly filled.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
