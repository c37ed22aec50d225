/*
 * Gives typed, final references to the views of the activity_task_viewer layout, so callers need
 * no findViewById calls or casts of their own. Control runs from inflate, which builds the view
 * tree, into bind. Bind looks up each required view under the root by resource id, and only when
 * all are found does it call the private constructor with them. It checks the views one at a time
 * in a fixed order and stops at the first that is absent, throwing a NullPointerException that
 * names its id. The root of the tree must be a RelativeLayout, since bind casts it to one.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

/**
 * The constructor is private and is reached only from bind after every null check has passed, so
 * each public field refers to a non-null view of one inflated tree. The fields are final, so a
 * binding never switches to another tree; to get the views of a new tree, call bind again.
 */
public final class ActivityTaskViewerBinding implements ViewBinding {
  /**
   * Holds the same view that bind was given, cast to RelativeLayout, and getRoot is the only way
   * it is read.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields below are listed in the same order that bind looks them up. A new view in
   * the layout needs a field here, a constructor parameter and a lookup step in bind, all matched
   * by position.
   */
  @NonNull
  public final ScrollView LVHomeMenu2;

  @NonNull
  public final Button btnDownloadReport;

  @NonNull
  public final Button btnMoreOptions;

  @NonNull
  public final ProgressBar pbCircular;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  /**
   * Bound from the id tvActual_1. The ids tvActual_1 to tvActual_4 and tvActual_QA carry an
   * underscore that the field names drop, so search the layout for the underscored form.
   */
  @NonNull
  public final TextView tvActual1;

  @NonNull
  public final TextView tvActual2;

  @NonNull
  public final TextView tvActual3;

  @NonNull
  public final TextView tvActual4;

  @NonNull
  public final TextView tvActualDaysHead;

  @NonNull
  public final TextView tvActualQA;

  @NonNull
  public final TextView tvArtisanName;

  @NonNull
  public final TextView tvCategoryHead;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvCommentsHead;

  @NonNull
  public final TextView tvDaysAgoHead;

  @NonNull
  public final TextView tvDaysElapsed;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionHead;

  @NonNull
  public final TextView tvDetailsHead;

  @NonNull
  public final TextView tvDownloadReport;

  /**
   * Bound from the id tvEstimate_1. As with tvActual, the tvEstimate_ ids for 1 to 4 and QA lose
   * their underscore in the field names.
   */
  @NonNull
  public final TextView tvEstimate1;

  @NonNull
  public final TextView tvEstimate2;

  @NonNull
  public final TextView tvEstimate3;

  @NonNull
  public final TextView tvEstimate4;

  @NonNull
  public final TextView tvEstimateQA;

  @NonNull
  public final TextView tvEstimatedDays;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvJobCardHead;

  @NonNull
  public final TextView tvMachineNameHead;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvQA;

  @NonNull
  public final TextView tvRandomNotUsed;

  @NonNull
  public final TextView tvReference;

  @NonNull
  public final TextView tvResponsableHead;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusHead;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvWorkshop;

  /**
   * Being private, this constructor can only be reached through bind, so the null checks there
   * hold for every instance. All 42 arguments are views and 36 of them are TextViews, so swapping
   * two of the same type in a call still compiles.
   */
  private ActivityTaskViewerBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView LVHomeMenu2,
      @NonNull Button btnDownloadReport, @NonNull Button btnMoreOptions,
      @NonNull ProgressBar pbCircular, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull TextView tvActual1, @NonNull TextView tvActual2, @NonNull TextView tvActual3,
      @NonNull TextView tvActual4, @NonNull TextView tvActualDaysHead,
      @NonNull TextView tvActualQA, @NonNull TextView tvArtisanName,
      @NonNull TextView tvCategoryHead, @NonNull TextView tvClientName,
      @NonNull TextView tvCommentsHead, @NonNull TextView tvDaysAgoHead,
      @NonNull TextView tvDaysElapsed, @NonNull TextView tvDescription,
      @NonNull TextView tvDescriptionHead, @NonNull TextView tvDetailsHead,
      @NonNull TextView tvDownloadReport, @NonNull TextView tvEstimate1,
      @NonNull TextView tvEstimate2, @NonNull TextView tvEstimate3, @NonNull TextView tvEstimate4,
      @NonNull TextView tvEstimateQA, @NonNull TextView tvEstimatedDays, @NonNull TextView tvFour,
      @NonNull TextView tvJobCardHead, @NonNull TextView tvMachineNameHead, @NonNull TextView tvOne,
      @NonNull TextView tvQA, @NonNull TextView tvRandomNotUsed, @NonNull TextView tvReference,
      @NonNull TextView tvResponsableHead, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusHead, @NonNull TextView tvTaskName, @NonNull TextView tvThree,
      @NonNull TextView tvTwo, @NonNull TextView tvWorkshop) {
    // Only assignments happen here, so no view is changed or read and building a binding has no
    // effect on the layout's state.
    this.rootView = rootView;
    this.LVHomeMenu2 = LVHomeMenu2;
    this.btnDownloadReport = btnDownloadReport;
    this.btnMoreOptions = btnMoreOptions;
    this.pbCircular = pbCircular;
    this.pullToRefresh = pullToRefresh;
    this.tvActual1 = tvActual1;
    this.tvActual2 = tvActual2;
    this.tvActual3 = tvActual3;
    this.tvActual4 = tvActual4;
    this.tvActualDaysHead = tvActualDaysHead;
    this.tvActualQA = tvActualQA;
    this.tvArtisanName = tvArtisanName;
    this.tvCategoryHead = tvCategoryHead;
    this.tvClientName = tvClientName;
    this.tvCommentsHead = tvCommentsHead;
    this.tvDaysAgoHead = tvDaysAgoHead;
    this.tvDaysElapsed = tvDaysElapsed;
    this.tvDescription = tvDescription;
    this.tvDescriptionHead = tvDescriptionHead;
    this.tvDetailsHead = tvDetailsHead;
    this.tvDownloadReport = tvDownloadReport;
    this.tvEstimate1 = tvEstimate1;
    this.tvEstimate2 = tvEstimate2;
    this.tvEstimate3 = tvEstimate3;
    this.tvEstimate4 = tvEstimate4;
    this.tvEstimateQA = tvEstimateQA;
    this.tvEstimatedDays = tvEstimatedDays;
    this.tvFour = tvFour;
    this.tvJobCardHead = tvJobCardHead;
    this.tvMachineNameHead = tvMachineNameHead;
    this.tvOne = tvOne;
    this.tvQA = tvQA;
    this.tvRandomNotUsed = tvRandomNotUsed;
    this.tvReference = tvReference;
    this.tvResponsableHead = tvResponsableHead;
    this.tvStatus = tvStatus;
    this.tvStatusHead = tvStatusHead;
    this.tvTaskName = tvTaskName;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
    this.tvWorkshop = tvWorkshop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored reference itself, which is the same RelativeLayout passed to bind, so
    // this is the view to show or attach.
    return rootView;
  }

  @NonNull
  public static ActivityTaskViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not turn the root's layout_ attributes into
    // LayoutParams. Use the three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes the inflater return the layout's own root rather than
    // the parent, and bind needs that root. A given parent still supplies LayoutParams for the
    // root.
    View root = inflater.inflate(R.layout.activity_task_viewer, parent, false);
    // The root is attached by hand after inflation, so the value passed to bind stays the layout
    // root while it still joins parent when asked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root already inflated from this layout elsewhere. Ids are matched in the views below
   * rootView, and rootView itself must be a RelativeLayout, or the cast at the end throws
   * ClassCastException after all lookups pass.
   */
  @NonNull
  public static ActivityTaskViewerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each step sets id before its lookup, so when a check breaks out, id still names the view
      // that was not found. Checks run in field order: if tvActual_1 and tvWorkshop were both
      // absent, only tvActual_1 would be reported.
      id = R.id.LVHomeMenu2;
      // The result type is inferred from the variable. A view that has this id but is of another
      // class therefore fails here with a ClassCastException, not with the missing-view error
      // below.
      ScrollView LVHomeMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (LVHomeMenu2 == null) {
        break missingId;
      }

      id = R.id.btnDownloadReport;
      Button btnDownloadReport = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadReport == null) {
        break missingId;
      }

      id = R.id.btnMoreOptions;
      Button btnMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreOptions == null) {
        break missingId;
      }

      id = R.id.pbCircular;
      ProgressBar pbCircular = ViewBindings.findChildViewById(rootView, id);
      if (pbCircular == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.tvActual_1;
      TextView tvActual1 = ViewBindings.findChildViewById(rootView, id);
      if (tvActual1 == null) {
        break missingId;
      }

      id = R.id.tvActual_2;
      TextView tvActual2 = ViewBindings.findChildViewById(rootView, id);
      if (tvActual2 == null) {
        break missingId;
      }

      id = R.id.tvActual_3;
      TextView tvActual3 = ViewBindings.findChildViewById(rootView, id);
      if (tvActual3 == null) {
        break missingId;
      }

      id = R.id.tvActual_4;
      TextView tvActual4 = ViewBindings.findChildViewById(rootView, id);
      if (tvActual4 == null) {
        break missingId;
      }

      id = R.id.tvActualDaysHead;
      TextView tvActualDaysHead = ViewBindings.findChildViewById(rootView, id);
      if (tvActualDaysHead == null) {
        break missingId;
      }

      id = R.id.tvActual_QA;
      TextView tvActualQA = ViewBindings.findChildViewById(rootView, id);
      if (tvActualQA == null) {
        break missingId;
      }

      id = R.id.tvArtisanName;
      TextView tvArtisanName = ViewBindings.findChildViewById(rootView, id);
      if (tvArtisanName == null) {
        break missingId;
      }

      id = R.id.tvCategoryHead;
      TextView tvCategoryHead = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryHead == null) {
        break missingId;
      }

      id = R.id.tvClientName;
      TextView tvClientName = ViewBindings.findChildViewById(rootView, id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tvCommentsHead;
      TextView tvCommentsHead = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsHead == null) {
        break missingId;
      }

      id = R.id.tvDaysAgoHead;
      TextView tvDaysAgoHead = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysAgoHead == null) {
        break missingId;
      }

      id = R.id.tvDaysElapsed;
      TextView tvDaysElapsed = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysElapsed == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDescriptionHead;
      TextView tvDescriptionHead = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionHead == null) {
        break missingId;
      }

      id = R.id.tvDetailsHead;
      TextView tvDetailsHead = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsHead == null) {
        break missingId;
      }

      id = R.id.tvDownloadReport;
      TextView tvDownloadReport = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadReport == null) {
        break missingId;
      }

      id = R.id.tvEstimate_1;
      TextView tvEstimate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimate1 == null) {
        break missingId;
      }

      id = R.id.tvEstimate_2;
      TextView tvEstimate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimate2 == null) {
        break missingId;
      }

      id = R.id.tvEstimate_3;
      TextView tvEstimate3 = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimate3 == null) {
        break missingId;
      }

      id = R.id.tvEstimate_4;
      TextView tvEstimate4 = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimate4 == null) {
        break missingId;
      }

      id = R.id.tvEstimate_QA;
      TextView tvEstimateQA = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimateQA == null) {
        break missingId;
      }

      id = R.id.tvEstimatedDays;
      TextView tvEstimatedDays = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedDays == null) {
        break missingId;
      }

      id = R.id.tvFour;
      TextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tvJobCardHead;
      TextView tvJobCardHead = ViewBindings.findChildViewById(rootView, id);
      if (tvJobCardHead == null) {
        break missingId;
      }

      id = R.id.tvMachineNameHead;
      TextView tvMachineNameHead = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineNameHead == null) {
        break missingId;
      }

      id = R.id.tvOne;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tvQA;
      TextView tvQA = ViewBindings.findChildViewById(rootView, id);
      if (tvQA == null) {
        break missingId;
      }

      id = R.id.tvRandomNotUsed;
      TextView tvRandomNotUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomNotUsed == null) {
        break missingId;
      }

      id = R.id.tvReference;
      TextView tvReference = ViewBindings.findChildViewById(rootView, id);
      if (tvReference == null) {
        break missingId;
      }

      id = R.id.tvResponsableHead;
      TextView tvResponsableHead = ViewBindings.findChildViewById(rootView, id);
      if (tvResponsableHead == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusHead;
      TextView tvStatusHead = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusHead == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tvThree;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.tvWorkshop;
      TextView tvWorkshop = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkshop == null) {
        break missingId;
      }

      // Reached only when all 41 lookups found a view. The argument order must match the
      // constructor's parameter order exactly, and the cast of the root happens only at this
      // point.
      return new ActivityTaskViewerBinding((RelativeLayout) rootView, LVHomeMenu2,
          btnDownloadReport, btnMoreOptions, pbCircular, pullToRefresh, tvActual1, tvActual2,
          tvActual3, tvActual4, tvActualDaysHead, tvActualQA, tvArtisanName, tvCategoryHead,
          tvClientName, tvCommentsHead, tvDaysAgoHead, tvDaysElapsed, tvDescription,
          tvDescriptionHead, tvDetailsHead, tvDownloadReport, tvEstimate1, tvEstimate2, tvEstimate3,
          tvEstimate4, tvEstimateQA, tvEstimatedDays, tvFour, tvJobCardHead, tvMachineNameHead,
          tvOne, tvQA, tvRandomNotUsed, tvReference, tvResponsableHead, tvStatus, tvStatusHead,
          tvTaskName, tvThree, tvTwo, tvWorkshop);
    }
    // getResourceName gives the full name in package:type/entry form. A missing tvStatus is
    // reported as <package>:id/tvStatus, which points to the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind, or of either inflate, see a NullPointerException rather than a resource
    // exception when the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
