/*
 * Binds the views of the activity_fuelhistory layout to typed final fields, beneath a
 * RelativeLayout root that holds list, card, progress, refresh and text views. A binding comes
 * from one of the inflate methods, which end in bind, or from bind directly on an already inflated
 * root. bind checks each id in field order and throws a NullPointerException naming the first one
 * it cannot find; otherwise it builds the binding around the given root.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class ActivityFuelhistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView LVHomeMenu2;

  @NonNull
  public final Button btnSearchButton;

  @NonNull
  public final ImageView ivLineGraph;

  @NonNull
  public final CardView myCardView;

  @NonNull
  public final ProgressBar pbCircular;

  /**
   * Typed as the AndroidX SwipeRefreshLayout, so the layout must use that class or a subclass
   * under this id, or bind fails on the cast.
   */
  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  /**
   * Declared as LinearLayout, so any LinearLayout subclass, TableLayout included, satisfies the
   * cast in bind.
   */
  @NonNull
  public final LinearLayout tableLayout1;

  @NonNull
  public final TextView tvAverageBurnRate;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvSites;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvend;

  @NonNull
  public final TextView tvstart;

  private ActivityFuelhistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView LVHomeMenu2, @NonNull Button btnSearchButton, @NonNull ImageView ivLineGraph,
      @NonNull CardView myCardView, @NonNull ProgressBar pbCircular,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull LinearLayout tableLayout1,
      @NonNull TextView tvAverageBurnRate, @NonNull TextView tvEndDate, @NonNull TextView tvSites,
      @NonNull TextView tvStartDate, @NonNull TextView tvend, @NonNull TextView tvstart) {
    this.rootView = rootView;
    this.LVHomeMenu2 = LVHomeMenu2;
    this.btnSearchButton = btnSearchButton;
    this.ivLineGraph = ivLineGraph;
    this.myCardView = myCardView;
    this.pbCircular = pbCircular;
    this.pullToRefresh = pullToRefresh;
    this.tableLayout1 = tableLayout1;
    this.tvAverageBurnRate = tvAverageBurnRate;
    this.tvEndDate = tvEndDate;
    this.tvSites = tvSites;
    this.tvStartDate = tvStartDate;
    this.tvend = tvend;
    this.tvstart = tvstart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuelhistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root element's parent-dependent
    // layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuelhistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // while still returning the layout root itself for bind.
    View root = inflater.inflate(R.layout.activity_fuelhistory, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuelhistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one is named in the error.
    int id;
    // Each null result breaks out of this block to the throw, skipping the remaining lookups and
    // the constructor.
    missingId: {
      id = R.id.LVHomeMenu2;
      // The result is cast to the local's type, so a view of a different class under this id
      // raises ClassCastException rather than the missing-view error.
      ListView LVHomeMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (LVHomeMenu2 == null) {
        break missingId;
      }

      id = R.id.btnSearchButton;
      Button btnSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchButton == null) {
        break missingId;
      }

      id = R.id.ivLineGraph;
      ImageView ivLineGraph = ViewBindings.findChildViewById(rootView, id);
      if (ivLineGraph == null) {
        break missingId;
      }

      id = R.id.myCardView;
      CardView myCardView = ViewBindings.findChildViewById(rootView, id);
      if (myCardView == null) {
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

      id = R.id.tableLayout1;
      LinearLayout tableLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout1 == null) {
        break missingId;
      }

      id = R.id.tvAverageBurnRate;
      TextView tvAverageBurnRate = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageBurnRate == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvSites;
      TextView tvSites = ViewBindings.findChildViewById(rootView, id);
      if (tvSites == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvend;
      TextView tvend = ViewBindings.findChildViewById(rootView, id);
      if (tvend == null) {
        break missingId;
      }

      id = R.id.tvstart;
      TextView tvstart = ViewBindings.findChildViewById(rootView, id);
      if (tvstart == null) {
        break missingId;
      }

      // Runs only after all lookups succeed; rootView itself must be a RelativeLayout or this cast
      // throws.
      return new ActivityFuelhistoryBinding((RelativeLayout) rootView, LVHomeMenu2, btnSearchButton,
          ivLineGraph, myCardView, pbCircular, pullToRefresh, tableLayout1, tvAverageBurnRate,
          tvEndDate, tvSites, tvStartDate, tvend, tvstart);
    }
    // id holds the failed lookup's id. For example, if tvSites and tvend are both absent, tvSites
    // is checked first and is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
