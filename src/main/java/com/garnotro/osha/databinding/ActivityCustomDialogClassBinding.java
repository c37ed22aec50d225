/*
 * Binds the four required views of the activity_custom_dialog_class layout, two buttons and two
 * text views under a LinearLayout root, to typed fields. inflate builds the tree and passes it to
 * bind, which returns the holder or throws a NullPointerException naming the first missing id.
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

public final class ActivityCustomDialogClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final TextView txtDia;

  @NonNull
  public final TextView txtHeading;

  /**
   * Private, so bind is the only caller and each field is set to a view that has already been
   * checked non-null.
   */
  private ActivityCustomDialogClassBinding(@NonNull LinearLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull TextView txtDia, @NonNull TextView txtHeading) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.txtDia = txtDia;
    this.txtHeading = txtHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomDialogClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomDialogClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false keeps the return value the layout's own root. When
    // attachToParent is true, the next lines add it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_custom_dialog_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomDialogClassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // These ids use underscores (btn_no, btn_yes, txt_dia) while the fields use camel case;
      // txtHeading has the same spelling in both.
      id = R.id.btn_no;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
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

      // Casting to LinearLayout throws ClassCastException if the tree's root is another view type,
      // after all four lookups have passed.
      return new ActivityCustomDialogClassBinding((LinearLayout) rootView, btnNo, btnYes, txtDia,
          txtHeading);
    }
    // Reached only after a break. For example, with only txt_dia missing, id holds R.id.txt_dia
    // and the message ends in :id/txt_dia.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
