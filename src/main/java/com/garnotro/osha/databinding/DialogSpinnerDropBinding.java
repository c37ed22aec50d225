/*
 * Gives typed access to five views of the dialog_spinner_drop layout, whose root is a
 * RelativeLayout: a Button, an EditText, a LinearLayout container, a ListView and a TextView.
 * bind() resolves them in declaration order and either builds the binding or throws naming the
 * first missing id. Both inflate() overloads end in bind().
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class DialogSpinnerDropBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout, so getRoot() narrows its return type to that class and
   * bind() casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditText edSearchBox;

  @NonNull
  public final LinearLayout linButtons;

  @NonNull
  public final ListView lvAnswers;

  @NonNull
  public final TextView txtHeading;

  private DialogSpinnerDropBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull EditText edSearchBox, @NonNull LinearLayout linButtons, @NonNull ListView lvAnswers,
      @NonNull TextView txtHeading) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.edSearchBox = edSearchBox;
    this.linButtons = linButtons;
    this.lvAnswers = lvAnswers;
    this.txtHeading = txtHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpinnerDropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpinnerDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; passing parent with false still applies the root's
    // layout_ attributes using parent's layout params type.
    View root = inflater.inflate(R.layout.dialog_spinner_drop, parent, false);
    // Requires a non-null parent when true; the added root is the same view returned through
    // getRoot().
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpinnerDropBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.edSearchBox;
      EditText edSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (edSearchBox == null) {
        break missingId;
      }

      // linButtons is itself a container, looked up like any other child; its own children are not
      // bound here.
      id = R.id.linButtons;
      LinearLayout linButtons = ViewBindings.findChildViewById(rootView, id);
      if (linButtons == null) {
        break missingId;
      }

      id = R.id.lvAnswers;
      ListView lvAnswers = ViewBindings.findChildViewById(rootView, id);
      if (lvAnswers == null) {
        break missingId;
      }

      id = R.id.txtHeading;
      TextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast after every lookup has succeeded.
      return new DialogSpinnerDropBinding((RelativeLayout) rootView, btnCancel, edSearchBox,
          linButtons, lvAnswers, txtHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
