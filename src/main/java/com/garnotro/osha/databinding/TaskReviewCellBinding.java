/*
 * Gives typed access to the task_review_cell layout: a RelativeLayout root with a Button, a
 * CheckBox and five TextViews. inflate builds the tree and passes it to bind. bind fetches each
 * child by id in a fixed sequence and then creates the binding through the private constructor. A
 * missing child makes bind throw a NullPointerException whose message carries that child's
 * resource name.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class TaskReviewCellBinding implements ViewBinding {
  /**
   * Root handed out by getRoot; bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBackground;

  /**
   * Typed as CheckBox, so any view under this id that is not one would fail the assignment in
   * bind.
   */
  @NonNull
  public final CheckBox cbSelected;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFaultsDescription;

  @NonNull
  public final TextView tvMachine;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private; bind is the single caller and passes only non-null views found under rootView.
   */
  private TaskReviewCellBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBackground,
      @NonNull CheckBox cbSelected, @NonNull TextView tvDate,
      @NonNull TextView tvFaultsDescription, @NonNull TextView tvMachine,
      @NonNull TextView tvTaskName, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnBackground = btnBackground;
    this.cbSelected = cbSelected;
    this.tvDate = tvDate;
    this.tvFaultsDescription = tvFaultsDescription;
    this.tvMachine = tvMachine;
    this.tvTaskName = tvTaskName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskReviewCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskReviewCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here on purpose: with true, inflate would return parent instead of the
    // new root, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.task_review_cell, parent, false);
    // Attaching is done separately, so a true flag with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works for a root the caller inflated; the root must be a RelativeLayout containing all
   * seven ids.
   */
  @NonNull
  public static TaskReviewCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are tried as btnBackground, cbSelected, tvDate, tvFaultsDescription, tvMachine,
    // tvTaskName, tvUserName; the first null decides which id the error names.
    missingId: {
      id = R.id.btnBackground;
      Button btnBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnBackground == null) {
        break missingId;
      }

      id = R.id.cbSelected;
      CheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFaultsDescription;
      TextView tvFaultsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFaultsDescription == null) {
        break missingId;
      }

      id = R.id.tvMachine;
      TextView tvMachine = ViewBindings.findChildViewById(rootView, id);
      if (tvMachine == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // All seven views are non-null by this point; the cast fails only if the root is not a
      // RelativeLayout.
      return new TaskReviewCellBinding((RelativeLayout) rootView, btnBackground, cbSelected, tvDate,
          tvFaultsDescription, tvMachine, tvTaskName, tvUserName);
    }
    // id still holds the value set just before the failed lookup, which is converted to a readable
    // resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
