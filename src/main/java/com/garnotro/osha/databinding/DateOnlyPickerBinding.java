/*
 * Binds date_only_picker, a LinearLayout holding a DatePicker and a Button, into one object with
 * both children as public final fields. inflate creates the tree and defers to bind, which finds
 * date_picker and then date_time_set and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class DateOnlyPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final Button dateTimeSet;

  private DateOnlyPickerBinding(@NonNull LinearLayout rootView, @NonNull DatePicker datePicker,
      @NonNull Button dateTimeSet) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.dateTimeSet = dateTimeSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateOnlyPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateOnlyPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the inflater returns this layout's root, not the parent; adding it to
    // the parent happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.date_only_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateOnlyPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout id date_picker becomes the field datePicker. The id is stored before each
      // lookup so the exception after the block can report it.
      id = R.id.date_picker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.date_time_set;
      Button dateTimeSet = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeSet == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DateOnlyPickerBinding((LinearLayout) rootView, datePicker, dateTimeSet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
