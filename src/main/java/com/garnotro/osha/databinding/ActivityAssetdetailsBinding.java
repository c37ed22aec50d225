/*
 * Inflates or wraps the activity_assetdetails layout and exposes sixteen of its views, plus the
 * RelativeLayout root, as typed final fields. Both inflate overloads end in bind, which looks up
 * every required view by id in a fixed order and only then calls the private constructor. A
 * returned object therefore never holds a null view. If any lookup fails, bind throws a
 * NullPointerException naming the first missing id instead of returning a partly filled object.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class ActivityAssetdetailsBinding implements ViewBinding {
  /**
   * Root of the layout, kept private so callers reach it through getRoot(); it is typed
   * RelativeLayout because bind casts the given root view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A ScrollView looked up by R.id.LVHomeMenu2; like every public field here it is set once in the
   * constructor and is never null.
   */
  @NonNull
  public final ScrollView LVHomeMenu2;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final ListView lvTable;

  @NonNull
  public final Spinner spnTableHeadings;

  @NonNull
  public final TableLayout tlMachineInfo;

  /**
   * The field name drops the underscore of its id: bind finds this view by
   * R.id.tvFleetNumber_Display, so searching the layout for the field name will not find it.
   */
  @NonNull
  public final TextView tvFleetNumberDisplay;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvHoursDisplay;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvLoadTest;

  @NonNull
  public final TextView tvLoadTestHeading;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationHeading;

  @NonNull
  public final TextView tvPDI;

  @NonNull
  public final TextView tvPDIHeading;

  @NonNull
  public final TextView tvStatusColo;

  private ActivityAssetdetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView LVHomeMenu2, @NonNull Button btnRefresh, @NonNull ListView lvTable,
      @NonNull Spinner spnTableHeadings, @NonNull TableLayout tlMachineInfo,
      @NonNull TextView tvFleetNumberDisplay, @NonNull TextView tvHours,
      @NonNull TextView tvHoursDisplay, @NonNull TextView tvItemName, @NonNull TextView tvLoadTest,
      @NonNull TextView tvLoadTestHeading, @NonNull TextView tvLocation,
      @NonNull TextView tvLocationHeading, @NonNull TextView tvPDI, @NonNull TextView tvPDIHeading,
      @NonNull TextView tvStatusColo) {
    this.rootView = rootView;
    this.LVHomeMenu2 = LVHomeMenu2;
    this.btnRefresh = btnRefresh;
    this.lvTable = lvTable;
    this.spnTableHeadings = spnTableHeadings;
    this.tlMachineInfo = tlMachineInfo;
    this.tvFleetNumberDisplay = tvFleetNumberDisplay;
    this.tvHours = tvHours;
    this.tvHoursDisplay = tvHoursDisplay;
    this.tvItemName = tvItemName;
    this.tvLoadTest = tvLoadTest;
    this.tvLoadTestHeading = tvLoadTestHeading;
    this.tvLocation = tvLocation;
    this.tvLocationHeading = tvLocationHeading;
    this.tvPDI = tvPDI;
    this.tvPDIHeading = tvPDIHeading;
    this.tvStatusColo = tvStatusColo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, which is either the view inflate created
    // or the one a caller passed to bind directly.
    return rootView;
  }

  @NonNull
  public static ActivityAssetdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so it returns the new root rather than the parent;
    // parent only supplies layout parameters here, and attachment is done explicitly below, which
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_assetdetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAssetdetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores its id before searching, so on a break id holds exactly the view not found;
    // checks run top to bottom, so if btnRefresh and lvTable were both missing, only
    // R.id.btnRefresh would be reported.
    missingId: {
      id = R.id.LVHomeMenu2;
      // The lookup's generic result is assigned to the declared type, so a view with this id but a
      // different class fails with a ClassCastException rather than the missing-view error.
      ScrollView LVHomeMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (LVHomeMenu2 == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.lvTable;
      ListView lvTable = ViewBindings.findChildViewById(rootView, id);
      if (lvTable == null) {
        break missingId;
      }

      id = R.id.spnTableHeadings;
      Spinner spnTableHeadings = ViewBindings.findChildViewById(rootView, id);
      if (spnTableHeadings == null) {
        break missingId;
      }

      id = R.id.tlMachineInfo;
      TableLayout tlMachineInfo = ViewBindings.findChildViewById(rootView, id);
      if (tlMachineInfo == null) {
        break missingId;
      }

      id = R.id.tvFleetNumber_Display;
      TextView tvFleetNumberDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvFleetNumberDisplay == null) {
        break missingId;
      }

      id = R.id.tvHours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tvHoursDisplay;
      TextView tvHoursDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvHoursDisplay == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvLoadTest;
      TextView tvLoadTest = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadTest == null) {
        break missingId;
      }

      id = R.id.tvLoadTestHeading;
      TextView tvLoadTestHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadTestHeading == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvLocationHeading;
      TextView tvLocationHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationHeading == null) {
        break missingId;
      }

      id = R.id.tvPDI;
      TextView tvPDI = ViewBindings.findChildViewById(rootView, id);
      if (tvPDI == null) {
        break missingId;
      }

      id = R.id.tvPDIHeading;
      TextView tvPDIHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvPDIHeading == null) {
        break missingId;
      }

      id = R.id.tvStatusColo;
      TextView tvStatusColo = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusColo == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; the cast requires rootView itself to
      // be a RelativeLayout, otherwise a ClassCastException is thrown here.
      return new ActivityAssetdetailsBinding((RelativeLayout) rootView, LVHomeMenu2, btnRefresh,
          lvTable, spnTableHeadings, tlMachineInfo, tvFleetNumberDisplay, tvHours, tvHoursDisplay,
          tvItemName, tvLoadTest, tvLoadTestHeading, tvLocation, tvLocationHeading, tvPDI,
          tvPDIHeading, tvStatusColo);
    }
    // Turns the numeric id left by the failing step into its resource name, in package:type/entry
    // form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries that resource name so the failing layout entry can be identified from
    // the exception alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
