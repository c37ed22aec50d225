/*
 * Binds the activity_task_review layout: inflate creates the view tree and passes its root to
 * bind, which resolves eight required children by ID and stores them, typed, in a new instance.
 * The first absent ID stops binding with a NullPointerException naming it, and a root that is not
 * a RelativeLayout fails at the final cast.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityTaskReviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnReview;

  @NonNull
  public final Button btnSelectAll;

  @NonNull
  public final Button btnStopActions;

  @NonNull
  public final GifImageView imgExcavator;

  @NonNull
  public final ListView lvReviewQueue;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  /**
   * Typed as LinearLayout, so the view with this ID must be a LinearLayout or a subclass for
   * bind's implicit cast to succeed.
   */
  @NonNull
  public final LinearLayout tableLayout1;

  @NonNull
  public final TextView tvHeading;

  private ActivityTaskReviewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnReview,
      @NonNull Button btnSelectAll, @NonNull Button btnStopActions,
      @NonNull GifImageView imgExcavator, @NonNull ListView lvReviewQueue,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull LinearLayout tableLayout1,
      @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.btnReview = btnReview;
    this.btnSelectAll = btnSelectAll;
    this.btnStopActions = btnStopActions;
    this.imgExcavator = imgExcavator;
    this.lvReviewQueue = lvReviewQueue;
    this.pullToRefresh = pullToRefresh;
    this.tableLayout1 = tableLayout1;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment; the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind needs, rather
    // than parent.
    View root = inflater.inflate(R.layout.activity_task_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskReviewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Checked in the order written: with both btnReview and tvHeading missing, the message
      // reports btnReview.
      id = R.id.btnReview;
      Button btnReview = ViewBindings.findChildViewById(rootView, id);
      if (btnReview == null) {
        break missingId;
      }

      id = R.id.btnSelectAll;
      Button btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.btnStopActions;
      Button btnStopActions = ViewBindings.findChildViewById(rootView, id);
      if (btnStopActions == null) {
        break missingId;
      }

      // GifImageView comes from the pl.droidsonroids.gif library, so the layout must declare
      // imgExcavator as that class or a subclass, or this assignment throws ClassCastException.
      id = R.id.imgExcavator;
      GifImageView imgExcavator = ViewBindings.findChildViewById(rootView, id);
      if (imgExcavator == null) {
        break missingId;
      }

      id = R.id.lvReviewQueue;
      ListView lvReviewQueue = ViewBindings.findChildViewById(rootView, id);
      if (lvReviewQueue == null) {
        break missingId;
      }

      // Found among descendants of the root like the others, so it need not be a direct child.
      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.tableLayout1;
      LinearLayout tableLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout1 == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast of rootView is the last
      // thing that can fail.
      return new ActivityTaskReviewBinding((RelativeLayout) rootView, btnReview, btnSelectAll,
          btnStopActions, imgExcavator, lvReviewQueue, pullToRefresh, tableLayout1, tvHeading);
    }
    // After a break, id still holds the failing lookup's ID, which getResourceName turns into its
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
