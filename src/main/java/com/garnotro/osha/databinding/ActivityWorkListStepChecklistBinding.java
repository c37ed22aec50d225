/*
 * Gives typed access to six children of the R.layout.activity_work_list_step_checklist tree: two
 * buttons, a radio button, a list view, a linear layout and a text view. Both inflate overloads
 * end in bind, which looks the children up in declaration order and builds the binding only when
 * none is absent. The fields are final and set once in the private constructor, so the binding
 * keeps pointing at the tree it was bound from.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

/**
 * Implements ViewBinding with a RelativeLayout-typed getRoot, consistent with the cast of the root
 * in bind.
 */
public final class ActivityWorkListStepChecklistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final RadioButton cbTickAll;

  @NonNull
  public final ListView lvCheckList;

  @NonNull
  public final LinearLayout tableLayout1;

  @NonNull
  public final TextView textViewName;

  /**
   * Only bind calls this, after all six lookups have returned views, so no argument is ever null.
   */
  private ActivityWorkListStepChecklistBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnContinue, @NonNull RadioButton cbTickAll,
      @NonNull ListView lvCheckList, @NonNull LinearLayout tableLayout1,
      @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.cbTickAll = cbTickAll;
    this.lvCheckList = lvCheckList;
    this.tableLayout1 = tableLayout1;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkListStepChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is inflated without a parent and left detached; its root gets no parent-derived
    // layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkListStepChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, which only uses the parent for
    // layout params; a true flag needs a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_work_list_step_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkListStepChecklistBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id holding that view's ID; the only way past the block
    // without a break is the return at its end.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cbTickAll;
      // The declared type is RadioButton, so the view under R.id.cbTickAll must be a RadioButton
      // or a subclass; any other class throws ClassCastException here.
      RadioButton cbTickAll = ViewBindings.findChildViewById(rootView, id);
      if (cbTickAll == null) {
        break missingId;
      }

      id = R.id.lvCheckList;
      ListView lvCheckList = ViewBindings.findChildViewById(rootView, id);
      if (lvCheckList == null) {
        break missingId;
      }

      id = R.id.tableLayout1;
      LinearLayout tableLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout1 == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new ActivityWorkListStepChecklistBinding((RelativeLayout) rootView, btnCancel,
          btnContinue, cbTickAll, lvCheckList, tableLayout1, textViewName);
    }
    // If cbTickAll and textViewName are both missing, cbTickAll is checked first, so id is
    // R.id.cbTickAll and the message ends in id/cbTickAll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
