/*
 * Wraps the checklist_layout view tree in one object holding typed references to its checkbox,
 * image view, two text views and card view, all resolved once when the binding is created. Both
 * inflate overloads end in bind, which looks up each child by id, stops at the first one it cannot
 * find and throws with that id's resource name. Otherwise bind casts the root to RelativeLayout
 * and hands every view to the private constructor, so callers read the public final fields instead
 * of searching the tree again.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class ChecklistLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chkCustomer;

  @NonNull
  public final ImageView ivCaptured1;

  @NonNull
  public final TextView lblComment;

  @NonNull
  public final TextView lblUsername;

  @NonNull
  public final CardView myCardView;

  private ChecklistLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox chkCustomer,
      @NonNull ImageView ivCaptured1, @NonNull TextView lblComment,
      @NonNull TextView lblUsername, @NonNull CardView myCardView) {
    this.rootView = rootView;
    this.chkCustomer = chkCustomer;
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
  public static ChecklistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChecklistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false so LayoutInflater returns the inflated root itself rather than the
    // parent; attaching is done separately below. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.checklist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChecklistLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a break leaves this block, id still
    // names the view that was not found. Views are checked in the order written, so only the first
    // missing one is reported.
    missingId: {
      id = R.id.chkCustomer;
      CheckBox chkCustomer = ViewBindings.findChildViewById(rootView, id);
      if (chkCustomer == null) {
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
      CardView myCardView = ViewBindings.findChildViewById(rootView, id);
      if (myCardView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ChecklistLayoutBinding((RelativeLayout) rootView, chkCustomer, ivCaptured1,
          lblComment, lblUsername, myCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
