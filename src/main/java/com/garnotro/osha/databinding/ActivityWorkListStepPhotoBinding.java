/*
 * Gives typed access to the views of R.layout.activity_work_list_step_photo. Both inflate
 * overloads inflate that layout and hand its root to bind. bind finds eleven required children by
 * id, in the same order as the fields, and either constructs the binding or throws, naming the
 * first missing id. Once built, the binding's fields never change, and getRoot returns the
 * RelativeLayout root.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class ActivityWorkListStepPhotoBinding implements ViewBinding {
  /**
   * Set only from the view bind receives, after casting it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button ButtonEditImage2;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button buttonCaptureImage;

  @NonNull
  public final ImageView ivCaptured;

  /**
   * Typed as the androidx CardView, so the layout must use that class under this id, or the
   * lookup's cast fails.
   */
  @NonNull
  public final CardView myCardView;

  @NonNull
  public final LinearLayout tableLayout1;

  @NonNull
  public final TextView textViewAddNotes;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewStepOrder;

  @NonNull
  public final TextView tvStepMandatory;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private ActivityWorkListStepPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button ButtonEditImage2, @NonNull Button btnCancel, @NonNull Button btnContinue,
      @NonNull Button buttonCaptureImage, @NonNull ImageView ivCaptured,
      @NonNull CardView myCardView, @NonNull LinearLayout tableLayout1,
      @NonNull TextView textViewAddNotes, @NonNull TextView textViewName,
      @NonNull TextView textViewStepOrder, @NonNull TextView tvStepMandatory) {
    this.rootView = rootView;
    this.ButtonEditImage2 = ButtonEditImage2;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.buttonCaptureImage = buttonCaptureImage;
    this.ivCaptured = ivCaptured;
    this.myCardView = myCardView;
    this.tableLayout1 = tableLayout1;
    this.textViewAddNotes = textViewAddNotes;
    this.textViewName = textViewName;
    this.textViewStepOrder = textViewStepOrder;
    this.tvStepMandatory = tvStepMandatory;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent with no attaching; the root comes back unattached.
   */
  @NonNull
  public static ActivityWorkListStepPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkListStepPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, not the parent. The parent
    // still provides layout parameters, and attaching is left to the branch below.
    View root = inflater.inflate(R.layout.activity_work_list_step_photo, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkListStepPhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before every lookup, so a break leaves it at the first absent view in
      // field order. For example, if buttonCaptureImage and tvStepMandatory are both missing, the
      // message names buttonCaptureImage.
      id = R.id.ButtonEditImage2;
      Button ButtonEditImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ButtonEditImage2 == null) {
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

      id = R.id.buttonCaptureImage;
      Button buttonCaptureImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonCaptureImage == null) {
        break missingId;
      }

      id = R.id.ivCaptured;
      ImageView ivCaptured = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptured == null) {
        break missingId;
      }

      id = R.id.myCardView;
      // A view of any other class under this id throws ClassCastException on assignment, before
      // the null check runs.
      CardView myCardView = ViewBindings.findChildViewById(rootView, id);
      if (myCardView == null) {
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

      id = R.id.textViewStepOrder;
      TextView textViewStepOrder = ViewBindings.findChildViewById(rootView, id);
      if (textViewStepOrder == null) {
        break missingId;
      }

      id = R.id.tvStepMandatory;
      TextView tvStepMandatory = ViewBindings.findChildViewById(rootView, id);
      if (tvStepMandatory == null) {
        break missingId;
      }

      // Reached only when all eleven views exist; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityWorkListStepPhotoBinding((RelativeLayout) rootView, ButtonEditImage2,
          btnCancel, btnContinue, buttonCaptureImage, ivCaptured, myCardView, tableLayout1,
          textViewAddNotes, textViewName, textViewStepOrder, tvStepMandatory);
    }
    // Converts the id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as a NullPointerException from bind or inflate, matching the @NonNull guarantee on
    // every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
