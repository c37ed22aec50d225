/*
 * Connects the activity_replacepart layout to typed fields, so the screen's two buttons, seven
 * text inputs, table and step label are reached without separate lookups. Both inflate overloads
 * end in bind, which finds eleven children by ID and passes them, with the RelativeLayout root, to
 * the private constructor. Because bind is the only caller of that constructor, any instance it
 * returns holds every view. A missing child stops construction with a NullPointerException. All
 * fields are final, so a binding does not change after it is built.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class ActivityReplacepartBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it receives to RelativeLayout,
   * so a root of another class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final EditText edCategory;

  @NonNull
  public final EditText edDescription;

  @NonNull
  public final EditText edManufacturer;

  @NonNull
  public final EditText edPartCode;

  @NonNull
  public final EditText edPartHours;

  @NonNull
  public final EditText edPartNumber;

  @NonNull
  public final EditText edSerialNumber;

  @NonNull
  public final TableLayout tableLayout1;

  @NonNull
  public final TextView tvStepName;

  private ActivityReplacepartBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnContinue, @NonNull EditText edCategory, @NonNull EditText edDescription,
      @NonNull EditText edManufacturer, @NonNull EditText edPartCode,
      @NonNull EditText edPartHours, @NonNull EditText edPartNumber,
      @NonNull EditText edSerialNumber, @NonNull TableLayout tableLayout1,
      @NonNull TextView tvStepName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.edCategory = edCategory;
    this.edDescription = edDescription;
    this.edManufacturer = edManufacturer;
    this.edPartCode = edPartCode;
    this.edPartHours = edPartHours;
    this.edPartNumber = edPartNumber;
    this.edSerialNumber = edSerialNumber;
    this.tableLayout1 = tableLayout1;
    this.tvStepName = tvStepName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root gets no layout params
   * from a parent.
   */
  @NonNull
  public static ActivityReplacepartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout params for the root.
   * When attaching is asked for, addView does it afterwards, and asking with a null parent throws
   * NullPointerException there.
   */
  @NonNull
  public static ActivityReplacepartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_replacepart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a child is missing, the root is already inside parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityReplacepartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each id is set before its lookup, so breaking out leaves id holding the ID that failed. Only
    // a full set of views falls through to the return.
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

      id = R.id.edCategory;
      EditText edCategory = ViewBindings.findChildViewById(rootView, id);
      if (edCategory == null) {
        break missingId;
      }

      id = R.id.edDescription;
      EditText edDescription = ViewBindings.findChildViewById(rootView, id);
      if (edDescription == null) {
        break missingId;
      }

      id = R.id.edManufacturer;
      EditText edManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (edManufacturer == null) {
        break missingId;
      }

      id = R.id.edPartCode;
      EditText edPartCode = ViewBindings.findChildViewById(rootView, id);
      if (edPartCode == null) {
        break missingId;
      }

      id = R.id.edPartHours;
      EditText edPartHours = ViewBindings.findChildViewById(rootView, id);
      if (edPartHours == null) {
        break missingId;
      }

      id = R.id.edPartNumber;
      EditText edPartNumber = ViewBindings.findChildViewById(rootView, id);
      if (edPartNumber == null) {
        break missingId;
      }

      id = R.id.edSerialNumber;
      EditText edSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (edSerialNumber == null) {
        break missingId;
      }

      id = R.id.tableLayout1;
      TableLayout tableLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout1 == null) {
        break missingId;
      }

      id = R.id.tvStepName;
      TextView tvStepName = ViewBindings.findChildViewById(rootView, id);
      if (tvStepName == null) {
        break missingId;
      }

      // Each child's class comes from the variable it is assigned to. A view with the right ID but
      // another type therefore fails with ClassCastException at its own lookup, not here.
      return new ActivityReplacepartBinding((RelativeLayout) rootView, btnCancel, btnContinue,
          edCategory, edDescription, edManufacturer, edPartCode, edPartHours, edPartNumber,
          edSerialNumber, tableLayout1, tvStepName);
    }
    // Gives the full name, such as "com.garnotro.osha:id/edPartHours", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first gap in lookup order is named: if both buttons were missing, the message would
    // mention btnCancel alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
