/*
 * Gives typed access to the lblUsername text view and the spinner1 spinner of the
 * worklist_digit_layout layout, whose root is a RelativeLayout. Inflating leads to bind, which
 * checks both children in that order and throws, naming the first missing id. Otherwise it returns
 * a holder whose getRoot is that root.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class WorklistDigitLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lblUsername;

  @NonNull
  public final Spinner spinner1;

  /**
   * Private; bind calls it only after both children were found.
   */
  private WorklistDigitLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView lblUsername, @NonNull Spinner spinner1) {
    this.rootView = rootView;
    this.lblUsername = lblUsername;
    this.spinner1 = spinner1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorklistDigitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorklistDigitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params for parent without attaching it.
    // addView then attaches only on request, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.worklist_digit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorklistDigitLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lblUsername;
      TextView lblUsername = ViewBindings.findChildViewById(rootView, id);
      if (lblUsername == null) {
        break missingId;
      }

      id = R.id.spinner1;
      Spinner spinner1 = ViewBindings.findChildViewById(rootView, id);
      if (spinner1 == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new WorklistDigitLayoutBinding((RelativeLayout) rootView, lblUsername, spinner1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
