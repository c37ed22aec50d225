/*
 * Binds the views of the activity_fuelfill_barcode layout to typed final fields, so callers reach
 * them without repeated id lookups. Callers either use one of the two inflate methods, which both
 * end in bind, or pass an already inflated root straight to bind. bind looks up every required
 * child by id in a fixed order and builds the binding only once all of them are found. The first
 * absent id stops it with a NullPointerException naming that id. getRoot then returns the
 * RelativeLayout root that was bound.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

/**
 * The constructor is private, so instances come only from bind, and every field of an existing
 * instance refers to a view that was present under the root at bind time.
 */
public final class ActivityFuelfillBarcodeBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; getRoot returns this same object each time
   * rather than doing a fresh lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field below, this is assigned once in the constructor and is final, so
   * it keeps pointing at the view found at bind time even if the hierarchy later changes.
   */
  @NonNull
  public final TableRow RowBeforeReading;

  @NonNull
  public final Button btnScanMachine;

  @NonNull
  public final Button btnScanTank;

  @NonNull
  public final Button button1;

  @NonNull
  public final EditText edAfterReading;

  @NonNull
  public final EditText edDateDay;

  @NonNull
  public final EditText edDateMonth;

  @NonNull
  public final EditText edDateYear;

  @NonNull
  public final EditText edExternalName;

  @NonNull
  public final EditText edHoursValue;

  @NonNull
  public final EditText edMachineNameExternal;

  @NonNull
  public final RadioButton radioMachine;

  @NonNull
  public final RadioButton radioTank;

  @NonNull
  public final Spinner spnExternalSource;

  @NonNull
  public final Spinner spnFuelDestination;

  @NonNull
  public final Spinner spnFuelSource;

  @NonNull
  public final ScrollView svMainScroll;

  @NonNull
  public final TableLayout tblDateButtons;

  @NonNull
  public final TableRow tblDateEntry;

  @NonNull
  public final TableLayout tblDestination;

  @NonNull
  public final TableRow tblMachineHours;

  @NonNull
  public final TableRow tblRadioButtons;

  @NonNull
  public final TableLayout tblSource;

  @NonNull
  public final TableRow tblTankInfo;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textViewdt;

  @NonNull
  public final TextView tvHoursKm;

  @NonNull
  public final TextView tvMachineTank;

  @NonNull
  public final TextView tvPreviousHours;

  @NonNull
  public final EditText tvPumpBeforeReading;

  @NonNull
  public final TextView tvPumpReading;

  @NonNull
  public final TextView tvPumpReadingBef;

  /**
   * Only stores references; bind calls it only after every lookup has returned a non-null view.
   */
  private ActivityFuelfillBarcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull TableRow RowBeforeReading, @NonNull Button btnScanMachine,
      @NonNull Button btnScanTank, @NonNull Button button1, @NonNull EditText edAfterReading,
      @NonNull EditText edDateDay, @NonNull EditText edDateMonth, @NonNull EditText edDateYear,
      @NonNull EditText edExternalName, @NonNull EditText edHoursValue,
      @NonNull EditText edMachineNameExternal, @NonNull RadioButton radioMachine,
      @NonNull RadioButton radioTank, @NonNull Spinner spnExternalSource,
      @NonNull Spinner spnFuelDestination, @NonNull Spinner spnFuelSource,
      @NonNull ScrollView svMainScroll, @NonNull TableLayout tblDateButtons,
      @NonNull TableRow tblDateEntry, @NonNull TableLayout tblDestination,
      @NonNull TableRow tblMachineHours, @NonNull TableRow tblRadioButtons,
      @NonNull TableLayout tblSource, @NonNull TableRow tblTankInfo, @NonNull TextView textView2,
      @NonNull TextView textViewdt, @NonNull TextView tvHoursKm, @NonNull TextView tvMachineTank,
      @NonNull TextView tvPreviousHours, @NonNull EditText tvPumpBeforeReading,
      @NonNull TextView tvPumpReading, @NonNull TextView tvPumpReadingBef) {
    // Assignments follow the parameter order, which matches the order of bind's locals in its
    // final call. Adding a view means adding it consistently to the fields, this signature, these
    // assignments and bind.
    this.rootView = rootView;
    this.RowBeforeReading = RowBeforeReading;
    this.btnScanMachine = btnScanMachine;
    this.btnScanTank = btnScanTank;
    this.button1 = button1;
    this.edAfterReading = edAfterReading;
    this.edDateDay = edDateDay;
    this.edDateMonth = edDateMonth;
    this.edDateYear = edDateYear;
    this.edExternalName = edExternalName;
    this.edHoursValue = edHoursValue;
    this.edMachineNameExternal = edMachineNameExternal;
    this.radioMachine = radioMachine;
    this.radioTank = radioTank;
    this.spnExternalSource = spnExternalSource;
    this.spnFuelDestination = spnFuelDestination;
    this.spnFuelSource = spnFuelSource;
    this.svMainScroll = svMainScroll;
    this.tblDateButtons = tblDateButtons;
    this.tblDateEntry = tblDateEntry;
    this.tblDestination = tblDestination;
    this.tblMachineHours = tblMachineHours;
    this.tblRadioButtons = tblRadioButtons;
    this.tblSource = tblSource;
    this.tblTankInfo = tblTankInfo;
    this.textView2 = textView2;
    this.textViewdt = textViewdt;
    this.tvHoursKm = tvHoursKm;
    this.tvMachineTank = tvMachineTank;
    this.tvPreviousHours = tvPreviousHours;
    this.tvPumpBeforeReading = tvPumpBeforeReading;
    this.tvPumpReading = tvPumpReading;
    this.tvPumpReadingBef = tvPumpReadingBef;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent the inflater has no parent to
   * build layout params for, so the root element's layout attributes are not turned into layout
   * params until the caller adds the view somewhere.
   */
  @NonNull
  public static ActivityFuelfillBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is then called on it;
   * when it is false, parent is used only by the inflater.
   */
  @NonNull
  public static ActivityFuelfillBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachment is wanted. The parent is still passed
    // so the inflater builds layout params that fit it, and inflate returns the layout root itself
    // rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_fuelfill_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuelfillBarcodeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one is named in the error.
    int id;
    // The labeled block turns each failed lookup into a jump past the return and down to the
    // throw. Finishing the block without a break always returns, so the throw runs only after a
    // break.
    missingId: {
      id = R.id.RowBeforeReading;
      // findChildViewById returns null when no view under rootView carries this id. Its generic
      // result is cast to the declared local type, so a view of the wrong class under this id
      // fails with ClassCastException instead of the missing-id error.
      TableRow RowBeforeReading = ViewBindings.findChildViewById(rootView, id);
      if (RowBeforeReading == null) {
        break missingId;
      }

      // These checks run in field order, and that order decides the error text: if both
      // btnScanTank and textView2 are absent, btnScanTank is checked first and is the one named.
      id = R.id.btnScanMachine;
      Button btnScanMachine = ViewBindings.findChildViewById(rootView, id);
      if (btnScanMachine == null) {
        break missingId;
      }

      id = R.id.btnScanTank;
      Button btnScanTank = ViewBindings.findChildViewById(rootView, id);
      if (btnScanTank == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.edAfterReading;
      EditText edAfterReading = ViewBindings.findChildViewById(rootView, id);
      if (edAfterReading == null) {
        break missingId;
      }

      id = R.id.edDateDay;
      EditText edDateDay = ViewBindings.findChildViewById(rootView, id);
      if (edDateDay == null) {
        break missingId;
      }

      id = R.id.edDateMonth;
      EditText edDateMonth = ViewBindings.findChildViewById(rootView, id);
      if (edDateMonth == null) {
        break missingId;
      }

      id = R.id.edDateYear;
      EditText edDateYear = ViewBindings.findChildViewById(rootView, id);
      if (edDateYear == null) {
        break missingId;
      }

      id = R.id.edExternalName;
      EditText edExternalName = ViewBindings.findChildViewById(rootView, id);
      if (edExternalName == null) {
        break missingId;
      }

      id = R.id.edHoursValue;
      EditText edHoursValue = ViewBindings.findChildViewById(rootView, id);
      if (edHoursValue == null) {
        break missingId;
      }

      id = R.id.edMachineNameExternal;
      EditText edMachineNameExternal = ViewBindings.findChildViewById(rootView, id);
      if (edMachineNameExternal == null) {
        break missingId;
      }

      id = R.id.radioMachine;
      RadioButton radioMachine = ViewBindings.findChildViewById(rootView, id);
      if (radioMachine == null) {
        break missingId;
      }

      id = R.id.radioTank;
      RadioButton radioTank = ViewBindings.findChildViewById(rootView, id);
      if (radioTank == null) {
        break missingId;
      }

      id = R.id.spnExternalSource;
      Spinner spnExternalSource = ViewBindings.findChildViewById(rootView, id);
      if (spnExternalSource == null) {
        break missingId;
      }

      id = R.id.spnFuelDestination;
      Spinner spnFuelDestination = ViewBindings.findChildViewById(rootView, id);
      if (spnFuelDestination == null) {
        break missingId;
      }

      id = R.id.spnFuelSource;
      Spinner spnFuelSource = ViewBindings.findChildViewById(rootView, id);
      if (spnFuelSource == null) {
        break missingId;
      }

      id = R.id.svMainScroll;
      ScrollView svMainScroll = ViewBindings.findChildViewById(rootView, id);
      if (svMainScroll == null) {
        break missingId;
      }

      id = R.id.tblDateButtons;
      TableLayout tblDateButtons = ViewBindings.findChildViewById(rootView, id);
      if (tblDateButtons == null) {
        break missingId;
      }

      id = R.id.tblDateEntry;
      TableRow tblDateEntry = ViewBindings.findChildViewById(rootView, id);
      if (tblDateEntry == null) {
        break missingId;
      }

      id = R.id.tblDestination;
      TableLayout tblDestination = ViewBindings.findChildViewById(rootView, id);
      if (tblDestination == null) {
        break missingId;
      }

      id = R.id.tblMachineHours;
      TableRow tblMachineHours = ViewBindings.findChildViewById(rootView, id);
      if (tblMachineHours == null) {
        break missingId;
      }

      id = R.id.tblRadioButtons;
      TableRow tblRadioButtons = ViewBindings.findChildViewById(rootView, id);
      if (tblRadioButtons == null) {
        break missingId;
      }

      id = R.id.tblSource;
      TableLayout tblSource = ViewBindings.findChildViewById(rootView, id);
      if (tblSource == null) {
        break missingId;
      }

      id = R.id.tblTankInfo;
      TableRow tblTankInfo = ViewBindings.findChildViewById(rootView, id);
      if (tblTankInfo == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textViewdt;
      TextView textViewdt = ViewBindings.findChildViewById(rootView, id);
      if (textViewdt == null) {
        break missingId;
      }

      id = R.id.tvHoursKm;
      TextView tvHoursKm = ViewBindings.findChildViewById(rootView, id);
      if (tvHoursKm == null) {
        break missingId;
      }

      id = R.id.tvMachineTank;
      TextView tvMachineTank = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineTank == null) {
        break missingId;
      }

      id = R.id.tvPreviousHours;
      TextView tvPreviousHours = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousHours == null) {
        break missingId;
      }

      // The local is declared EditText, matching the field, so a plain TextView under this id
      // would fail the implicit cast.
      id = R.id.tvPumpBeforeReading;
      EditText tvPumpBeforeReading = ViewBindings.findChildViewById(rootView, id);
      if (tvPumpBeforeReading == null) {
        break missingId;
      }

      id = R.id.tvPumpReading;
      TextView tvPumpReading = ViewBindings.findChildViewById(rootView, id);
      if (tvPumpReading == null) {
        break missingId;
      }

      id = R.id.tvPumpReadingBef;
      TextView tvPumpReadingBef = ViewBindings.findChildViewById(rootView, id);
      if (tvPumpReadingBef == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. rootView is cast here, after all
      // lookups, so a root that is not a RelativeLayout but has all the children throws
      // ClassCastException at this point.
      return new ActivityFuelfillBarcodeBinding((RelativeLayout) rootView, RowBeforeReading,
          btnScanMachine, btnScanTank, button1, edAfterReading, edDateDay, edDateMonth, edDateYear,
          edExternalName, edHoursValue, edMachineNameExternal, radioMachine, radioTank,
          spnExternalSource, spnFuelDestination, spnFuelSource, svMainScroll, tblDateButtons,
          tblDateEntry, tblDestination, tblMachineHours, tblRadioButtons, tblSource, tblTankInfo,
          textView2, textViewdt, tvHoursKm, tvMachineTank, tvPreviousHours, tvPumpBeforeReading,
          tvPumpReading, tvPumpReadingBef);
    }
    // id still holds the value from the failed lookup. getResourceName turns it into the
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind and both inflate methods declare nothing. A
    // layout missing any required id fails on the first binding rather than later when a field is
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
