/*
 * Holds references to an ImageView and two TextViews of the issued_ppe_layout layout under a
 * RelativeLayout root. inflate creates the view tree and passes it to bind, which checks the three
 * children in order and throws on the first one missing, naming its id. On success, the private
 * constructor stores the root and the three children in final fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

/**
 * View binding for the issued_ppe_layout layout.
 */
public final class IssuedPpeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Shares its id name with a field of the issuedppe_tablelayout binding; each binding resolves
   * the id only inside its own root.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView lblComment;

  @NonNull
  public final TextView lblUsername;

  private IssuedPpeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView1,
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
  public static IssuedPpeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssuedPpeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here only affects layout parameters; attaching waits for the check below,
    // and a null parent with true throws NullPointerException.
    View root = inflater.inflate(R.layout.issued_ppe_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssuedPpeLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves its id in "id" and breaks out to the error below.
    int id;
    // Three lookups in a fixed order: imageView1, lblComment, lblUsername; the first null ends the
    // block and skips the rest.
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all three children exist; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new IssuedPpeLayoutBinding((RelativeLayout) rootView, imageView1, lblComment,
          lblUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
