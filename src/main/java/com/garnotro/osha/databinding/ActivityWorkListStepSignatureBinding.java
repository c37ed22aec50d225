/*
 * Wraps the views of R.layout.activity_work_list_step_signature in typed final fields. Callers
 * either use the inflate overloads, which inflate that layout and then call bind, or call bind on
 * an existing hierarchy. bind checks nine required children in field order and throws, naming the
 * first missing id, so a returned binding has every field set. getRoot returns the RelativeLayout
 * root.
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

public final class ActivityWorkListStepSignatureBinding implements ViewBinding {
  /**
   * The root view bind was given, cast to RelativeLayout; it is only reachable through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button button1;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final CardView myCardView;

  @NonNull
  public final LinearLayout tableLayout1;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewStepOrder;

  @NonNull
  public final TextView tvStepMandatory;

  /**
   * Private so that instances exist only through bind, which has null-checked every argument.
   */
  private ActivityWorkListStepSignatureBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnContinue, @NonNull Button button1,
      @NonNull ImageView imageView1, @NonNull CardView myCardView,
      @NonNull LinearLayout tableLayout1, @NonNull TextView textViewName,
      @NonNull TextView textViewStepOrder, @NonNull TextView tvStepMandatory) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.button1 = button1;
    this.imageView1 = imageView1;
    this.myCardView = myCardView;
    this.tableLayout1 = tableLayout1;
    this.textViewName = textViewName;
    this.textViewStepOrder = textViewStepOrder;
    this.tvStepMandatory = tvStepMandatory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, leaving the root without a parent.
   */
  @NonNull
  public static ActivityWorkListStepSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkListStepSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root instead of the parent; a given
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_work_list_step_signature, parent, false);
    // When true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkListStepSignatureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup first overwrites id, so after a break it names the earliest missing view. For
      // example, if only button1 is absent, the block stops at the third lookup.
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

      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.imageView1;
      // Assigning the lookup result to ImageView casts it, so a different view class under this id
      // throws ClassCastException.
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.myCardView;
      CardView myCardView = ViewBindings.findChildViewById(rootView, id);
      if (myCardView == null) {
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

      // Reached only if all nine lookups succeeded; the root cast requires a RelativeLayout.
      return new ActivityWorkListStepSignatureBinding((RelativeLayout) rootView, btnCancel,
          btnContinue, button1, imageView1, myCardView, tableLayout1, textViewName,
          textViewStepOrder, tvStepMandatory);
    }
    // Turns the numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind or inflate, so a layout mismatch shows up when the binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
