/*
 * Wraps the views of the activity_machinedetails layout in one object whose final fields give
 * typed access to each named child, so callers avoid repeated id lookups and casts. Control runs
 * from either inflate overload into bind, which looks up every required view by id in a fixed
 * order and stops at the first one not found. On success bind passes all references to the private
 * constructor, which stores them once. On a missing view it throws instead of returning a partly
 * filled object. A caller must get an instance from inflate or bind before touching any field, and
 * getRoot hands back the top view to install or attach.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

/**
 * Holds one reference per required view plus the root, all final and non-null once construction
 * finishes; an instance can only come from bind, because the constructor is private.
 */
public final class ActivityMachinedetailsBinding implements ViewBinding {
  /**
   * The layout's top view, kept as a RelativeLayout because bind casts the passed root to that
   * type; getRoot returns it, so it is what an activity or parent shows.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A scroll container found by id under the root; its field keeps the id's exact spelling,
   * capital letters included.
   */
  @NonNull
  public final ScrollView LVHomeMenu2;

  @NonNull
  public final Button btnBreakdown;

  @NonNull
  public final Button btnDocuments;

  @NonNull
  public final Button btnFaultHistory;

  @NonNull
  public final Button btnFillFuel;

  @NonNull
  public final Button btnFluidSamples;

  @NonNull
  public final Button btnFuelUsageHist;

  @NonNull
  public final Button btnImages;

  @NonNull
  public final Button btnInspections;

  @NonNull
  public final Button btnLogService;

  @NonNull
  public final Button btnMachineChecklist;

  @NonNull
  public final Button btnPartHistory;

  @NonNull
  public final Button btnPrestartHistory;

  @NonNull
  public final Button btnReplacePart;

  @NonNull
  public final Button btnServiceHistory;

  @NonNull
  public final Button btnServiceSchedule;

  @NonNull
  public final Button btnStartPrestart;

  @NonNull
  public final CardView myCardView;

  /**
   * A SwipeRefreshLayout found under the root; code using this binding can attach its refresh
   * listener here without a cast.
   */
  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  /**
   * One of the TableRow fields with the tlAction prefix; bind requires every one of them, so the
   * layout must declare each id even if a row is later hidden.
   */
  @NonNull
  public final TableRow tlActionB2;

  @NonNull
  public final TableRow tlActionB2A;

  @NonNull
  public final TableRow tlActionB3;

  @NonNull
  public final TableRow tlActionB4;

  @NonNull
  public final TableRow tlActionB5;

  @NonNull
  public final TableRow tlActionB6;

  @NonNull
  public final TableRow tlActionB7;

  @NonNull
  public final TableRow tlActionButtons;

  /**
   * The TableLayout found by id tlMachineInfo under the root; its type comes from the declared
   * field, so a view of another type under that id would fail in bind with a ClassCastException.
   */
  @NonNull
  public final TableLayout tlMachineInfo;

  @NonNull
  public final TextView tvAquiredDateH;

  @NonNull
  public final TextView tvDateAquired;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEngine;

  @NonNull
  public final TextView tvEngineNumber;

  /**
   * Despite the tv prefix this and the other tvExtra fields through tvExtra9 are typed TableRow,
   * not TextView, so callers treat them as rows and cannot set text on them directly.
   */
  @NonNull
  public final TableRow tvExtra1;

  @NonNull
  public final TableRow tvExtra2;

  @NonNull
  public final TableRow tvExtra3;

  @NonNull
  public final TableRow tvExtra4;

  @NonNull
  public final TableRow tvExtra5;

  @NonNull
  public final TableRow tvExtra6;

  @NonNull
  public final TableRow tvExtra7;

  @NonNull
  public final TableRow tvExtra8;

  @NonNull
  public final TableRow tvExtra9;

  /**
   * Bound from the resource id tvFleetNumber_Display; the field name drops the underscore, so a
   * search for the id will not find this field by exact text.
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
  public final TextView tvMake;

  @NonNull
  public final TextView tvMakeH;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvModelH;

  @NonNull
  public final TextView tvNumberP;

  @NonNull
  public final TextView tvNumberPlate;

  @NonNull
  public final TextView tvOpDriver;

  @NonNull
  public final TextView tvOpDriverH;

  @NonNull
  public final TextView tvPDI;

  @NonNull
  public final TextView tvPDIHeading;

  @NonNull
  public final TextView tvRegNumber;

  @NonNull
  public final TextView tvRegNumberH;

  @NonNull
  public final TextView tvSerialDisplay;

  @NonNull
  public final TextView tvSerialNumber;

  /**
   * Bound from the id tvStatusColo exactly as spelled; renaming either the id or the field alone
   * breaks the lookup in bind.
   */
  @NonNull
  public final TextView tvStatusColo;

  @NonNull
  public final TextView tvViewMoreInfo;

  @NonNull
  public final TextView tvVin;

  @NonNull
  public final TextView tvVinNumber;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument can be null here. Many
   * neighbouring parameters share a type, such as the run of Button and TextView arguments, so a
   * swap in the call order would still compile and would bind the wrong view to a field.
   */
  private ActivityMachinedetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView LVHomeMenu2, @NonNull Button btnBreakdown, @NonNull Button btnDocuments,
      @NonNull Button btnFaultHistory, @NonNull Button btnFillFuel, @NonNull Button btnFluidSamples,
      @NonNull Button btnFuelUsageHist, @NonNull Button btnImages, @NonNull Button btnInspections,
      @NonNull Button btnLogService, @NonNull Button btnMachineChecklist,
      @NonNull Button btnPartHistory, @NonNull Button btnPrestartHistory,
      @NonNull Button btnReplacePart, @NonNull Button btnServiceHistory,
      @NonNull Button btnServiceSchedule, @NonNull Button btnStartPrestart,
      @NonNull CardView myCardView, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull TableRow tlActionB2, @NonNull TableRow tlActionB2A, @NonNull TableRow tlActionB3,
      @NonNull TableRow tlActionB4, @NonNull TableRow tlActionB5, @NonNull TableRow tlActionB6,
      @NonNull TableRow tlActionB7, @NonNull TableRow tlActionButtons,
      @NonNull TableLayout tlMachineInfo, @NonNull TextView tvAquiredDateH,
      @NonNull TextView tvDateAquired, @NonNull TextView tvDesc, @NonNull TextView tvDescription,
      @NonNull TextView tvEngine, @NonNull TextView tvEngineNumber, @NonNull TableRow tvExtra1,
      @NonNull TableRow tvExtra2, @NonNull TableRow tvExtra3, @NonNull TableRow tvExtra4,
      @NonNull TableRow tvExtra5, @NonNull TableRow tvExtra6, @NonNull TableRow tvExtra7,
      @NonNull TableRow tvExtra8, @NonNull TableRow tvExtra9, @NonNull TextView tvFleetNumberDisplay,
      @NonNull TextView tvHours, @NonNull TextView tvHoursDisplay, @NonNull TextView tvItemName,
      @NonNull TextView tvLoadTest, @NonNull TextView tvLoadTestHeading,
      @NonNull TextView tvLocation, @NonNull TextView tvLocationHeading, @NonNull TextView tvMake,
      @NonNull TextView tvMakeH, @NonNull TextView tvModel, @NonNull TextView tvModelH,
      @NonNull TextView tvNumberP, @NonNull TextView tvNumberPlate, @NonNull TextView tvOpDriver,
      @NonNull TextView tvOpDriverH, @NonNull TextView tvPDI, @NonNull TextView tvPDIHeading,
      @NonNull TextView tvRegNumber, @NonNull TextView tvRegNumberH,
      @NonNull TextView tvSerialDisplay, @NonNull TextView tvSerialNumber,
      @NonNull TextView tvStatusColo, @NonNull TextView tvViewMoreInfo, @NonNull TextView tvVin,
      @NonNull TextView tvVinNumber) {
    // Plain field stores with no checks or copies; each field keeps the exact object found in the
    // view tree, so changes made through a field show up on screen.
    this.rootView = rootView;
    this.LVHomeMenu2 = LVHomeMenu2;
    this.btnBreakdown = btnBreakdown;
    this.btnDocuments = btnDocuments;
    this.btnFaultHistory = btnFaultHistory;
    this.btnFillFuel = btnFillFuel;
    this.btnFluidSamples = btnFluidSamples;
    this.btnFuelUsageHist = btnFuelUsageHist;
    this.btnImages = btnImages;
    this.btnInspections = btnInspections;
    this.btnLogService = btnLogService;
    this.btnMachineChecklist = btnMachineChecklist;
    this.btnPartHistory = btnPartHistory;
    this.btnPrestartHistory = btnPrestartHistory;
    this.btnReplacePart = btnReplacePart;
    this.btnServiceHistory = btnServiceHistory;
    this.btnServiceSchedule = btnServiceSchedule;
    this.btnStartPrestart = btnStartPrestart;
    this.myCardView = myCardView;
    this.pullToRefresh = pullToRefresh;
    this.tlActionB2 = tlActionB2;
    this.tlActionB2A = tlActionB2A;
    this.tlActionB3 = tlActionB3;
    this.tlActionB4 = tlActionB4;
    this.tlActionB5 = tlActionB5;
    this.tlActionB6 = tlActionB6;
    this.tlActionB7 = tlActionB7;
    this.tlActionButtons = tlActionButtons;
    this.tlMachineInfo = tlMachineInfo;
    this.tvAquiredDateH = tvAquiredDateH;
    this.tvDateAquired = tvDateAquired;
    this.tvDesc = tvDesc;
    this.tvDescription = tvDescription;
    this.tvEngine = tvEngine;
    this.tvEngineNumber = tvEngineNumber;
    this.tvExtra1 = tvExtra1;
    this.tvExtra2 = tvExtra2;
    this.tvExtra3 = tvExtra3;
    this.tvExtra4 = tvExtra4;
    this.tvExtra5 = tvExtra5;
    this.tvExtra6 = tvExtra6;
    this.tvExtra7 = tvExtra7;
    this.tvExtra8 = tvExtra8;
    this.tvExtra9 = tvExtra9;
    this.tvFleetNumberDisplay = tvFleetNumberDisplay;
    this.tvHours = tvHours;
    this.tvHoursDisplay = tvHoursDisplay;
    this.tvItemName = tvItemName;
    this.tvLoadTest = tvLoadTest;
    this.tvLoadTestHeading = tvLoadTestHeading;
    this.tvLocation = tvLocation;
    this.tvLocationHeading = tvLocationHeading;
    this.tvMake = tvMake;
    this.tvMakeH = tvMakeH;
    this.tvModel = tvModel;
    this.tvModelH = tvModelH;
    this.tvNumberP = tvNumberP;
    this.tvNumberPlate = tvNumberPlate;
    this.tvOpDriver = tvOpDriver;
    this.tvOpDriverH = tvOpDriverH;
    this.tvPDI = tvPDI;
    this.tvPDIHeading = tvPDIHeading;
    this.tvRegNumber = tvRegNumber;
    this.tvRegNumberH = tvRegNumberH;
    this.tvSerialDisplay = tvSerialDisplay;
    this.tvSerialNumber = tvSerialNumber;
    this.tvStatusColo = tvStatusColo;
    this.tvViewMoreInfo = tvViewMoreInfo;
    this.tvVin = tvVin;
    this.tvVinNumber = tvVinNumber;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, which lets callers use
   * RelativeLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. With a null parent the inflater cannot build layout params from the
   * root's layout attributes, so this form fits callers that install the root themselves, such as
   * passing getRoot to setContentView.
   */
  @NonNull
  public static ActivityMachinedetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it. When attachToParent is true, parent must be non-null,
   * because the parent is used directly in addView.
   */
  @NonNull
  public static ActivityMachinedetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflater returns the inflated root rather than the
    // parent. The parent still supplies layout params when it is non-null. Attaching manually on
    // the next lines keeps root pointing at the layout's own top view, which bind needs.
    View root = inflater.inflate(R.layout.activity_machinedetails, parent, false);
    if (attachToParent) {
      // Adds the already inflated root to the parent only after inflation is done; bind then runs
      // on root whether or not it was attached.
      parent.addView(root);
    }
    // Delegates all lookups to bind, so inflate and bind fail in the same way when a required id
    // is absent.
    return bind(root);
  }

  /**
   * Looks up each required view by id from rootView down. The found view is assigned to a variable
   * of the expected type, so a view of the wrong class under an id throws ClassCastException.
   * rootView itself must be a RelativeLayout, and that cast happens only after every lookup
   * succeeds.
   */
  @NonNull
  public static ActivityMachinedetailsBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress. After a break it still holds the id that failed,
    // which is how the error message names the right view.
    int id;
    // Labeled block used as an early exit: any null result breaks out past the return statement at
    // the end, straight to the error code below. Normal completion of the block never happens,
    // because its last statement returns.
    missingId: {
      id = R.id.LVHomeMenu2;
      // First lookup. findChildViewById returns null when no descendant has the id, and each null
      // check below turns that into a break. Order matters only for which missing id gets reported
      // first: if both LVHomeMenu2 and btnBreakdown were absent, the message would name
      // LVHomeMenu2.
      ScrollView LVHomeMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (LVHomeMenu2 == null) {
        break missingId;
      }

      // Same pattern as every step that follows: set id, look up, break on null. Adding a new
      // required view means adding one such step, a field, a constructor parameter and the
      // matching argument in the return call.
      id = R.id.btnBreakdown;
      Button btnBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (btnBreakdown == null) {
        break missingId;
      }

      id = R.id.btnDocuments;
      Button btnDocuments = ViewBindings.findChildViewById(rootView, id);
      if (btnDocuments == null) {
        break missingId;
      }

      id = R.id.btnFaultHistory;
      Button btnFaultHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnFaultHistory == null) {
        break missingId;
      }

      id = R.id.btnFillFuel;
      Button btnFillFuel = ViewBindings.findChildViewById(rootView, id);
      if (btnFillFuel == null) {
        break missingId;
      }

      id = R.id.btnFluidSamples;
      Button btnFluidSamples = ViewBindings.findChildViewById(rootView, id);
      if (btnFluidSamples == null) {
        break missingId;
      }

      id = R.id.btnFuelUsageHist;
      Button btnFuelUsageHist = ViewBindings.findChildViewById(rootView, id);
      if (btnFuelUsageHist == null) {
        break missingId;
      }

      id = R.id.btnImages;
      Button btnImages = ViewBindings.findChildViewById(rootView, id);
      if (btnImages == null) {
        break missingId;
      }

      id = R.id.btnInspections;
      Button btnInspections = ViewBindings.findChildViewById(rootView, id);
      if (btnInspections == null) {
        break missingId;
      }

      id = R.id.btnLogService;
      Button btnLogService = ViewBindings.findChildViewById(rootView, id);
      if (btnLogService == null) {
        break missingId;
      }

      id = R.id.btnMachineChecklist;
      Button btnMachineChecklist = ViewBindings.findChildViewById(rootView, id);
      if (btnMachineChecklist == null) {
        break missingId;
      }

      id = R.id.btnPartHistory;
      Button btnPartHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnPartHistory == null) {
        break missingId;
      }

      id = R.id.btnPrestartHistory;
      Button btnPrestartHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnPrestartHistory == null) {
        break missingId;
      }

      id = R.id.btnReplacePart;
      Button btnReplacePart = ViewBindings.findChildViewById(rootView, id);
      if (btnReplacePart == null) {
        break missingId;
      }

      id = R.id.btnServiceHistory;
      Button btnServiceHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnServiceHistory == null) {
        break missingId;
      }

      id = R.id.btnServiceSchedule;
      Button btnServiceSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnServiceSchedule == null) {
        break missingId;
      }

      id = R.id.btnStartPrestart;
      Button btnStartPrestart = ViewBindings.findChildViewById(rootView, id);
      if (btnStartPrestart == null) {
        break missingId;
      }

      id = R.id.myCardView;
      CardView myCardView = ViewBindings.findChildViewById(rootView, id);
      if (myCardView == null) {
        break missingId;
      }

      // The refresh layout must exist under the root like the others; if the layout wraps content
      // in it but the id is renamed, bind throws here rather than leaving pullToRefresh null.
      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.tlActionB2;
      TableRow tlActionB2 = ViewBindings.findChildViewById(rootView, id);
      if (tlActionB2 == null) {
        break missingId;
      }

      id = R.id.tlActionB2A;
      TableRow tlActionB2A = ViewBindings.findChildViewById(rootView, id);
      if (tlActionB2A == null) {
        break missingId;
      }

      id = R.id.tlActionB3;
      TableRow tlActionB3 = ViewBindings.findChildViewById(rootView, id);
      if (tlActionB3 == null) {
        break missingId;
      }

      id = R.id.tlActionB4;
      TableRow tlActionB4 = ViewBindings.findChildViewById(rootView, id);
      if (tlActionB4 == null) {
        break missingId;
      }

      id = R.id.tlActionB5;
      TableRow tlActionB5 = ViewBindings.findChildViewById(rootView, id);
      if (tlActionB5 == null) {
        break missingId;
      }

      id = R.id.tlActionB6;
      TableRow tlActionB6 = ViewBindings.findChildViewById(rootView, id);
      if (tlActionB6 == null) {
        break missingId;
      }

      id = R.id.tlActionB7;
      TableRow tlActionB7 = ViewBindings.findChildViewById(rootView, id);
      if (tlActionB7 == null) {
        break missingId;
      }

      id = R.id.tlActionButtons;
      TableRow tlActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (tlActionButtons == null) {
        break missingId;
      }

      // A TableLayout lookup. The same id used on a view of another type would pass the null check
      // but throw ClassCastException on assignment.
      id = R.id.tlMachineInfo;
      TableLayout tlMachineInfo = ViewBindings.findChildViewById(rootView, id);
      if (tlMachineInfo == null) {
        break missingId;
      }

      id = R.id.tvAquiredDateH;
      TextView tvAquiredDateH = ViewBindings.findChildViewById(rootView, id);
      if (tvAquiredDateH == null) {
        break missingId;
      }

      id = R.id.tvDateAquired;
      TextView tvDateAquired = ViewBindings.findChildViewById(rootView, id);
      if (tvDateAquired == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvEngine;
      TextView tvEngine = ViewBindings.findChildViewById(rootView, id);
      if (tvEngine == null) {
        break missingId;
      }

      id = R.id.tvEngineNumber;
      TextView tvEngineNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvEngineNumber == null) {
        break missingId;
      }

      // Looked up into a TableRow variable, matching the field type, so the view with id tvExtra1
      // must be a TableRow or a subclass of it.
      id = R.id.tvExtra1;
      TableRow tvExtra1 = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra1 == null) {
        break missingId;
      }

      id = R.id.tvExtra2;
      TableRow tvExtra2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra2 == null) {
        break missingId;
      }

      id = R.id.tvExtra3;
      TableRow tvExtra3 = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra3 == null) {
        break missingId;
      }

      id = R.id.tvExtra4;
      TableRow tvExtra4 = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra4 == null) {
        break missingId;
      }

      id = R.id.tvExtra5;
      TableRow tvExtra5 = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra5 == null) {
        break missingId;
      }

      id = R.id.tvExtra6;
      TableRow tvExtra6 = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra6 == null) {
        break missingId;
      }

      id = R.id.tvExtra7;
      TableRow tvExtra7 = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra7 == null) {
        break missingId;
      }

      id = R.id.tvExtra8;
      TableRow tvExtra8 = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra8 == null) {
        break missingId;
      }

      id = R.id.tvExtra9;
      TableRow tvExtra9 = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra9 == null) {
        break missingId;
      }

      // The only lookup here whose resource id differs in spelling from its variable: the id
      // carries an underscore that the variable drops.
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

      id = R.id.tvMake;
      TextView tvMake = ViewBindings.findChildViewById(rootView, id);
      if (tvMake == null) {
        break missingId;
      }

      id = R.id.tvMakeH;
      TextView tvMakeH = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeH == null) {
        break missingId;
      }

      id = R.id.tvModel;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tvModelH;
      TextView tvModelH = ViewBindings.findChildViewById(rootView, id);
      if (tvModelH == null) {
        break missingId;
      }

      id = R.id.tvNumberP;
      TextView tvNumberP = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberP == null) {
        break missingId;
      }

      id = R.id.tvNumberPlate;
      TextView tvNumberPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberPlate == null) {
        break missingId;
      }

      id = R.id.tvOpDriver;
      TextView tvOpDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvOpDriver == null) {
        break missingId;
      }

      id = R.id.tvOpDriverH;
      TextView tvOpDriverH = ViewBindings.findChildViewById(rootView, id);
      if (tvOpDriverH == null) {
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

      id = R.id.tvRegNumber;
      TextView tvRegNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRegNumber == null) {
        break missingId;
      }

      id = R.id.tvRegNumberH;
      TextView tvRegNumberH = ViewBindings.findChildViewById(rootView, id);
      if (tvRegNumberH == null) {
        break missingId;
      }

      id = R.id.tvSerialDisplay;
      TextView tvSerialDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialDisplay == null) {
        break missingId;
      }

      id = R.id.tvSerialNumber;
      TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      // Uses the id spelled tvStatusColo; the spelling must match the layout resource exactly or
      // this step breaks out and the error names this id.
      id = R.id.tvStatusColo;
      TextView tvStatusColo = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusColo == null) {
        break missingId;
      }

      id = R.id.tvViewMoreInfo;
      TextView tvViewMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMoreInfo == null) {
        break missingId;
      }

      id = R.id.tvVin;
      TextView tvVin = ViewBindings.findChildViewById(rootView, id);
      if (tvVin == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means all of the view references are
      // non-null.
      id = R.id.tvVinNumber;
      TextView tvVinNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVinNumber == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout only here, after all child lookups. A root of another
      // type passes every lookup and then throws ClassCastException at this point, not the
      // NullPointerException below. The argument order must match the constructor's parameter
      // order one for one.
      return new ActivityMachinedetailsBinding((RelativeLayout) rootView, LVHomeMenu2, btnBreakdown,
          btnDocuments, btnFaultHistory, btnFillFuel, btnFluidSamples, btnFuelUsageHist, btnImages,
          btnInspections, btnLogService, btnMachineChecklist, btnPartHistory, btnPrestartHistory,
          btnReplacePart, btnServiceHistory, btnServiceSchedule, btnStartPrestart, myCardView,
          pullToRefresh, tlActionB2, tlActionB2A, tlActionB3, tlActionB4, tlActionB5, tlActionB6,
          tlActionB7, tlActionButtons, tlMachineInfo, tvAquiredDateH, tvDateAquired, tvDesc,
          tvDescription, tvEngine, tvEngineNumber, tvExtra1, tvExtra2, tvExtra3, tvExtra4,
          tvExtra5, tvExtra6, tvExtra7, tvExtra8, tvExtra9, tvFleetNumberDisplay, tvHours,
          tvHoursDisplay, tvItemName, tvLoadTest, tvLoadTestHeading, tvLocation, tvLocationHeading,
          tvMake, tvMakeH, tvModel, tvModelH, tvNumberP, tvNumberPlate, tvOpDriver, tvOpDriverH,
          tvPDI, tvPDIHeading, tvRegNumber, tvRegNumberH, tvSerialDisplay, tvSerialNumber,
          tvStatusColo, tvViewMoreInfo, tvVin, tvVinNumber);
    }
    // Reached only through a break. getResourceName turns the integer id into its full resource
    // name, for example a name ending in id/btnImages when the btnImages lookup failed, so the
    // message is readable. It throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with a NullPointerException instead of returning null or a partial binding, which
    // keeps every public field's non-null annotation true for any instance that exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
