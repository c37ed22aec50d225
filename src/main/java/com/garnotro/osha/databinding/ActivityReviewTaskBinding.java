/*
 * Gives typed access to the activity_review_task layout: a ScrollView, four buttons, a progress
 * bar and seven labels under a RelativeLayout root. inflate creates the tree from that layout and
 * forwards it to bind, and bind can also be called directly on a tree built elsewhere. bind finds
 * thirteen children by ID in a fixed order and throws NullPointerException on the first one that
 * is absent, so the private constructor only receives complete sets. Once built, the binding
 * exposes the views through final public fields and getRoot.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class ActivityReviewTaskBinding implements ViewBinding {
  /**
   * Root of the bound tree: the view passed to bind, cast to RelativeLayout, which getRoot returns
   * unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up first in bind, so when it is absent no other child is searched for.
   */
  @NonNull
  public final ScrollView LVHomeMenu2;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnComments;

  @NonNull
  public final Button btnDownloadTask;

  @NonNull
  public final Button btnReview;

  @NonNull
  public final ProgressBar pbCircular;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFaultDescription;

  @NonNull
  public final TextView tvFaultsCount;

  @NonNull
  public final TextView tvMachine;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so bind is the only way to obtain an instance. The arguments arrive already checked
   * for null, in the same order bind looks them up.
   */
  private ActivityReviewTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView LVHomeMenu2, @NonNull Button btnCancel, @NonNull Button btnComments,
      @NonNull Button btnDownloadTask, @NonNull Button btnReview, @NonNull ProgressBar pbCircular,
      @NonNull TextView tvDate, @NonNull TextView tvFaultDescription,
      @NonNull TextView tvFaultsCount, @NonNull TextView tvMachine, @NonNull TextView tvTaskName,
      @NonNull TextView tvTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.LVHomeMenu2 = LVHomeMenu2;
    this.btnCancel = btnCancel;
    this.btnComments = btnComments;
    this.btnDownloadTask = btnDownloadTask;
    this.btnReview = btnReview;
    this.pbCircular = pbCircular;
    this.tvDate = tvDate;
    this.tvFaultDescription = tvFaultDescription;
    this.tvFaultsCount = tvFaultsCount;
    this.tvMachine = tvMachine;
    this.tvTaskName = tvTaskName;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  /**
   * Satisfies ViewBinding by returning the root typed as RelativeLayout rather than plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
   * attached.
   */
  @NonNull
  public static ActivityReviewTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly. When a parent is given, it only shapes the root's layout
   * params, and attaching is a separate addView call that needs a non-null parent.
   */
  @NonNull
  public static ActivityReviewTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_review_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewTaskBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A labeled block used as an early exit. Any null lookup breaks out past the return, while a
    // run that finds all thirteen views returns from inside.
    missingId: {
      id = R.id.LVHomeMenu2;
      ScrollView LVHomeMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (LVHomeMenu2 == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnComments;
      Button btnComments = ViewBindings.findChildViewById(rootView, id);
      if (btnComments == null) {
        break missingId;
      }

      id = R.id.btnDownloadTask;
      Button btnDownloadTask = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadTask == null) {
        break missingId;
      }

      id = R.id.btnReview;
      Button btnReview = ViewBindings.findChildViewById(rootView, id);
      if (btnReview == null) {
        break missingId;
      }

      id = R.id.pbCircular;
      ProgressBar pbCircular = ViewBindings.findChildViewById(rootView, id);
      if (pbCircular == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFaultDescription;
      TextView tvFaultDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFaultDescription == null) {
        break missingId;
      }

      id = R.id.tvFaultsCount;
      TextView tvFaultsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFaultsCount == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when every
      // child was found.
      return new ActivityReviewTaskBinding((RelativeLayout) rootView, LVHomeMenu2, btnCancel,
          btnComments, btnDownloadTask, btnReview, pbCircular, tvDate, tvFaultDescription,
          tvFaultsCount, tvMachine, tvTaskName, tvTitle, tvUserName);
    }
    // Reached only by a break; reports the first missing view in lookup order, e.g.
    // "com.garnotro.osha:id/tvMachine" if tvMachine was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown after any attaching done by inflate, so a caller that catches it may find the root
    // already inside parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
