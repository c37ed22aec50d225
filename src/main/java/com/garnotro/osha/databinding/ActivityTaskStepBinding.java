/*
 * Binds the activity_task_step layout by inflating R.layout.activity_task_step and passing the
 * root to bind, which finds fifteen required child views by ID and stores them in final typed
 * fields. Every lookup must succeed before the private constructor runs, so an instance never
 * holds a null view; the first absent ID stops binding with a NullPointerException naming it.
 * getRoot returns the same RelativeLayout that bind was given.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class ActivityTaskStepBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each Button field is bound from the view with the same R.id name, so an ID removed from the
   * layout breaks the R.id reference in bind at build time.
   */
  @NonNull
  public final Button btnAddEmployee;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final Button btnSaveSignature;

  @NonNull
  public final Button btnSaveTask;

  @NonNull
  public final ImageView imgSignatureBack;

  @NonNull
  public final ImageView imgSignatureParchment;

  /**
   * Typed as LinearLayout; bind's implicit cast requires the layout to declare these IDs on a
   * LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout linButtons;

  @NonNull
  public final LinearLayout linSignatureButtons;

  @NonNull
  public final ListView lvEmployees;

  @NonNull
  public final ListView lvExplore;

  @NonNull
  public final ProgressBar pbCircular;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final TextView tvOptionsHead;

  /**
   * Stores its arguments unchanged; their order must match the call at the end of bind, where the
   * root and fifteen views are passed by position.
   */
  private ActivityTaskStepBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddEmployee, @NonNull Button btnCancel, @NonNull Button btnClear,
      @NonNull Button btnComplete, @NonNull Button btnSaveSignature, @NonNull Button btnSaveTask,
      @NonNull ImageView imgSignatureBack, @NonNull ImageView imgSignatureParchment,
      @NonNull LinearLayout linButtons, @NonNull LinearLayout linSignatureButtons,
      @NonNull ListView lvEmployees, @NonNull ListView lvExplore, @NonNull ProgressBar pbCircular,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull TextView tvOptionsHead) {
    this.rootView = rootView;
    this.btnAddEmployee = btnAddEmployee;
    this.btnCancel = btnCancel;
    this.btnClear = btnClear;
    this.btnComplete = btnComplete;
    this.btnSaveSignature = btnSaveSignature;
    this.btnSaveTask = btnSaveTask;
    this.imgSignatureBack = imgSignatureBack;
    this.imgSignatureParchment = imgSignatureParchment;
    this.linButtons = linButtons;
    this.linSignatureButtons = linSignatureButtons;
    this.lvEmployees = lvEmployees;
    this.lvExplore = lvExplore;
    this.pbCircular = pbCircular;
    this.pullToRefresh = pullToRefresh;
    this.tvOptionsHead = tvOptionsHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root has no parent LayoutParams until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind casts to
    // RelativeLayout, not parent.
    View root = inflater.inflate(R.layout.activity_task_step, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskStepBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by ID.
    int id;
    // Any break jumps to the code after this block with id naming the view that was not found.
    missingId: {
      // Checked first; with btnClear and tvOptionsHead both absent, the error names btnClear, as
      // it comes earlier.
      id = R.id.btnAddEmployee;
      Button btnAddEmployee = ViewBindings.findChildViewById(rootView, id);
      if (btnAddEmployee == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnComplete;
      Button btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btnSaveSignature;
      Button btnSaveSignature = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveSignature == null) {
        break missingId;
      }

      id = R.id.btnSaveTask;
      Button btnSaveTask = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveTask == null) {
        break missingId;
      }

      id = R.id.imgSignatureBack;
      ImageView imgSignatureBack = ViewBindings.findChildViewById(rootView, id);
      if (imgSignatureBack == null) {
        break missingId;
      }

      id = R.id.imgSignatureParchment;
      ImageView imgSignatureParchment = ViewBindings.findChildViewById(rootView, id);
      if (imgSignatureParchment == null) {
        break missingId;
      }

      id = R.id.linButtons;
      LinearLayout linButtons = ViewBindings.findChildViewById(rootView, id);
      if (linButtons == null) {
        break missingId;
      }

      id = R.id.linSignatureButtons;
      LinearLayout linSignatureButtons = ViewBindings.findChildViewById(rootView, id);
      if (linSignatureButtons == null) {
        break missingId;
      }

      id = R.id.lvEmployees;
      ListView lvEmployees = ViewBindings.findChildViewById(rootView, id);
      if (lvEmployees == null) {
        break missingId;
      }

      id = R.id.lvExplore;
      ListView lvExplore = ViewBindings.findChildViewById(rootView, id);
      if (lvExplore == null) {
        break missingId;
      }

      id = R.id.pbCircular;
      ProgressBar pbCircular = ViewBindings.findChildViewById(rootView, id);
      if (pbCircular == null) {
        break missingId;
      }

      // A view with this ID that is not a SwipeRefreshLayout fails with ClassCastException at this
      // assignment rather than taking the null branch.
      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.tvOptionsHead;
      TextView tvOptionsHead = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionsHead == null) {
        break missingId;
      }

      // Arguments are passed by position and several share a type (six Buttons, two ImageViews,
      // two LinearLayouts, two ListViews), so reordering them would still compile while storing
      // views in the wrong fields.
      return new ActivityTaskStepBinding((RelativeLayout) rootView, btnAddEmployee, btnCancel,
          btnClear, btnComplete, btnSaveSignature, btnSaveTask, imgSignatureBack,
          imgSignatureParchment, linButtons, linSignatureButtons, lvEmployees, lvExplore, pbCircular,
          pullToRefresh, tvOptionsHead);
    }
    // id still holds the last ID tried, which after a break is the missing one; getResourceName
    // turns it into package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's result non-null; the message joins the fixed prefix with that
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
