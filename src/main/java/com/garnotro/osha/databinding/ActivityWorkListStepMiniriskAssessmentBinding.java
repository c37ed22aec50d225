/*
 * Binds the views of R.layout.activity_work_list_step_minirisk_assessment to typed final fields.
 * Each inflate overload inflates that layout and passes its root to bind. bind resolves nine
 * required children by id in a fixed order and returns a binding only if every one is present;
 * otherwise it throws, naming the first missing id. getRoot exposes the RelativeLayout root that
 * bind cast from its argument.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

/**
 * The public fields stay valid for as long as the inflated hierarchy is kept.
 */
public final class ActivityWorkListStepMiniriskAssessmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final EditText edControl;

  @NonNull
  public final EditText edHazardRisk;

  @NonNull
  public final EditText edTaskDescription;

  @NonNull
  public final ListView lvCheckList;

  /**
   * Declared as a TableLayout here, while the other step bindings declare a field of the same name
   * as LinearLayout. Each layout must use the class its own binding expects, or bind fails with a
   * ClassCastException at this lookup.
   */
  @NonNull
  public final TableLayout tableLayout1;

  @NonNull
  public final TextView textViewName;

  /**
   * Only bind calls this, so every argument has already been checked for null.
   */
  private ActivityWorkListStepMiniriskAssessmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAdd, @NonNull Button btnCancel, @NonNull Button btnContinue,
      @NonNull EditText edControl, @NonNull EditText edHazardRisk,
      @NonNull EditText edTaskDescription, @NonNull ListView lvCheckList,
      @NonNull TableLayout tableLayout1, @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.edControl = edControl;
    this.edHazardRisk = edHazardRisk;
    this.edTaskDescription = edTaskDescription;
    this.lvCheckList = lvCheckList;
    this.tableLayout1 = tableLayout1;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root has no parent until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ActivityWorkListStepMiniriskAssessmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkListStepMiniriskAssessmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so bind receives the layout
    // root. The parent, when given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_work_list_step_minirisk_assessment, parent, false);
    // Attaching needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkListStepMiniriskAssessmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order and id is reassigned before each one, so the message always
      // names the earliest missing view. For example, with btnAdd present and btnCancel absent,
      // the block breaks at the second lookup.
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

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

      id = R.id.edControl;
      EditText edControl = ViewBindings.findChildViewById(rootView, id);
      if (edControl == null) {
        break missingId;
      }

      id = R.id.edHazardRisk;
      EditText edHazardRisk = ViewBindings.findChildViewById(rootView, id);
      if (edHazardRisk == null) {
        break missingId;
      }

      id = R.id.edTaskDescription;
      EditText edTaskDescription = ViewBindings.findChildViewById(rootView, id);
      if (edTaskDescription == null) {
        break missingId;
      }

      id = R.id.lvCheckList;
      // The ListView is only looked up and stored here.
      ListView lvCheckList = ViewBindings.findChildViewById(rootView, id);
      if (lvCheckList == null) {
        break missingId;
      }

      id = R.id.tableLayout1;
      TableLayout tableLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout1 == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // Reached only after all nine views were found; the cast requires a RelativeLayout root.
      return new ActivityWorkListStepMiniriskAssessmentBinding((RelativeLayout) rootView, btnAdd,
          btnCancel, btnContinue, edControl, edHazardRisk, edTaskDescription, lvCheckList,
          tableLayout1, textViewName);
    }
    // Resolves the id to its resource name for the message, so a missing view is reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
