/*
 * Holds typed references to the views of the activity_set_barcodes layout: a ScrollView, two
 * buttons, a text input, three Spinners and four labels. Either inflate method creates the tree
 * and delegates to bind. bind checks eleven IDs in a fixed order and passes the found views, with
 * the RelativeLayout root, to the private constructor. A missing view ends bind with a
 * NullPointerException that names it, so no partial binding is returned.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class ActivitySetBarcodesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView LVHomeMenu2;

  @NonNull
  public final Button btnScanBarcode;

  @NonNull
  public final Button button1;

  @NonNull
  public final EditText edBarcodeNumber;

  @NonNull
  public final Spinner spnBarcodeType;

  @NonNull
  public final Spinner spnMachineTank;

  @NonNull
  public final Spinner spnSite;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvItemSelect;

  @NonNull
  public final TextView tvSite;

  @NonNull
  public final TextView tvValue;

  /**
   * Called only from bind after every lookup has returned non-null, so each field is set once to a
   * real view.
   */
  private ActivitySetBarcodesBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView LVHomeMenu2, @NonNull Button btnScanBarcode, @NonNull Button button1,
      @NonNull EditText edBarcodeNumber, @NonNull Spinner spnBarcodeType,
      @NonNull Spinner spnMachineTank, @NonNull Spinner spnSite, @NonNull TextView textView2,
      @NonNull TextView tvItemSelect, @NonNull TextView tvSite, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.LVHomeMenu2 = LVHomeMenu2;
    this.btnScanBarcode = btnScanBarcode;
    this.button1 = button1;
    this.edBarcodeNumber = edBarcodeNumber;
    this.spnBarcodeType = spnBarcodeType;
    this.spnMachineTank = spnMachineTank;
    this.spnSite = spnSite;
    this.textView2 = textView2;
    this.tvItemSelect = tvItemSelect;
    this.tvSite = tvSite;
    this.tvValue = tvValue;
  }

  /**
   * Returns the stored root, the same object bind was given.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is inflated without a parent's layout params and left detached.
   */
  @NonNull
  public static ActivitySetBarcodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params. Attachment is done afterwards
   * with addView and requires parent to be non-null.
   */
  @NonNull
  public static ActivitySetBarcodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_barcodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBarcodesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break exits here with id naming the failed lookup, and the IDs after it are not checked.
    missingId: {
      id = R.id.LVHomeMenu2;
      ScrollView LVHomeMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (LVHomeMenu2 == null) {
        break missingId;
      }

      id = R.id.btnScanBarcode;
      Button btnScanBarcode = ViewBindings.findChildViewById(rootView, id);
      if (btnScanBarcode == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.edBarcodeNumber;
      EditText edBarcodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (edBarcodeNumber == null) {
        break missingId;
      }

      id = R.id.spnBarcodeType;
      Spinner spnBarcodeType = ViewBindings.findChildViewById(rootView, id);
      if (spnBarcodeType == null) {
        break missingId;
      }

      id = R.id.spnMachineTank;
      Spinner spnMachineTank = ViewBindings.findChildViewById(rootView, id);
      if (spnMachineTank == null) {
        break missingId;
      }

      id = R.id.spnSite;
      Spinner spnSite = ViewBindings.findChildViewById(rootView, id);
      if (spnSite == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvItemSelect;
      TextView tvItemSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSelect == null) {
        break missingId;
      }

      id = R.id.tvSite;
      TextView tvSite = ViewBindings.findChildViewById(rootView, id);
      if (tvSite == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all children are found; a root of another
      // class throws ClassCastException.
      return new ActivitySetBarcodesBinding((RelativeLayout) rootView, LVHomeMenu2, btnScanBarcode,
          button1, edBarcodeNumber, spnBarcodeType, spnMachineTank, spnSite, textView2,
          tvItemSelect, tvSite, tvValue);
    }
    // getResourceName resolves the ID against the root's resources, e.g.
    // "com.garnotro.osha:id/spnSite".
    String missingId = rootView.getResources().getResourceName(id);
    // The first missing child in lookup order wins: if button1 and tvValue were both absent, only
    // button1 is named, because it is checked earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
