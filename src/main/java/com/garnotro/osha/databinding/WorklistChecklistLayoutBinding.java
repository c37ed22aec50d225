/*
 * Gives typed access to seven children of the worklist_checklist_layout layout under a
 * RelativeLayout root: two radio buttons, the radio group, an image view and three text views.
 * Both inflate methods end in bind, which looks the children up one by one in field declaration
 * order. It stops at the first id it cannot find and throws with that id's resource name. Only
 * when all seven are present does it build the holder, whose fields are final and point into the
 * tree returned by getRoot.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class WorklistChecklistLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind assigns the view with id CheckBox01 to a RadioButton, so the layout must declare a
   * RadioButton, or a subclass of it, under that id, or a ClassCastException is thrown.
   */
  @NonNull
  public final RadioButton CheckBox01;

  @NonNull
  public final TextView TextView01;

  @NonNull
  public final RadioButton chkCustomer;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView lblUsername;

  @NonNull
  public final RadioGroup rgTheOptions;

  @NonNull
  public final TextView textView1;

  /**
   * Private; reached only from bind once every one of the seven lookups has returned non-null.
   */
  private WorklistChecklistLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton CheckBox01, @NonNull TextView TextView01,
      @NonNull RadioButton chkCustomer, @NonNull ImageView imageView1,
      @NonNull TextView lblUsername, @NonNull RadioGroup rgTheOptions, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.CheckBox01 = CheckBox01;
    this.TextView01 = TextView01;
    this.chkCustomer = chkCustomer;
    this.imageView1 = imageView1;
    this.lblUsername = lblUsername;
    this.rgTheOptions = rgTheOptions;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorklistChecklistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorklistChecklistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape layout params; attaching is left to addView so it happens
    // once, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.worklist_checklist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorklistChecklistLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.CheckBox01;
      RadioButton CheckBox01 = ViewBindings.findChildViewById(rootView, id);
      if (CheckBox01 == null) {
        break missingId;
      }

      id = R.id.TextView01;
      TextView TextView01 = ViewBindings.findChildViewById(rootView, id);
      if (TextView01 == null) {
        break missingId;
      }

      id = R.id.chkCustomer;
      RadioButton chkCustomer = ViewBindings.findChildViewById(rootView, id);
      if (chkCustomer == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.lblUsername;
      TextView lblUsername = ViewBindings.findChildViewById(rootView, id);
      if (lblUsername == null) {
        break missingId;
      }

      id = R.id.rgTheOptions;
      RadioGroup rgTheOptions = ViewBindings.findChildViewById(rootView, id);
      if (rgTheOptions == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      return new WorklistChecklistLayoutBinding((RelativeLayout) rootView, CheckBox01, TextView01,
          chkCustomer, imageView1, lblUsername, rgTheOptions, textView1);
    }
    // For a root where chkCustomer and textView1 are both missing, the block is left after the
    // third lookup, so the message names chkCustomer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
