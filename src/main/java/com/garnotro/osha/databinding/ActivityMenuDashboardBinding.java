/*
 * Holds typed references to the twenty-one views of the activity_menu_dashboard layout: a scroll
 * view, twelve buttons, a GIF view, an image view, a progress bar, a swipe-to-refresh container
 * and four text views. Either inflate overload creates the layout and passes its root to bind.
 * bind looks up each view by id in a fixed order and stops at the first one that is absent. It
 * throws a NullPointerException carrying that id's resource name, and on success wraps everything
 * in one immutable holder. Callers then reach views through the public fields and the root through
 * getRoot.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityMenuDashboardBinding implements ViewBinding {
/**
 * Only exposed through getRoot. All twenty-one public views were found somewhere under it.
 */
@NonNull
private final RelativeLayout rootView;
@NonNull
public final ScrollView LVHomeMenu2;
@NonNull
public final Button btnA;
@NonNull
public final Button btnB;
@NonNull
public final Button btnC;
@NonNull
public final Button btnD;
@NonNull
public final Button btnE;
@NonNull
public final Button btnF;
@NonNull
public final Button btnG;
@NonNull
public final Button btnH;
@NonNull
public final Button btnI;
@NonNull
public final Button btnReportFault;
@NonNull
public final Button btnSync;
@NonNull
public final Button btnUpdate;
/**
 * A GifImageView from the android-gif-drawable library, not a plain ImageView, so the layout must
 * use that class at this id.
 */
@NonNull
public final GifImageView imgExcavator;
@NonNull
public final ImageView imgTakePhoto;
@NonNull
public final ProgressBar pbCircular;
/**
 * An AndroidX SwipeRefreshLayout. The lookup in bind requires exactly this type, or a subclass, at
 * the pullToRefresh id.
 */
@NonNull
public final SwipeRefreshLayout pullToRefresh;
@NonNull
public final TextView tvCompanyName;
@NonNull
public final TextView tvOutbox;
@NonNull
public final TextView tvSyncDetails;
@NonNull
public final TextView tvWarningBanner;

private ActivityMenuDashboardBinding(@NonNull RelativeLayout rootView,
        @NonNull ScrollView LVHomeMenu2, @NonNull Button btnA, @NonNull Button btnB,
        @NonNull Button btnC, @NonNull Button btnD, @NonNull Button btnE,
        @NonNull Button btnF, @NonNull Button btnG, @NonNull Button btnH, @NonNull Button btnI,
        @NonNull Button btnReportFault, @NonNull Button btnSync, @NonNull Button btnUpdate,
        @NonNull GifImageView imgExcavator, @NonNull ImageView imgTakePhoto,
        @NonNull ProgressBar pbCircular, @NonNull SwipeRefreshLayout pullToRefresh,
        @NonNull TextView tvCompanyName, @NonNull TextView tvOutbox,
        @NonNull TextView tvSyncDetails, @NonNull TextView tvWarningBanner) {
    this.rootView = rootView;
    this.LVHomeMenu2 = LVHomeMenu2;
    this.btnA = btnA;
    this.btnB = btnB;
    this.btnC = btnC;
    this.btnD = btnD;
    this.btnE = btnE;
    this.btnF = btnF;
    this.btnG = btnG;
    this.btnH = btnH;
    this.btnI = btnI;
    this.btnReportFault = btnReportFault;
    this.btnSync = btnSync;
    this.btnUpdate = btnUpdate;
    this.imgExcavator = imgExcavator;
    this.imgTakePhoto = imgTakePhoto;
    this.pbCircular = pbCircular;
    this.pullToRefresh = pullToRefresh;
    this.tvCompanyName = tvCompanyName;
    this.tvOutbox = tvOutbox;
    this.tvSyncDetails = tvSyncDetails;
    this.tvWarningBanner = tvWarningBanner;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityMenuDashboardBinding inflate(@NonNull LayoutInflater inflater) {
  // Shorthand with no parent and no attaching. The returned root has no parent until the caller
  // adds it, for example through setContentView(getRoot()).
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityMenuDashboardBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflation never attaches here, even when attachToParent is true, because attaching is done
  // separately below. The parent is still passed so LayoutInflater can create layout params suited
  // to it.
  View root = inflater.inflate(R.layout.activity_menu_dashboard, parent, false);
  // A true attachToParent with a null parent fails at addView with NullPointerException, so the
  // two arguments must agree.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityMenuDashboardBinding bind(@NonNull View rootView) {
  // Shared by every lookup step and updated just before each search, so the error path after the
  // block knows which id failed.
  int id;
  // Breaking out of this label skips the construction call and goes straight to building the
  // error. If btnSync and tvOutbox are both missing, btnSync is checked first and reported.
  missingId: {
    id = R.id.LVHomeMenu2;
    ScrollView LVHomeMenu2 = ViewBindings.findChildViewById(rootView, id);
    if (LVHomeMenu2 == null) {
      break missingId;
    }

    id = R.id.btnA;
    Button btnA = ViewBindings.findChildViewById(rootView, id);
    if (btnA == null) {
      break missingId;
    }

    id = R.id.btnB;
    Button btnB = ViewBindings.findChildViewById(rootView, id);
    if (btnB == null) {
      break missingId;
    }

    id = R.id.btnC;
    Button btnC = ViewBindings.findChildViewById(rootView, id);
    if (btnC == null) {
      break missingId;
    }

    id = R.id.btnD;
    Button btnD = ViewBindings.findChildViewById(rootView, id);
    if (btnD == null) {
      break missingId;
    }

    id = R.id.btnE;
    Button btnE = ViewBindings.findChildViewById(rootView, id);
    if (btnE == null) {
      break missingId;
    }

    id = R.id.btnF;
    Button btnF = ViewBindings.findChildViewById(rootView, id);
    if (btnF == null) {
      break missingId;
    }

    id = R.id.btnG;
    Button btnG = ViewBindings.findChildViewById(rootView, id);
    if (btnG == null) {
      break missingId;
    }

    id = R.id.btnH;
    Button btnH = ViewBindings.findChildViewById(rootView, id);
    if (btnH == null) {
      break missingId;
    }

    id = R.id.btnI;
    Button btnI = ViewBindings.findChildViewById(rootView, id);
    if (btnI == null) {
      break missingId;
    }

    id = R.id.btnReportFault;
    Button btnReportFault = ViewBindings.findChildViewById(rootView, id);
    if (btnReportFault == null) {
      break missingId;
    }

    id = R.id.btnSync;
    Button btnSync = ViewBindings.findChildViewById(rootView, id);
    if (btnSync == null) {
      break missingId;
    }

    id = R.id.btnUpdate;
    Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
    if (btnUpdate == null) {
      break missingId;
    }

    id = R.id.imgExcavator;
    // findChildViewById is generic, so assigning its result to a GifImageView casts it. A view of
    // an unrelated class at this id throws ClassCastException here rather than taking the
    // missing-view path.
    GifImageView imgExcavator = ViewBindings.findChildViewById(rootView, id);
    if (imgExcavator == null) {
      break missingId;
    }

    id = R.id.imgTakePhoto;
    ImageView imgTakePhoto = ViewBindings.findChildViewById(rootView, id);
    if (imgTakePhoto == null) {
      break missingId;
    }

    id = R.id.pbCircular;
    ProgressBar pbCircular = ViewBindings.findChildViewById(rootView, id);
    if (pbCircular == null) {
      break missingId;
    }

    id = R.id.pullToRefresh;
    SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
    if (pullToRefresh == null) {
      break missingId;
    }

    id = R.id.tvCompanyName;
    TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
    if (tvCompanyName == null) {
      break missingId;
    }

    id = R.id.tvOutbox;
    TextView tvOutbox = ViewBindings.findChildViewById(rootView, id);
    if (tvOutbox == null) {
      break missingId;
    }

    id = R.id.tvSyncDetails;
    TextView tvSyncDetails = ViewBindings.findChildViewById(rootView, id);
    if (tvSyncDetails == null) {
      break missingId;
    }

    id = R.id.tvWarningBanner;
    TextView tvWarningBanner = ViewBindings.findChildViewById(rootView, id);
    if (tvWarningBanner == null) {
      break missingId;
    }

    // Reached only when all twenty-one views resolved. The root is cast to RelativeLayout, so a
    // different root type fails with ClassCastException.
    return new ActivityMenuDashboardBinding((RelativeLayout) rootView, LVHomeMenu2, btnA, btnB,
        btnC, btnD, btnE, btnF, btnG, btnH, btnI, btnReportFault, btnSync, btnUpdate, imgExcavator,
        imgTakePhoto, pbCircular, pullToRefresh, tvCompanyName, tvOutbox, tvSyncDetails,
        tvWarningBanner);
  }
  // getResourceName yields the package-qualified name of the missing id for a readable message.
  // The label and this local share the name missingId without clashing, because labels and
  // variables live in separate namespaces.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
