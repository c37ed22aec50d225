/*
 * Gives typed access to seven views of the dialog_generic_delete layout: two buttons, a progress
 * bar and four text views. The inflater-only inflate() defers to the three-argument inflate(),
 * which inflates the layout and hands its root to bind(). bind() finds each view by id and builds
 * the binding through the private constructor, or throws if any view is absent. Every field is
 * final and non-null once built.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class DialogGenericDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ProgressBar pbCircular;

  @NonNull
  public final TextView tvDeleteDescription;

  @NonNull
  public final TextView tvDeleteInProgress;

  @NonNull
  public final TextView txtDia;

  @NonNull
  public final TextView txtHeading;

  /**
   * Only bind() calls this, after a null check on each view, so no field is ever left null.
   */
  private DialogGenericDeleteBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnContinue, @NonNull ProgressBar pbCircular,
      @NonNull TextView tvDeleteDescription, @NonNull TextView tvDeleteInProgress,
      @NonNull TextView txtDia, @NonNull TextView txtHeading) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.pbCircular = pbCircular;
    this.tvDeleteDescription = tvDeleteDescription;
    this.tvDeleteInProgress = tvDeleteInProgress;
    this.txtDia = txtDia;
    this.txtHeading = txtHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGenericDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenericDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root, while attach stays false so the returned View is
    // the layout's own root, which is what bind() expects.
    View root = inflater.inflate(R.layout.dialog_generic_delete, parent, false);
    // Attaching manually keeps the binding rooted at the layout rather than at parent; a true flag
    // with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenericDeleteBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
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

      id = R.id.pbCircular;
      ProgressBar pbCircular = ViewBindings.findChildViewById(rootView, id);
      if (pbCircular == null) {
        break missingId;
      }

      id = R.id.tvDeleteDescription;
      TextView tvDeleteDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteDescription == null) {
        break missingId;
      }

      id = R.id.tvDeleteInProgress;
      TextView tvDeleteInProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteInProgress == null) {
        break missingId;
      }

      id = R.id.txt_dia;
      TextView txtDia = ViewBindings.findChildViewById(rootView, id);
      if (txtDia == null) {
        break missingId;
      }

      id = R.id.txtHeading;
      TextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast then needs the inflated root to be a
      // LinearLayout.
      return new DialogGenericDeleteBinding((LinearLayout) rootView, btnCancel, btnContinue,
          pbCircular, tvDeleteDescription, tvDeleteInProgress, txtDia, txtHeading);
    }
    // getResourceName maps the integer id to its resource name, for example one ending in
    // id/pbCircular when that view is absent, so the exception names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
