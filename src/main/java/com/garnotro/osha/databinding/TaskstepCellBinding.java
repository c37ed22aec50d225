/*
 * Gives typed access to the taskstep_cell layout: a RelativeLayout root holding four Buttons, an
 * EditText, an ImageView, a LinearLayoutCompat and two TextViews. The inflate overloads create the
 * tree and route it to bind. bind looks up all nine children by id in order and, only if every one
 * is found, constructs the binding. Otherwise it throws, naming the first missing id. All
 * references are final, so the binding keeps pointing at the same views.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class TaskstepCellBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the incoming view to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAnsSelect;

  @NonNull
  public final Button btnDeleteSign;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final EditText edAnswerBox;

  @NonNull
  public final ImageView imgSignature;

  /**
   * Typed as LinearLayoutCompat, so it is a container view; its own children are not exposed as
   * fields.
   */
  @NonNull
  public final LinearLayoutCompat linButtons;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTemplateName;

  /**
   * Private so that bind alone creates instances, guaranteeing each argument was found and is
   * non-null.
   */
  private TaskstepCellBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAnsSelect,
      @NonNull Button btnDeleteSign, @NonNull Button btnNo, @NonNull Button btnYes,
      @NonNull EditText edAnswerBox, @NonNull ImageView imgSignature,
      @NonNull LinearLayoutCompat linButtons, @NonNull TextView tvQuestion,
      @NonNull TextView tvTemplateName) {
    this.rootView = rootView;
    this.btnAnsSelect = btnAnsSelect;
    this.btnDeleteSign = btnDeleteSign;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.edAnswerBox = edAnswerBox;
    this.imgSignature = imgSignature;
    this.linButtons = linButtons;
    this.tvQuestion = tvQuestion;
    this.tvTemplateName = tvTemplateName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskstepCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskstepCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root proper layout params; attachToRoot false keeps the return
    // value as the inflated root for bind.
    View root = inflater.inflate(R.layout.taskstep_cell, parent, false);
    // Caller must pass a non-null parent when this is true, as addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root that is a RelativeLayout containing all nine ids, whether inflated here or
   * elsewhere.
   */
  @NonNull
  public static TaskstepCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is btnAnsSelect, btnDeleteSign, btnNo, btnYes, edAnswerBox, imgSignature,
    // linButtons, tvQuestion, tvTemplateName; if btnNo and tvQuestion are both absent, btnNo is
    // reported.
    missingId: {
      id = R.id.btnAnsSelect;
      Button btnAnsSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnAnsSelect == null) {
        break missingId;
      }

      id = R.id.btnDeleteSign;
      Button btnDeleteSign = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteSign == null) {
        break missingId;
      }

      id = R.id.btnNo;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.edAnswerBox;
      EditText edAnswerBox = ViewBindings.findChildViewById(rootView, id);
      if (edAnswerBox == null) {
        break missingId;
      }

      id = R.id.imgSignature;
      ImageView imgSignature = ViewBindings.findChildViewById(rootView, id);
      if (imgSignature == null) {
        break missingId;
      }

      id = R.id.linButtons;
      LinearLayoutCompat linButtons = ViewBindings.findChildViewById(rootView, id);
      if (linButtons == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvTemplateName;
      TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new TaskstepCellBinding((RelativeLayout) rootView, btnAnsSelect, btnDeleteSign, btnNo,
          btnYes, edAnswerBox, imgSignature, linButtons, tvQuestion, tvTemplateName);
    }
    // Maps the id of the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
