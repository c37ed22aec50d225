/*
 * Gives typed access to the lblComment, lblUsername and textView1 text views of the
 * user_management_list layout under its RelativeLayout root. Each inflate path ends in bind, which
 * checks the children in that order and throws a NullPointerException naming the first absent id.
 * Otherwise it wraps the root and children in one object whose fields never change.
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

public final class UserManagementListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lblComment;

  @NonNull
  public final TextView lblUsername;

  @NonNull
  public final TextView textView1;

  /**
   * Private, so instances exist only after bind has found all three children.
   */
  private UserManagementListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView lblComment, @NonNull TextView lblUsername, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.lblComment = lblComment;
    this.lblUsername = lblUsername;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserManagementListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout params from, and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserManagementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView attaches the view at most once; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.user_management_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserManagementListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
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

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // Needs the inflated root to be a RelativeLayout, or this cast throws ClassCastException.
      return new UserManagementListBinding((RelativeLayout) rootView, lblComment, lblUsername,
          textView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
