/*
 * Gives typed access to the views of the activity_purchase_order layout. inflate builds the tree
 * from R.layout.activity_purchase_order, optionally adds it to a parent, and then calls bind. bind
 * resolves fifteen ids one after another inside that tree and passes the results, with the root,
 * to the private constructor. An instance exists only when every lookup succeeded; otherwise bind
 * throws a NullPointerException naming the first id that found nothing. The public fields are
 * final, so callers read them directly, and each binding refers to one inflated tree for its whole
 * life.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class ActivityPurchaseOrderBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Here LVHomeMenu2 is a ListView, so the same field name has a different type than in other
   * bindings; each class types it after its own layout.
   */
  @NonNull
  public final ListView LVHomeMenu2;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnSearchButton;

  @NonNull
  public final ProgressBar pbCircular;

  /**
   * Bound as a SwipeRefreshLayout, so the layout must use that class or a subclass under this id.
   */
  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final LinearLayout tableLayout1;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvInvoiceHeading;

  @NonNull
  public final TextView tvInvoiceTotal;

  @NonNull
  public final TextView tvMTDHeading;

  @NonNull
  public final TextView tvMonthToDate;

  @NonNull
  public final TextView tvSites;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvend;

  @NonNull
  public final TextView tvstart;

  /**
   * Called only from bind, once all fifteen views are non-null; arguments arrive in the same order
   * as the lookups.
   */
  private ActivityPurchaseOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView LVHomeMenu2, @NonNull Button btnAdd, @NonNull Button btnSearchButton,
      @NonNull ProgressBar pbCircular, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull LinearLayout tableLayout1, @NonNull TextView tvEndDate,
      @NonNull TextView tvInvoiceHeading, @NonNull TextView tvInvoiceTotal,
      @NonNull TextView tvMTDHeading, @NonNull TextView tvMonthToDate, @NonNull TextView tvSites,
      @NonNull TextView tvStartDate, @NonNull TextView tvend, @NonNull TextView tvstart) {
    this.rootView = rootView;
    this.LVHomeMenu2 = LVHomeMenu2;
    this.btnAdd = btnAdd;
    this.btnSearchButton = btnSearchButton;
    this.pbCircular = pbCircular;
    this.pullToRefresh = pullToRefresh;
    this.tableLayout1 = tableLayout1;
    this.tvEndDate = tvEndDate;
    this.tvInvoiceHeading = tvInvoiceHeading;
    this.tvInvoiceTotal = tvInvoiceTotal;
    this.tvMTDHeading = tvMTDHeading;
    this.tvMonthToDate = tvMonthToDate;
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
  public static ActivityPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the result unattached and without parent LayoutParams; the caller decides where
    // getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns this layout's root instead of parent, while parent,
    // if given, still shapes the LayoutParams; attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_purchase_order, parent, false);
    // parent is dereferenced here without a check, so a true attachToParent requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search is ordered and stops early: only the first unmatched id reaches the message. For
   * example, with both tvend and tvstart absent, the exception names tvend, since it is checked
   * first.
   */
  @NonNull
  public static ActivityPurchaseOrderBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.LVHomeMenu2;
      // The local's type fixes the type findChildViewById returns, so a non-ListView under this id
      // fails with ClassCastException here instead of yielding null.
      ListView LVHomeMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (LVHomeMenu2 == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnSearchButton;
      Button btnSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchButton == null) {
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

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvInvoiceHeading;
      TextView tvInvoiceHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceHeading == null) {
        break missingId;
      }

      id = R.id.tvInvoiceTotal;
      TextView tvInvoiceTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTotal == null) {
        break missingId;
      }

      id = R.id.tvMTDHeading;
      TextView tvMTDHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvMTDHeading == null) {
        break missingId;
      }

      id = R.id.tvMonthToDate;
      TextView tvMonthToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthToDate == null) {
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

      // tvend and tvstart are separate ids from tvEndDate and tvStartDate, and all four must be
      // present.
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

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException even though every child was found.
      return new ActivityPurchaseOrderBinding((RelativeLayout) rootView, LVHomeMenu2, btnAdd,
          btnSearchButton, pbCircular, pullToRefresh, tableLayout1, tvEndDate, tvInvoiceHeading,
          tvInvoiceTotal, tvMTDHeading, tvMonthToDate, tvSites, tvStartDate, tvend, tvstart);
    }
    // Only the break path reaches here; getResourceName maps the failing id to its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
