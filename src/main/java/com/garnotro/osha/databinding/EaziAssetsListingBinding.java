/*
 * Binds twelve views of the eazi_assets_listing layout under a RelativeLayout root: three
 * LinearLayout containers and nine text views. Both inflate() overloads route through bind().
 * bind() finds each view by id in a fixed order and passes all twelve to the private constructor,
 * or throws naming the first id it could not find. Because the constructor is private, every
 * instance has all fields set and non-null.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class EaziAssetsListingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linCustomerInfo;

  @NonNull
  public final LinearLayout linLoadPDI;

  @NonNull
  public final LinearLayout linServiceInfo;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvColorBorder;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvLastEngine;

  @NonNull
  public final TextView tvLastHydraulic;

  @NonNull
  public final TextView tvLastPDI;

  @NonNull
  public final TextView tvLastSignIn;

  @NonNull
  public final TextView tvLastSignOut;

  @NonNull
  public final TextView tvLocationName;

  /**
   * Nine parameters share the TextView type, so swapping two of them would still compile but bind
   * the wrong views; keep this order in step with the constructor call in bind().
   */
  private EaziAssetsListingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linCustomerInfo, @NonNull LinearLayout linLoadPDI,
      @NonNull LinearLayout linServiceInfo, @NonNull TextView tvColor,
      @NonNull TextView tvColorBorder, @NonNull TextView tvItemName, @NonNull TextView tvLastEngine,
      @NonNull TextView tvLastHydraulic, @NonNull TextView tvLastPDI,
      @NonNull TextView tvLastSignIn, @NonNull TextView tvLastSignOut,
      @NonNull TextView tvLocationName) {
    this.rootView = rootView;
    this.linCustomerInfo = linCustomerInfo;
    this.linLoadPDI = linLoadPDI;
    this.linServiceInfo = linServiceInfo;
    this.tvColor = tvColor;
    this.tvColorBorder = tvColorBorder;
    this.tvItemName = tvItemName;
    this.tvLastEngine = tvLastEngine;
    this.tvLastHydraulic = tvLastHydraulic;
    this.tvLastPDI = tvLastPDI;
    this.tvLastSignIn = tvLastSignIn;
    this.tvLastSignOut = tvLastSignOut;
    this.tvLocationName = tvLocationName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EaziAssetsListingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params. When the root will sit in a container that
    // adds its own children, such as a list, pass that container and false to the three-argument
    // form instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaziAssetsListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params of parent's type while
    // returning the layout root itself, not parent.
    View root = inflater.inflate(R.layout.eazi_assets_listing, parent, false);
    // Adding by hand is skipped when the flag is false, which is what a container that attaches
    // children itself needs; true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaziAssetsListingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // All twelve lookups run before anything is built, so a layout missing only tvLocationName
    // still completes eleven successful searches before failing.
    missingId: {
      id = R.id.linCustomerInfo;
      LinearLayout linCustomerInfo = ViewBindings.findChildViewById(rootView, id);
      if (linCustomerInfo == null) {
        break missingId;
      }

      id = R.id.linLoadPDI;
      LinearLayout linLoadPDI = ViewBindings.findChildViewById(rootView, id);
      if (linLoadPDI == null) {
        break missingId;
      }

      id = R.id.linServiceInfo;
      LinearLayout linServiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (linServiceInfo == null) {
        break missingId;
      }

      id = R.id.tvColor;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tvColorBorder;
      TextView tvColorBorder = ViewBindings.findChildViewById(rootView, id);
      if (tvColorBorder == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvLastEngine;
      TextView tvLastEngine = ViewBindings.findChildViewById(rootView, id);
      if (tvLastEngine == null) {
        break missingId;
      }

      id = R.id.tvLastHydraulic;
      TextView tvLastHydraulic = ViewBindings.findChildViewById(rootView, id);
      if (tvLastHydraulic == null) {
        break missingId;
      }

      id = R.id.tvLastPDI;
      TextView tvLastPDI = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPDI == null) {
        break missingId;
      }

      id = R.id.tvLastSignIn;
      TextView tvLastSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSignIn == null) {
        break missingId;
      }

      id = R.id.tvLastSignOut;
      TextView tvLastSignOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSignOut == null) {
        break missingId;
      }

      id = R.id.tvLocationName;
      TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; the twelve found views go in the same
      // order they were looked up.
      return new EaziAssetsListingBinding((RelativeLayout) rootView, linCustomerInfo, linLoadPDI,
          linServiceInfo, tvColor, tvColorBorder, tvItemName, tvLastEngine, tvLastHydraulic,
          tvLastPDI, tvLastSignIn, tvLastSignOut, tvLocationName);
    }
    // Reached only by a break, with id naming the failed lookup, so a missing tvLastPDI yields a
    // message ending in its resource entry name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
