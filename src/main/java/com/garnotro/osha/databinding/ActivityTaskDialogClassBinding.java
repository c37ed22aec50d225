/*
 * Binds a dialog layout whose LinearLayout root holds three Buttons, a Spinner and two TextViews.
 * The inflate overloads create the view tree and call bind, which fetches each child by id and
 * throws on the first missing one. As a result, getRoot and all six fields are non-null on any
 * returned instance.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class ActivityTaskDialogClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Backed by the resource id btn_no; the camel-case field name differs from the id, so the layout
   * must keep the underscored name.
   */
  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnPause;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final Spinner spnReason;

  @NonNull
  public final TextView txtDia;

  @NonNull
  public final TextView txtHeading;

  private ActivityTaskDialogClassBinding(@NonNull LinearLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnPause, @NonNull Button btnYes, @NonNull Spinner spnReason,
      @NonNull TextView txtDia, @NonNull TextView txtHeading) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnPause = btnPause;
    this.btnYes = btnYes;
    this.spnReason = spnReason;
    this.txtDia = txtDia;
    this.txtHeading = txtHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskDialogClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskDialogClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root itself; attaching, if
    // requested, happens separately below.
    View root = inflater.inflate(R.layout.activity_task_dialog_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskDialogClassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids here mix underscored names (btn_no, btn_yes, txt_dia) with camelCase ones (btnPause,
      // spnReason, txtHeading); each lookup must use the exact resource name.
      id = R.id.btn_no;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnPause;
      Button btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.spnReason;
      Spinner spnReason = ViewBindings.findChildViewById(rootView, id);
      if (spnReason == null) {
        break missingId;
      }

      id = R.id.txt_dia;
      TextView txtDia = ViewBindings.findChildViewById(rootView, id);
      if (txtDia == null) {
        break missingId;
      }

      id = R.id.txtHeading;
      TextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout; otherwise ClassCastException is
      // raised instead of the missing-view error.
      return new ActivityTaskDialogClassBinding((LinearLayout) rootView, btnNo, btnPause, btnYes,
          spnReason, txtDia, txtHeading);
    }
    // Only reached through a break, with id holding the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
