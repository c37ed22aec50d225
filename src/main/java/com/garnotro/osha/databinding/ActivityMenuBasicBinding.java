/*
 * Binds the views of the activity_menu_basic layout to typed final fields, so callers can reach
 * its scroll view, eight buttons, a text view and an image view without doing their own lookups.
 * Both inflate overloads build the layout and hand the root to bind. bind finds each of the eleven
 * views by id under that root and builds the holder only when every one is present. Otherwise it
 * throws, naming the first id it could not find.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class ActivityMenuBasicBinding implements ViewBinding {
/**
 * Kept private and reachable only through getRoot. It is the outermost view, and every bound field
 * was found beneath it.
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
public final TextView tvHeadText;
/**
 * Despite the tv prefix this is an ImageView, because bind assigns the lookup result to an
 * ImageView variable.
 */
@NonNull
public final ImageView tvHeading;

/**
 * Private, so bind is the only way to get an instance, and every field it receives has already
 * been checked non-null.
 */
private ActivityMenuBasicBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView LVHomeMenu2,
        @NonNull Button btnA, @NonNull Button btnB, @NonNull Button btnC, @NonNull Button btnD,
        @NonNull Button btnE, @NonNull Button btnF, @NonNull Button btnG, @NonNull Button btnH,
        @NonNull TextView tvHeadText, @NonNull ImageView tvHeading) {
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
    this.tvHeadText = tvHeadText;
    this.tvHeading = tvHeading;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityMenuBasicBinding inflate(@NonNull LayoutInflater inflater) {
  // Passes a null parent and no attaching, so the caller must place getRoot() into a window or
  // container itself.
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityMenuBasicBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Always inflates with attachToRoot false, so the inflated root comes back rather than the
  // parent. A non-null parent still lets LayoutInflater give the root matching layout params.
  View root = inflater.inflate(R.layout.activity_menu_basic, parent, false);
  // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityMenuBasicBinding bind(@NonNull View rootView) {
  // Each lookup assigns id first, so after any break this variable still holds the id that was not
  // found.
  int id;
  // Any failed lookup leaves this labelled block and drops to the error path. Lookups run in field
  // order, so if both btnC and tvHeading are absent, btnC is the one reported.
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

    id = R.id.tvHeadText;
    TextView tvHeadText = ViewBindings.findChildViewById(rootView, id);
    if (tvHeadText == null) {
      break missingId;
    }

    id = R.id.tvHeading;
    ImageView tvHeading = ViewBindings.findChildViewById(rootView, id);
    if (tvHeading == null) {
      break missingId;
    }

    // Reached only after all eleven lookups succeed. The cast throws ClassCastException if the
    // root is not a RelativeLayout.
    return new ActivityMenuBasicBinding((RelativeLayout) rootView, LVHomeMenu2, btnA, btnB, btnC,
        btnD, btnE, btnF, btnG, btnH, tvHeadText, tvHeading);
  }
  // Converts the numeric id to its resource name so the exception message names the missing view
  // rather than showing a bare integer.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
