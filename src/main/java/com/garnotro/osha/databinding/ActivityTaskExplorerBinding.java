/*
 * Binds the task explorer screen: a RelativeLayout root containing a Button, a ListView, a
 * ProgressBar, a SwipeRefreshLayout, three Spinners, two TableRows, a TableLayout and nine
 * TextViews. Both inflate overloads feed the inflated root into bind. bind resolves all nineteen
 * children by id in declaration order and stops at the first absent one to throw an exception
 * naming it. Otherwise it passes them to the private constructor, so every field of a returned
 * binding refers to a view found in the tree.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class ActivityTaskExplorerBinding implements ViewBinding {
  /**
   * Root of the whole tree; each child below is found by searching under this view, not relative
   * to the other children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFilter;

  @NonNull
  public final ListView lvTasks;

  @NonNull
  public final ProgressBar pbCircular;

  /**
   * The androidx SwipeRefreshLayout; the lookup in bind searches the whole subtree, so how deep it
   * sits under the root does not affect binding.
   */
  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final Spinner spnSite;

  @NonNull
  public final Spinner spnTemplates;

  @NonNull
  public final Spinner spnUser;

  /**
   * A TableRow, not a TableLayout; tblViewFilters below is the TableLayout.
   */
  @NonNull
  public final TableRow tblDates;

  @NonNull
  public final TableLayout tblViewFilters;

  @NonNull
  public final TableRow trSites;

  @NonNull
  public final TextView tvFrom;

  /**
   * Bound from the resource id tvFrom_Value; the field drops the underscore, so the layout must
   * keep the underscored id for the lookup to succeed.
   */
  @NonNull
  public final TextView tvFromValue;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvNoRecords;

  @NonNull
  public final TextView tvSite;

  @NonNull
  public final TextView tvTemplate;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvToValue;

  @NonNull
  public final TextView tvUser;

  /**
   * Takes the nineteen children in the same order bind resolves them; adding a view means updating
   * the field, this constructor and bind together.
   */
  private ActivityTaskExplorerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFilter, @NonNull ListView lvTasks, @NonNull ProgressBar pbCircular,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull Spinner spnSite,
      @NonNull Spinner spnTemplates, @NonNull Spinner spnUser, @NonNull TableRow tblDates,
      @NonNull TableLayout tblViewFilters, @NonNull TableRow trSites, @NonNull TextView tvFrom,
      @NonNull TextView tvFromValue, @NonNull TextView tvHeading, @NonNull TextView tvNoRecords,
      @NonNull TextView tvSite, @NonNull TextView tvTemplate, @NonNull TextView tvTo,
      @NonNull TextView tvToValue, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.lvTasks = lvTasks;
    this.pbCircular = pbCircular;
    this.pullToRefresh = pullToRefresh;
    this.spnSite = spnSite;
    this.spnTemplates = spnTemplates;
    this.spnUser = spnUser;
    this.tblDates = tblDates;
    this.tblViewFilters = tblViewFilters;
    this.trSites = trSites;
    this.tvFrom = tvFrom;
    this.tvFromValue = tvFromValue;
    this.tvHeading = tvHeading;
    this.tvNoRecords = tvNoRecords;
    this.tvSite = tvSite;
    this.tvTemplate = tvTemplate;
    this.tvTo = tvTo;
    this.tvToValue = tvToValue;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static ActivityTaskExplorerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; addView then attaches when asked, which requires parent to be
   * non-null in that case.
   */
  @NonNull
  public static ActivityTaskExplorerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_task_explorer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the descendants of rootView, not rootView itself, so an id placed
   * on the root element would not be found and would be reported as missing.
   */
  @NonNull
  public static ActivityTaskExplorerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the failing id; if
    // tvFrom_Value were absent, for example, the message would name tvFrom_Value even though
    // tvFrom, looked up before it, was found.
    missingId: {
      id = R.id.btnFilter;
      Button btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.lvTasks;
      ListView lvTasks = ViewBindings.findChildViewById(rootView, id);
      if (lvTasks == null) {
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

      id = R.id.spnSite;
      Spinner spnSite = ViewBindings.findChildViewById(rootView, id);
      if (spnSite == null) {
        break missingId;
      }

      id = R.id.spnTemplates;
      Spinner spnTemplates = ViewBindings.findChildViewById(rootView, id);
      if (spnTemplates == null) {
        break missingId;
      }

      id = R.id.spnUser;
      Spinner spnUser = ViewBindings.findChildViewById(rootView, id);
      if (spnUser == null) {
        break missingId;
      }

      id = R.id.tblDates;
      TableRow tblDates = ViewBindings.findChildViewById(rootView, id);
      if (tblDates == null) {
        break missingId;
      }

      id = R.id.tblViewFilters;
      TableLayout tblViewFilters = ViewBindings.findChildViewById(rootView, id);
      if (tblViewFilters == null) {
        break missingId;
      }

      id = R.id.trSites;
      TableRow trSites = ViewBindings.findChildViewById(rootView, id);
      if (trSites == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvFrom_Value;
      TextView tvFromValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFromValue == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvNoRecords;
      TextView tvNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecords == null) {
        break missingId;
      }

      id = R.id.tvSite;
      TextView tvSite = ViewBindings.findChildViewById(rootView, id);
      if (tvSite == null) {
        break missingId;
      }

      id = R.id.tvTemplate;
      TextView tvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplate == null) {
        break missingId;
      }

      id = R.id.tvTo;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tvTo_Value;
      TextView tvToValue = ViewBindings.findChildViewById(rootView, id);
      if (tvToValue == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; swapping two arguments of the same type, such as
      // tvTo and tvToValue, would compile but bind the wrong views.
      return new ActivityTaskExplorerBinding((RelativeLayout) rootView, btnFilter, lvTasks,
          pbCircular, pullToRefresh, spnSite, spnTemplates, spnUser, tblDates, tblViewFilters,
          trSites, tvFrom, tvFromValue, tvHeading, tvNoRecords, tvSite, tvTemplate, tvTo, tvToValue,
          tvUser);
    }
    // Resolves the failing id to its resource name for the message; this line is reachable only
    // through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
