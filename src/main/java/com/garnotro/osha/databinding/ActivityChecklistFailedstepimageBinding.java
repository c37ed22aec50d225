/*
 * Inflates or wraps the activity_checklist_failedstepimage layout and exposes eleven of its views,
 * including two buttons, an EditText, an ImageView and a CardView, as non-null fields beside the
 * RelativeLayout root. Both inflate overloads hand the new root to bind, which finds each view by
 * id in declaration order. Only when every lookup succeeds does bind call the private constructor.
 * Otherwise it throws a NullPointerException naming the first id it could not find, so callers
 * either get every view or an exception.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class ActivityChecklistFailedstepimageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A ScrollView found by R.id.LVHomeMenu2; the same id name is bound as a ListView in
   * ActivityCompleteTasksBinding, so each class's field type follows its own layout, not the id
   * name.
   */
  @NonNull
  public final ScrollView LVHomeMenu2;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnRetakePhoto;

  /**
   * An EditText, so text typed into this view can be read straight from the binding without a
   * further lookup.
   */
  @NonNull
  public final EditText edComments;

  @NonNull
  public final ImageView ivImage;

  /**
   * CardView from the androidx.cardview library; like every other view here its id is required, so
   * a layout without it makes bind throw.
   */
  @NonNull
  public final CardView myCardView;

  /**
   * The field takes the id name unchanged: bind looks it up by R.id.textView16.
   */
  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView tvGivenAnswerHeading;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionHeading;

  @NonNull
  public final TextView tvReportedBy;

  /**
   * Private and reached only from bind after all eleven lookups have passed; the parameter order
   * must match the order bind passes the views.
   */
  private ActivityChecklistFailedstepimageBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView LVHomeMenu2, @NonNull Button btnContinue,
      @NonNull Button btnRetakePhoto, @NonNull EditText edComments, @NonNull ImageView ivImage,
      @NonNull CardView myCardView, @NonNull TextView textView16,
      @NonNull TextView tvGivenAnswerHeading, @NonNull TextView tvQuestion,
      @NonNull TextView tvQuestionHeading, @NonNull TextView tvReportedBy) {
    this.rootView = rootView;
    this.LVHomeMenu2 = LVHomeMenu2;
    this.btnContinue = btnContinue;
    this.btnRetakePhoto = btnRetakePhoto;
    this.edComments = edComments;
    this.ivImage = ivImage;
    this.myCardView = myCardView;
    this.textView16 = textView16;
    this.tvGivenAnswerHeading = tvGivenAnswerHeading;
    this.tvQuestion = tvQuestion;
    this.tvQuestionHeading = tvQuestionHeading;
    this.tvReportedBy = tvReportedBy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind was given, which is the same view inflate created when
    // inflate was used.
    return rootView;
  }

  @NonNull
  public static ActivityChecklistFailedstepimageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChecklistFailedstepimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout parameters, and the explicit
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_checklist_failedstepimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChecklistFailedstepimageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Worked case: if only tvReportedBy were absent, the ten lookups before it pass, id ends as
    // R.id.tvReportedBy, and that is the name in the message.
    missingId: {
      id = R.id.LVHomeMenu2;
      ScrollView LVHomeMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (LVHomeMenu2 == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnRetakePhoto;
      Button btnRetakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnRetakePhoto == null) {
        break missingId;
      }

      id = R.id.edComments;
      EditText edComments = ViewBindings.findChildViewById(rootView, id);
      if (edComments == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.myCardView;
      // The lookup result is assigned to CardView, so a view with this id of another class would
      // fail with a ClassCastException rather than the missing-view error.
      CardView myCardView = ViewBindings.findChildViewById(rootView, id);
      if (myCardView == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.tvGivenAnswerHeading;
      TextView tvGivenAnswerHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvGivenAnswerHeading == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestionHeading;
      TextView tvQuestionHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionHeading == null) {
        break missingId;
      }

      id = R.id.tvReportedBy;
      TextView tvReportedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvReportedBy == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a RelativeLayout, otherwise a ClassCastException
      // is thrown instead of a binding being returned.
      return new ActivityChecklistFailedstepimageBinding((RelativeLayout) rootView, LVHomeMenu2,
          btnContinue, btnRetakePhoto, edComments, ivImage, myCardView, textView16,
          tvGivenAnswerHeading, tvQuestion, tvQuestionHeading, tvReportedBy);
    }
    // Resolves the id stored before the failing lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
