/*
 * Binds eleven views from R.layout.activity_maintenacealerts, plus its RelativeLayout root, to
 * final typed fields. The inflate methods build the tree and hand it to bind, and bind can also be
 * called directly on a tree that is already inflated. Lookups run in a fixed order, and the
 * binding is built only after every one of them returns a view. Otherwise bind throws, naming the
 * first id that was missing.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityMaintenacealertsBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind stores it only after casting the passed view to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView LVHomeMenu2;

  @NonNull
  public final Button btnDashboard;

  @NonNull
  public final Button btnSearchButton;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final GifImageView excavatorGIF;

  /**
   * The layout element with this id must be a SwipeRefreshLayout or a subclass, because the lookup
   * in bind casts to this type.
   */
  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final CheckBox rbshowhiddenMachines;

  @NonNull
  public final Spinner spinnerSelectSite;

  /**
   * Typed as TableLayout here, while ActivityMasteralertsBinding binds the same id as a
   * LinearLayout, so each layout declares it with its own class.
   */
  @NonNull
  public final TableLayout tblViewFilters;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView tvSite;

  /**
   * Private, so the only way to get an instance is bind, which passes views it has already checked
   * for null.
   */
  private ActivityMaintenacealertsBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView LVHomeMenu2, @NonNull Button btnDashboard, @NonNull Button btnSearchButton,
      @NonNull EditText editText1, @NonNull GifImageView excavatorGIF,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull CheckBox rbshowhiddenMachines,
      @NonNull Spinner spinnerSelectSite, @NonNull TableLayout tblViewFilters,
      @NonNull TextView textView16, @NonNull TextView tvSite) {
    this.rootView = rootView;
    this.LVHomeMenu2 = LVHomeMenu2;
    this.btnDashboard = btnDashboard;
    this.btnSearchButton = btnSearchButton;
    this.editText1 = editText1;
    this.excavatorGIF = excavatorGIF;
    this.pullToRefresh = pullToRefresh;
    this.rbshowhiddenMachines = rbshowhiddenMachines;
    this.spinnerSelectSite = spinnerSelectSite;
    this.tblViewFilters = tblViewFilters;
    this.textView16 = textView16;
    this.tvSite = tvSite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenacealertsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters are not resolved against a container, and the
    // root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenacealertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root and not the
    // parent. Attaching is then done by hand just below when requested.
    View root = inflater.inflate(R.layout.activity_maintenacealerts, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenacealertsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.LVHomeMenu2;
      ListView LVHomeMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (LVHomeMenu2 == null) {
        break missingId;
      }

      id = R.id.btnDashboard;
      Button btnDashboard = ViewBindings.findChildViewById(rootView, id);
      if (btnDashboard == null) {
        break missingId;
      }

      id = R.id.btnSearchButton;
      Button btnSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchButton == null) {
        break missingId;
      }

      id = R.id.editText1;
      EditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.excavatorGIF;
      GifImageView excavatorGIF = ViewBindings.findChildViewById(rootView, id);
      if (excavatorGIF == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      // Each lookup walks the whole subtree under rootView, so views nested inside pullToRefresh
      // or any other container are still found. Only rootView itself is never matched.
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.rbshowhiddenMachines;
      CheckBox rbshowhiddenMachines = ViewBindings.findChildViewById(rootView, id);
      if (rbshowhiddenMachines == null) {
        break missingId;
      }

      id = R.id.spinnerSelectSite;
      Spinner spinnerSelectSite = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSelectSite == null) {
        break missingId;
      }

      id = R.id.tblViewFilters;
      TableLayout tblViewFilters = ViewBindings.findChildViewById(rootView, id);
      if (tblViewFilters == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.tvSite;
      TextView tvSite = ViewBindings.findChildViewById(rootView, id);
      if (tvSite == null) {
        break missingId;
      }

      // Runs only after all eleven lookups have returned a view. The RelativeLayout cast here
      // throws ClassCastException if the root has another class.
      return new ActivityMaintenacealertsBinding((RelativeLayout) rootView, LVHomeMenu2,
          btnDashboard, btnSearchButton, editText1, excavatorGIF, pullToRefresh,
          rbshowhiddenMachines, spinnerSelectSite, tblViewFilters, textView16, tvSite);
    }
    // Reached only via break. id holds the failing lookup's id, so when several views are absent,
    // the earliest one in lookup order is reported. For example, with both tvSite and
    // spinnerSelectSite absent, spinnerSelectSite is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
