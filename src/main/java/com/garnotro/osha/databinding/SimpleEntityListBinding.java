/*
 * Gives typed access to the simple_entity_list layout, a RelativeLayout root with three TextView
 * children. inflate builds the tree and passes it to bind, which looks up each child by id and
 * throws if one is absent.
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

public final class SimpleEntityListBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it must be a RelativeLayout for the cast in bind to succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared and looked up as a TextView, the same as the two label fields.
   */
  @NonNull
  public final TextView imageView1;

  @NonNull
  public final TextView lblComment;

  @NonNull
  public final TextView lblUsername;

  private SimpleEntityListBinding(@NonNull RelativeLayout rootView, @NonNull TextView imageView1,
      @NonNull TextView lblComment, @NonNull TextView lblUsername) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.lblComment = lblComment;
    this.lblUsername = lblUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleEntityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleEntityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from it, while
    // still returning the inflated root and not the parent.
    View root = inflater.inflate(R.layout.simple_entity_list, parent, false);
    // A true flag needs a non-null parent here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleEntityListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order imageView1, lblComment, lblUsername; with two missing, the earlier
    // one is reported.
    missingId: {
      id = R.id.imageView1;
      TextView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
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

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new SimpleEntityListBinding((RelativeLayout) rootView, imageView1, lblComment,
          lblUsername);
    }
    // Converts id to its resource name, in the package:type/entry form, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
