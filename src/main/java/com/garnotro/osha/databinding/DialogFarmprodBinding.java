/*
 * Binds dialog_farmprod, a LinearLayout, to one object exposing twenty of its children as public
 * final fields: three buttons, the edTextBox EditText, the linButtons container and fifteen
 * TextViews. Both inflate overloads create the view tree and pass it to bind. bind looks up each
 * child by id in a fixed order and throws a NullPointerException with the first missing id's
 * resource name. When all lookups succeed, it casts the root and calls the private constructor, so
 * callers of a returned binding can use every field without null checks.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class DialogFarmprodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnManualSync;

  @NonNull
  public final Button btnReporting;

  @NonNull
  public final Button btnSendResult;

  @NonNull
  public final EditText edTextBox;

  @NonNull
  public final LinearLayout linButtons;

  /**
   * Field names drop the underscore from the layout ids: tv1011 is bound from R.id.tv10_11, and
   * tv45 from R.id.tv4_5.
   */
  @NonNull
  public final TextView tv1011;

  @NonNull
  public final TextView tv1112;

  @NonNull
  public final TextView tv1213;

  @NonNull
  public final TextView tv1314;

  @NonNull
  public final TextView tv1415;

  @NonNull
  public final TextView tv1516;

  @NonNull
  public final TextView tv1617;

  @NonNull
  public final TextView tv45;

  @NonNull
  public final TextView tv56;

  @NonNull
  public final TextView tv67;

  @NonNull
  public final TextView tv78;

  @NonNull
  public final TextView tv89;

  @NonNull
  public final TextView tv910;

  @NonNull
  public final TextView txtHead2;

  @NonNull
  public final TextView txtHeading;

  /**
   * Parameter order must match the argument order in bind; fifteen TextView parameters sit side by
   * side, so swapping two, such as tv45 and tv56, compiles but wires the wrong view into each
   * field.
   */
  private DialogFarmprodBinding(@NonNull LinearLayout rootView, @NonNull Button btnManualSync,
      @NonNull Button btnReporting, @NonNull Button btnSendResult, @NonNull EditText edTextBox,
      @NonNull LinearLayout linButtons, @NonNull TextView tv1011, @NonNull TextView tv1112,
      @NonNull TextView tv1213, @NonNull TextView tv1314, @NonNull TextView tv1415,
      @NonNull TextView tv1516, @NonNull TextView tv1617, @NonNull TextView tv45,
      @NonNull TextView tv56, @NonNull TextView tv67, @NonNull TextView tv78,
      @NonNull TextView tv89, @NonNull TextView tv910, @NonNull TextView txtHead2,
      @NonNull TextView txtHeading) {
    this.rootView = rootView;
    this.btnManualSync = btnManualSync;
    this.btnReporting = btnReporting;
    this.btnSendResult = btnSendResult;
    this.edTextBox = edTextBox;
    this.linButtons = linButtons;
    this.tv1011 = tv1011;
    this.tv1112 = tv1112;
    this.tv1213 = tv1213;
    this.tv1314 = tv1314;
    this.tv1415 = tv1415;
    this.tv1516 = tv1516;
    this.tv1617 = tv1617;
    this.tv45 = tv45;
    this.tv56 = tv56;
    this.tv67 = tv67;
    this.tv78 = tv78;
    this.tv89 = tv89;
    this.tv910 = tv910;
    this.txtHead2 = txtHead2;
    this.txtHeading = txtHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFarmprodBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated standalone and attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFarmprodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns this layout's root rather than the
    // parent; the parent still supplies layout params when it is non-null.
    View root = inflater.inflate(R.layout.dialog_farmprod, parent, false);
    // Attaching is done manually here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFarmprodBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id holding the lookup that returned
    // null, and the code after the block reports it.
    missingId: {
      id = R.id.btnManualSync;
      Button btnManualSync = ViewBindings.findChildViewById(rootView, id);
      if (btnManualSync == null) {
        break missingId;
      }

      id = R.id.btnReporting;
      Button btnReporting = ViewBindings.findChildViewById(rootView, id);
      if (btnReporting == null) {
        break missingId;
      }

      id = R.id.btnSendResult;
      Button btnSendResult = ViewBindings.findChildViewById(rootView, id);
      if (btnSendResult == null) {
        break missingId;
      }

      id = R.id.edTextBox;
      EditText edTextBox = ViewBindings.findChildViewById(rootView, id);
      if (edTextBox == null) {
        break missingId;
      }

      id = R.id.linButtons;
      LinearLayout linButtons = ViewBindings.findChildViewById(rootView, id);
      if (linButtons == null) {
        break missingId;
      }

      // tv10_11 through tv16_17 are checked before tv4_5 through tv9_10, following the ids'
      // lexical order. If tv4_5 and tv12_13 were both missing, the exception would name tv12_13.
      id = R.id.tv10_11;
      TextView tv1011 = ViewBindings.findChildViewById(rootView, id);
      if (tv1011 == null) {
        break missingId;
      }

      id = R.id.tv11_12;
      TextView tv1112 = ViewBindings.findChildViewById(rootView, id);
      if (tv1112 == null) {
        break missingId;
      }

      id = R.id.tv12_13;
      TextView tv1213 = ViewBindings.findChildViewById(rootView, id);
      if (tv1213 == null) {
        break missingId;
      }

      id = R.id.tv13_14;
      TextView tv1314 = ViewBindings.findChildViewById(rootView, id);
      if (tv1314 == null) {
        break missingId;
      }

      id = R.id.tv14_15;
      TextView tv1415 = ViewBindings.findChildViewById(rootView, id);
      if (tv1415 == null) {
        break missingId;
      }

      id = R.id.tv15_16;
      TextView tv1516 = ViewBindings.findChildViewById(rootView, id);
      if (tv1516 == null) {
        break missingId;
      }

      id = R.id.tv16_17;
      TextView tv1617 = ViewBindings.findChildViewById(rootView, id);
      if (tv1617 == null) {
        break missingId;
      }

      id = R.id.tv4_5;
      TextView tv45 = ViewBindings.findChildViewById(rootView, id);
      if (tv45 == null) {
        break missingId;
      }

      id = R.id.tv5_6;
      TextView tv56 = ViewBindings.findChildViewById(rootView, id);
      if (tv56 == null) {
        break missingId;
      }

      id = R.id.tv6_7;
      TextView tv67 = ViewBindings.findChildViewById(rootView, id);
      if (tv67 == null) {
        break missingId;
      }

      id = R.id.tv7_8;
      TextView tv78 = ViewBindings.findChildViewById(rootView, id);
      if (tv78 == null) {
        break missingId;
      }

      id = R.id.tv8_9;
      TextView tv89 = ViewBindings.findChildViewById(rootView, id);
      if (tv89 == null) {
        break missingId;
      }

      id = R.id.tv9_10;
      TextView tv910 = ViewBindings.findChildViewById(rootView, id);
      if (tv910 == null) {
        break missingId;
      }

      id = R.id.txtHead2;
      TextView txtHead2 = ViewBindings.findChildViewById(rootView, id);
      if (txtHead2 == null) {
        break missingId;
      }

      id = R.id.txtHeading;
      TextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast assumes a LinearLayout root and
      // throws ClassCastException otherwise.
      return new DialogFarmprodBinding((LinearLayout) rootView, btnManualSync, btnReporting,
          btnSendResult, edTextBox, linButtons, tv1011, tv1112, tv1213, tv1314, tv1415, tv1516,
          tv1617, tv45, tv56, tv67, tv78, tv89, tv910, txtHead2, txtHeading);
    }
    // The resource name has the form package:id/name, so a missing tv9_10 yields a message ending
    // in id/tv9_10, the layout id rather than the field name tv910.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
