/*
 * Holds typed references to the views of R.layout.activity_work_list_step_gps, so callers reach
 * them without their own id lookups. A caller gets an instance from one of the inflate methods,
 * which inflate that layout and pass its root to bind, or calls bind directly on a view that
 * already has that hierarchy. bind looks up each required child by id and either builds the
 * binding or throws, naming the first id it could not find. All fields are final and set once, and
 * getRoot hands back the top-level RelativeLayout.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class ActivityWorkListStepGpsBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout. bind casts the view it is given to RelativeLayout, so a
   * layout with any other root class fails before this field is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button buttonCaptureGPSAgain;

  @NonNull
  public final CheckBox checkBoxGPSCaptured;

  @NonNull
  public final EditText editTextQuestionAnswer;

  @NonNull
  public final LinearLayout tableLayout1;

  @NonNull
  public final TextView textViewAddNotes;

  @NonNull
  public final TextView textViewGPSTitle;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewStepOrder;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvWarning;

  /**
   * Private, so every instance comes from bind, which has already rejected any null lookup; the
   * constructor only stores what it is given.
   */
  private ActivityWorkListStepGpsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnContinue,
      @NonNull Button buttonCaptureGPSAgain, @NonNull CheckBox checkBoxGPSCaptured,
      @NonNull EditText editTextQuestionAnswer, @NonNull LinearLayout tableLayout1,
      @NonNull TextView textViewAddNotes, @NonNull TextView textViewGPSTitle,
      @NonNull TextView textViewName, @NonNull TextView textViewStepOrder, @NonNull TextView tvQuestion,
      @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.buttonCaptureGPSAgain = buttonCaptureGPSAgain;
    this.checkBoxGPSCaptured = checkBoxGPSCaptured;
    this.editTextQuestionAnswer = editTextQuestionAnswer;
    this.tableLayout1 = tableLayout1;
    this.textViewAddNotes = textViewAddNotes;
    this.textViewGPSTitle = textViewGPSTitle;
    this.textViewName = textViewName;
    this.textViewStepOrder = textViewStepOrder;
    this.tvQuestion = tvQuestion;
    this.tvWarning = tvWarning;
  }

  /**
   * Overrides the ViewBinding method with the narrower RelativeLayout return type, so callers get
   * the concrete root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the layout root's layout parameters
   * are not resolved against any container, and the view stays detached.
   */
  @NonNull
  public static ActivityWorkListStepGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkListStepGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. The parent still supplies
    // layout parameters, and inflate returns the layout root rather than the parent, which is the
    // view bind needs; attaching happens only in the explicit addView below.
    View root = inflater.inflate(R.layout.activity_work_list_step_gps, parent, false);
    // A parent must be given whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkListStepGpsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, and lookups follow field order, so after a break it
      // holds the first missing view. For example, if btnContinue and tvWarning are both absent,
      // the block stops at the second lookup and the message names btnContinue.
      id = R.id.btnCancel;
      // The lookup is generic, and assigning its result to a Button variable casts it. A view of
      // another class under this id therefore throws ClassCastException here instead of reaching
      // the null check.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.buttonCaptureGPSAgain;
      Button buttonCaptureGPSAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonCaptureGPSAgain == null) {
        break missingId;
      }

      id = R.id.checkBoxGPSCaptured;
      CheckBox checkBoxGPSCaptured = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxGPSCaptured == null) {
        break missingId;
      }

      id = R.id.editTextQuestionAnswer;
      EditText editTextQuestionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (editTextQuestionAnswer == null) {
        break missingId;
      }

      id = R.id.tableLayout1;
      LinearLayout tableLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout1 == null) {
        break missingId;
      }

      id = R.id.textViewAddNotes;
      TextView textViewAddNotes = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddNotes == null) {
        break missingId;
      }

      id = R.id.textViewGPSTitle;
      TextView textViewGPSTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewGPSTitle == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewStepOrder;
      TextView textViewStepOrder = ViewBindings.findChildViewById(rootView, id);
      if (textViewStepOrder == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found their views.
      return new ActivityWorkListStepGpsBinding((RelativeLayout) rootView, btnCancel, btnContinue,
          buttonCaptureGPSAgain, checkBoxGPSCaptured, editTextQuestionAnswer, tableLayout1,
          textViewAddNotes, textViewGPSTitle, textViewName, textViewStepOrder, tvQuestion, tvWarning);
    }
    // Converts the numeric id to its resource name, in package:type/entry form, so the message
    // identifies the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, in line with the @NonNull fields. The failure surfaces
    // from bind or inflate, not from a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
