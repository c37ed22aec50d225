/*
 * Collects twelve views from R.layout.activity_masteralerts and its RelativeLayout root into final
 * typed fields. inflate builds the layout and calls bind, or a caller can bind an existing tree
 * directly. bind resolves the ids one by one in a fixed order, and the binding exists only if all
 * twelve resolve. The first id that fails to resolve is reported by name in the exception.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class ActivityMasteralertsBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind stores it after casting the given view to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView LVHomeMenu2;

  @NonNull
  public final Button btnBulkAction;

  @NonNull
  public final Button btnSearchButton;

  @NonNull
  public final CheckBox cbTickAll;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final LinearLayout linBulkActions;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final Spinner spinnerSelectSite;

  @NonNull
  public final Spinner spnBulkAction;

  /**
   * Bound as LinearLayout here, while ActivityMaintenacealertsBinding binds the same id as
   * TableLayout. Each binding class casts to the type that its own layout declares.
   */
  @NonNull
  public final LinearLayout tblViewFilters;

  @NonNull
  public final TextView tvBulkActions;

  @NonNull
  public final TextView tvHeading;

  /**
   * Private, so only bind creates instances, after every argument has been found.
   */
  private ActivityMasteralertsBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView LVHomeMenu2, @NonNull Button btnBulkAction, @NonNull Button btnSearchButton,
      @NonNull CheckBox cbTickAll, @NonNull EditText editText1,
      @NonNull LinearLayout linBulkActions, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull Spinner spinnerSelectSite, @NonNull Spinner spnBulkAction,
      @NonNull LinearLayout tblViewFilters, @NonNull TextView tvBulkActions,
      @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.LVHomeMenu2 = LVHomeMenu2;
    this.btnBulkAction = btnBulkAction;
    this.btnSearchButton = btnSearchButton;
    this.cbTickAll = cbTickAll;
    this.editText1 = editText1;
    this.linBulkActions = linBulkActions;
    this.pullToRefresh = pullToRefresh;
    this.spinnerSelectSite = spinnerSelectSite;
    this.spnBulkAction = spnBulkAction;
    this.tblViewFilters = tblViewFilters;
    this.tvBulkActions = tvBulkActions;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMasteralertsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and not attaching, so the root gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMasteralertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which is the view bind
    // needs. Any attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_masteralerts, parent, false);
    // attachToParent requires a non-null parent, because addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMasteralertsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.LVHomeMenu2;
      // The search includes nested descendants of rootView but not rootView itself. The typed
      // local forces a cast, so a view of another class with this id throws ClassCastException.
      ListView LVHomeMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (LVHomeMenu2 == null) {
        break missingId;
      }

      id = R.id.btnBulkAction;
      Button btnBulkAction = ViewBindings.findChildViewById(rootView, id);
      if (btnBulkAction == null) {
        break missingId;
      }

      id = R.id.btnSearchButton;
      Button btnSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchButton == null) {
        break missingId;
      }

      id = R.id.cbTickAll;
      CheckBox cbTickAll = ViewBindings.findChildViewById(rootView, id);
      if (cbTickAll == null) {
        break missingId;
      }

      id = R.id.editText1;
      EditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.linBulkActions;
      LinearLayout linBulkActions = ViewBindings.findChildViewById(rootView, id);
      if (linBulkActions == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.spinnerSelectSite;
      Spinner spinnerSelectSite = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSelectSite == null) {
        break missingId;
      }

      id = R.id.spnBulkAction;
      Spinner spnBulkAction = ViewBindings.findChildViewById(rootView, id);
      if (spnBulkAction == null) {
        break missingId;
      }

      id = R.id.tblViewFilters;
      LinearLayout tblViewFilters = ViewBindings.findChildViewById(rootView, id);
      if (tblViewFilters == null) {
        break missingId;
      }

      id = R.id.tvBulkActions;
      TextView tvBulkActions = ViewBindings.findChildViewById(rootView, id);
      if (tvBulkActions == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // Only reached after all twelve lookups return a view. The final cast of rootView can still
      // throw ClassCastException if the root is not a RelativeLayout.
      return new ActivityMasteralertsBinding((RelativeLayout) rootView, LVHomeMenu2, btnBulkAction,
          btnSearchButton, cbTickAll, editText1, linBulkActions, pullToRefresh,
          spinnerSelectSite, spnBulkAction, tblViewFilters, tvBulkActions, tvHeading);
    }
    // Only a break reaches this line, so id names the earliest absent view in lookup order. For
    // example, with cbTickAll and tvHeading both missing, cbTickAll is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as NullPointerException, so a caller catching a different exception
    // class will not intercept a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
