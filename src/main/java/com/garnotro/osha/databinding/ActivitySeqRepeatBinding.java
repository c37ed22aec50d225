/*
 * Binds the activity_seq_repeat layout's two buttons, a LinearLayout container and two labels to
 * fields on one object. inflate builds the view tree and passes it to bind. bind finds the five
 * children by ID and stops with NullPointerException at the first one absent. Otherwise it calls
 * the private constructor with those children and the RelativeLayout root.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class ActivitySeqRepeatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnContinue;

  /**
   * Typed as LinearLayout, so bind's lookup fails with ClassCastException if the view under this
   * ID is of a class that is not a LinearLayout.
   */
  @NonNull
  public final LinearLayout tableLayout1;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView tvQuestionYNFT;

  private ActivitySeqRepeatBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnContinue, @NonNull LinearLayout tableLayout1,
      @NonNull TextView textViewName, @NonNull TextView tvQuestionYNFT) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.tableLayout1 = tableLayout1;
    this.textViewName = textViewName;
    this.tvQuestionYNFT = tvQuestionYNFT;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeqRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, a null parent fails at addView with NullPointerException. Otherwise
   * the root is bound whether or not it was attached.
   */
  @NonNull
  public static ActivitySeqRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_seq_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeqRepeatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id records the lookup in progress, so after a break it still names the view that was not
    // found.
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

      id = R.id.tvQuestionYNFT;
      TextView tvQuestionYNFT = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionYNFT == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must be a RelativeLayout for this
      // cast.
      return new ActivitySeqRepeatBinding((RelativeLayout) rootView, btnCancel, btnContinue,
          tableLayout1, textViewName, tvQuestionYNFT);
    }
    // Turns the numeric ID into its resource name so the message is readable; a missing label
    // gives a name ending in id/textViewName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
