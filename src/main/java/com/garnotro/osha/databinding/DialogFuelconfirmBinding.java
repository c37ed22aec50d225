/*
 * Holds typed references to eleven views of the dialog_fuelconfirm layout: two buttons, two
 * spinners and seven text views. Both inflate() overloads end in bind(), which looks up each id
 * under the root and passes the results to the private constructor. An instance therefore exists
 * only when all eleven views were found. Fields are final and set once, and getRoot() hands back
 * the top LinearLayout.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class DialogFuelconfirmBinding implements ViewBinding {
  /**
   * Kept private; getRoot() exposes it with the return type narrowed from View to LinearLayout,
   * which the override allows because Java return types are covariant.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Spinner spnActivity;

  @NonNull
  public final Spinner spnLocation;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvLitres;

  @NonNull
  public final TextView tvMachineName;

  @NonNull
  public final TextView txtDia;

  @NonNull
  public final TextView txtDia3;

  @NonNull
  public final TextView txtDia5;

  @NonNull
  public final TextView txtHeading;

  private DialogFuelconfirmBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnContinue, @NonNull Spinner spnActivity, @NonNull Spinner spnLocation,
      @NonNull TextView tvHours, @NonNull TextView tvLitres, @NonNull TextView tvMachineName,
      @NonNull TextView txtDia, @NonNull TextView txtDia3, @NonNull TextView txtDia5,
      @NonNull TextView txtHeading) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.spnActivity = spnActivity;
    this.spnLocation = spnLocation;
    this.tvHours = tvHours;
    this.tvLitres = tvLitres;
    this.tvMachineName = tvMachineName;
    this.txtDia = txtDia;
    this.txtDia3 = txtDia3;
    this.txtDia5 = txtDia5;
    this.txtHeading = txtHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFuelconfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater nothing to build layout params from, so layout_ attributes
    // on the layout's root are dropped; use the three-argument form when the eventual container is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFuelconfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout params that match it. Attach is fixed
    // at false so the inflater returns the layout root instead of parent, and attaching is left to
    // the step below.
    View root = inflater.inflate(R.layout.dialog_fuelconfirm, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFuelconfirmBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, so when several views are absent the reported id is the earliest
    // one: with btnCancel and txtHeading both missing, the message names btnCancel.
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

      id = R.id.spnActivity;
      Spinner spnActivity = ViewBindings.findChildViewById(rootView, id);
      if (spnActivity == null) {
        break missingId;
      }

      id = R.id.spnLocation;
      Spinner spnLocation = ViewBindings.findChildViewById(rootView, id);
      if (spnLocation == null) {
        break missingId;
      }

      id = R.id.tvHours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tvLitres;
      TextView tvLitres = ViewBindings.findChildViewById(rootView, id);
      if (tvLitres == null) {
        break missingId;
      }

      id = R.id.tvMachineName;
      TextView tvMachineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineName == null) {
        break missingId;
      }

      id = R.id.txt_dia;
      TextView txtDia = ViewBindings.findChildViewById(rootView, id);
      if (txtDia == null) {
        break missingId;
      }

      id = R.id.txt_dia3;
      TextView txtDia3 = ViewBindings.findChildViewById(rootView, id);
      if (txtDia3 == null) {
        break missingId;
      }

      id = R.id.txt_dia5;
      TextView txtDia5 = ViewBindings.findChildViewById(rootView, id);
      if (txtDia5 == null) {
        break missingId;
      }

      id = R.id.txtHeading;
      TextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with
      // ClassCastException even though every child was found.
      return new DialogFuelconfirmBinding((LinearLayout) rootView, btnCancel, btnContinue,
          spnActivity, spnLocation, tvHours, tvLitres, tvMachineName, txtDia, txtDia3, txtDia5,
          txtHeading);
    }
    // Only reached through a break, so id holds the failed lookup; getResourceName turns the
    // integer into a package:type/entry name, such as one ending in id/btnCancel, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
