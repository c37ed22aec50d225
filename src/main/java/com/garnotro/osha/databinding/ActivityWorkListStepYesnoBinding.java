/*
 * Provides typed references to the views of R.layout.activity_work_list_step_yesno. The inflate
 * overloads inflate that layout and pass its root to bind. bind requires eleven children, looked
 * up in field order, and the root must be a ScrollView. It throws, naming the first missing id,
 * unless every lookup succeeds. Fields are final, and getRoot returns the ScrollView root.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class ActivityWorkListStepYesnoBinding implements ViewBinding {
  /**
   * Unlike the other step bindings, the root here is a ScrollView, and bind casts to that class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAnswerSelect;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final EditText editTextQuestionAnswer;

  @NonNull
  public final LinearLayout linAnswerOptions;

  @NonNull
  public final LinearLayout tableLayout1;

  @NonNull
  public final TextView textViewAddNotes;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewYesNo;

  @NonNull
  public final TextView tvQuestionYNFT;

  @NonNull
  public final TextView tvStepMandatory;

  /**
   * Private; only bind constructs instances, after checking each view for null.
   */
  private ActivityWorkListStepYesnoBinding(@NonNull ScrollView rootView,
      @NonNull Button btnAnswerSelect, @NonNull Button btnCancel, @NonNull Button btnContinue,
      @NonNull EditText editTextQuestionAnswer, @NonNull LinearLayout linAnswerOptions,
      @NonNull LinearLayout tableLayout1, @NonNull TextView textViewAddNotes,
      @NonNull TextView textViewName, @NonNull TextView textViewYesNo,
      @NonNull TextView tvQuestionYNFT, @NonNull TextView tvStepMandatory) {
    this.rootView = rootView;
    this.btnAnswerSelect = btnAnswerSelect;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.editTextQuestionAnswer = editTextQuestionAnswer;
    this.linAnswerOptions = linAnswerOptions;
    this.tableLayout1 = tableLayout1;
    this.textViewAddNotes = textViewAddNotes;
    this.textViewName = textViewName;
    this.textViewYesNo = textViewYesNo;
    this.tvQuestionYNFT = tvQuestionYNFT;
    this.tvStepMandatory = tvStepMandatory;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as a null parent with no attaching; the result has no parent.
   */
  @NonNull
  public static ActivityWorkListStepYesnoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkListStepYesnoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root; with true, it would return
    // the parent and bind would look in the wrong view. The parent still provides layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_work_list_step_yesno, parent, false);
    // A non-null parent is required when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkListStepYesnoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, and lookups follow field order, so a break leaves it at the
      // first missing view. For example, if btnAnswerSelect is absent, the message names it even
      // if later views are missing as well.
      id = R.id.btnAnswerSelect;
      Button btnAnswerSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswerSelect == null) {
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

      id = R.id.editTextQuestionAnswer;
      EditText editTextQuestionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (editTextQuestionAnswer == null) {
        break missingId;
      }

      id = R.id.linAnswerOptions;
      // A view of another class under this id makes the assignment throw ClassCastException rather
      // than break.
      LinearLayout linAnswerOptions = ViewBindings.findChildViewById(rootView, id);
      if (linAnswerOptions == null) {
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

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewYesNo;
      TextView textViewYesNo = ViewBindings.findChildViewById(rootView, id);
      if (textViewYesNo == null) {
        break missingId;
      }

      id = R.id.tvQuestionYNFT;
      TextView tvQuestionYNFT = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionYNFT == null) {
        break missingId;
      }

      id = R.id.tvStepMandatory;
      TextView tvStepMandatory = ViewBindings.findChildViewById(rootView, id);
      if (tvStepMandatory == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; a root of any class other than ScrollView
      // throws ClassCastException here.
      return new ActivityWorkListStepYesnoBinding((ScrollView) rootView, btnAnswerSelect,
          btnCancel, btnContinue, editTextQuestionAnswer, linAnswerOptions, tableLayout1,
          textViewAddNotes, textViewName, textViewYesNo, tvQuestionYNFT, tvStepMandatory);
    }
    // Resolves the id to its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException from bind or inflate, keeping the @NonNull promise on every
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
