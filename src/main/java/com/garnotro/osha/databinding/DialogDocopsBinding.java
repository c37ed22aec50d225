/*
 * Binds dialog_docops, a LinearLayout with three buttons (btnDownload, btnEdit, btnRevisions) and
 * two text views (txtDia, txtHeading), into one object that exposes them as public final fields.
 * Either inflate overload yields the view tree and passes it to bind. bind resolves each child by
 * id in that order and throws a NullPointerException naming the first missing one. Only after all
 * five are found is the private constructor called, so every field of a returned binding is
 * non-null.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class DialogDocopsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnRevisions;

  @NonNull
  public final TextView txtDia;

  @NonNull
  public final TextView txtHeading;

  private DialogDocopsBinding(@NonNull LinearLayout rootView, @NonNull Button btnDownload,
      @NonNull Button btnEdit, @NonNull Button btnRevisions, @NonNull TextView txtDia,
      @NonNull TextView txtHeading) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnEdit = btnEdit;
    this.btnRevisions = btnRevisions;
    this.txtDia = txtDia;
    this.txtHeading = txtHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDocopsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout params are not generated from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDocopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this layout's root; attaching is done by the next
    // step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_docops, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDocopsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the view that was not found,
    // skipping the constructor call.
    missingId: {
      id = R.id.btnDownload;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnRevisions;
      Button btnRevisions = ViewBindings.findChildViewById(rootView, id);
      if (btnRevisions == null) {
        break missingId;
      }

      // The layout id is txt_dia with an underscore while the field is txtDia; renaming the id in
      // the layout changes R.id.txt_dia, and this line must match it.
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

      return new DialogDocopsBinding((LinearLayout) rootView, btnDownload, btnEdit, btnRevisions,
          txtDia, txtHeading);
    }
    // getResourceName gives a string of the form package:id/name, so a missing btnEdit produces a
    // message ending in id/btnEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
