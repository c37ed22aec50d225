/*
 * Gives typed access to ten children of the R.layout.activity_upload_file_t_s_t tree: three
 * buttons, an image view, a linear layout and five text views. The inflate overloads build the
 * tree, optionally add it to a parent, and always finish in bind. bind looks the children up in
 * declaration order and stops at the first one absent, so the binding exists only when every
 * reference is non-null. The public final fields then give callers direct access with no further
 * lookups.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

/**
 * getRoot narrows ViewBinding's View return type to RelativeLayout, matching the cast applied in
 * bind.
 */
public final class ActivityUploadFileTSTBinding implements ViewBinding {
  /**
   * Root of the bound tree; it differs from the public fields in being reachable only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button buttonCaptureImage;

  @NonNull
  public final ImageView ivUploadImage;

  @NonNull
  public final LinearLayout tableLayout1;

  @NonNull
  public final TextView textViewAddNotes;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewStepOrder;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  /**
   * Reached only from bind, after each of the ten lookups has returned a view, so the fields stay
   * non-null for the binding's lifetime.
   */
  private ActivityUploadFileTSTBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnContinue, @NonNull Button buttonCaptureImage,
      @NonNull ImageView ivUploadImage, @NonNull LinearLayout tableLayout1,
      @NonNull TextView textViewAddNotes, @NonNull TextView textViewName,
      @NonNull TextView textViewStepOrder, @NonNull TextView tvFileName,
      @NonNull TextView tvFileSize) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.buttonCaptureImage = buttonCaptureImage;
    this.ivUploadImage = ivUploadImage;
    this.tableLayout1 = tableLayout1;
    this.textViewAddNotes = textViewAddNotes;
    this.textViewName = textViewName;
    this.textViewStepOrder = textViewStepOrder;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadFileTSTBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root is returned unattached, and a caller who
    // wants parent-derived layout params uses the three-argument overload instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadFileTSTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, then adding by hand, lets the inflater use the parent
    // for layout params without attaching; a true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_upload_file_t_s_t, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadFileTSTBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // The labeled block gives every lookup one shared exit: a break skips the constructor call and
    // leaves id set to the ID that failed.
    missingId: {
      id = R.id.btnCancel;
      // The generic lookup casts its result to the declared type, so a view of another class under
      // this ID throws ClassCastException here rather than taking the missing path.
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

      id = R.id.ivUploadImage;
      ImageView ivUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadImage == null) {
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

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      // The cast fixes the root as a RelativeLayout; a different root class fails here with
      // ClassCastException.
      return new ActivityUploadFileTSTBinding((RelativeLayout) rootView, btnCancel, btnContinue,
          buttonCaptureImage, ivUploadImage, tableLayout1, textViewAddNotes, textViewName,
          textViewStepOrder, tvFileName, tvFileSize);
    }
    // Only the first missing ID is reported: if btnContinue and tvFileSize are both absent, id is
    // R.id.btnContinue and the message ends in id/btnContinue; an ID unknown to the resources
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
