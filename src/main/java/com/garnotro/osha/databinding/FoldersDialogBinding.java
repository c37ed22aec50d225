/*
 * Holds references to the views of the folders_dialog layout: two buttons, two text entry fields,
 * a spinner and three text views under a LinearLayout root. Both inflate overloads lead to bind,
 * which checks each of the eight children by id in a fixed order. It throws on the first one that
 * cannot be found, and otherwise builds the object through the private constructor, which keeps
 * every reference in a final field.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

/**
 * View binding for the folders_dialog layout.
 */
public final class FoldersDialogBinding implements ViewBinding {
  /**
   * A LinearLayout here, unlike the RelativeLayout roots of the other bindings, so bind casts to
   * this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edFolderDescription;

  @NonNull
  public final EditText edFolderName;

  @NonNull
  public final Spinner spnSite;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView txtDia;

  private FoldersDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull EditText edFolderDescription,
      @NonNull EditText edFolderName, @NonNull Spinner spnSite, @NonNull TextView tvColor,
      @NonNull TextView tvHeading, @NonNull TextView txtDia) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.edFolderDescription = edFolderDescription;
    this.edFolderName = edFolderName;
    this.spnSite = spnSite;
    this.tvColor = tvColor;
    this.tvHeading = tvHeading;
    this.txtDia = txtDia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoldersDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent or attaching; the caller must add getRoot() to a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoldersDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.folders_dialog, parent, false);
    // Attaching is done by hand after inflating with false, so a null parent together with true
    // throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoldersDialogBinding bind(@NonNull View rootView) {
    // A missing view leaves its id in "id" and breaks out to the error below.
    int id;
    // btnCancel is checked first, so a layout with neither button reports btnCancel and never
    // reaches btnSave.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edFolderDescription;
      EditText edFolderDescription = ViewBindings.findChildViewById(rootView, id);
      if (edFolderDescription == null) {
        break missingId;
      }

      id = R.id.edFolderName;
      EditText edFolderName = ViewBindings.findChildViewById(rootView, id);
      if (edFolderName == null) {
        break missingId;
      }

      id = R.id.spnSite;
      Spinner spnSite = ViewBindings.findChildViewById(rootView, id);
      if (spnSite == null) {
        break missingId;
      }

      id = R.id.tvColor;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // The resource id is txt_dia while the field is txtDia, so an error message for this view
      // names txt_dia.
      id = R.id.txt_dia;
      TextView txtDia = ViewBindings.findChildViewById(rootView, id);
      if (txtDia == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes every lookup and then fails on this cast with
      // ClassCastException.
      return new FoldersDialogBinding((LinearLayout) rootView, btnCancel, btnSave,
          edFolderDescription, edFolderName, spnSite, tvColor, tvHeading, txtDia);
    }
    // Looks up the name only on failure, so the success path never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
