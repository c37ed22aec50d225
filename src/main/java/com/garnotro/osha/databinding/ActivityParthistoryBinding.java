/*
 * Binds the views of the activity_parthistory layout into one typed object. inflate() turns the
 * layout resource into a view tree and gives its root to bind(). bind() looks up fifteen required
 * children by ID in a fixed order. The private constructor receives them only after all fifteen
 * are found; the first absent ID stops the lookups and becomes the subject of a
 * NullPointerException.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class ActivityParthistoryBinding implements ViewBinding {
  /**
   * Bound root view, cast from the argument to bind() and returned unchanged by getRoot().
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView LVHomeMenu2;

  @NonNull
  public final Button btnSearchButton;

  @NonNull
  public final ProgressBar pbCircular;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final Spinner spinnerAsset;

  @NonNull
  public final Spinner spinnerCategory;

  @NonNull
  public final Spinner spinnerSelectSite;

  @NonNull
  public final LinearLayout tableLayout1;

  @NonNull
  public final TextView tvAsset;

  @NonNull
  public final TextView tvCat;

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

  /**
   * Private. bind() is the only caller and has already confirmed every argument is non-null.
   */
  private ActivityParthistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView LVHomeMenu2, @NonNull Button btnSearchButton,
      @NonNull ProgressBar pbCircular, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull Spinner spinnerAsset, @NonNull Spinner spinnerCategory,
      @NonNull Spinner spinnerSelectSite, @NonNull LinearLayout tableLayout1,
      @NonNull TextView tvAsset, @NonNull TextView tvCat, @NonNull TextView tvEndDate,
      @NonNull TextView tvSites, @NonNull TextView tvStartDate, @NonNull TextView tvend,
      @NonNull TextView tvstart) {
    this.rootView = rootView;
    this.LVHomeMenu2 = LVHomeMenu2;
    this.btnSearchButton = btnSearchButton;
    this.pbCircular = pbCircular;
    this.pullToRefresh = pullToRefresh;
    this.spinnerAsset = spinnerAsset;
    this.spinnerCategory = spinnerCategory;
    this.spinnerSelectSite = spinnerSelectSite;
    this.tableLayout1 = tableLayout1;
    this.tvAsset = tvAsset;
    this.tvCat = tvCat;
    this.tvEndDate = tvEndDate;
    this.tvSites = tvSites;
    this.tvStartDate = tvStartDate;
    this.tvend = tvend;
    this.tvstart = tvstart;
  }

  /**
   * Narrows the return type to RelativeLayout, so callers need no cast to use the root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParthistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent: no parent-specific layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParthistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only to generate layout params; attachToRoot false makes the inflater return
    // the new root rather than the parent, which bind() needs.
    View root = inflater.inflate(R.layout.activity_parthistory, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParthistoryBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so a failed lookup leaves the offending ID here for the
    // message.
    int id;
    // Any failed lookup breaks out of this block; only a run in which all fifteen views are
    // present reaches the return inside it.
    missingId: {
      id = R.id.LVHomeMenu2;
      // findChildViewById yields null for an ID not present under rootView. A view of the wrong
      // class with this ID throws ClassCastException on assignment rather than breaking.
      ListView LVHomeMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (LVHomeMenu2 == null) {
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

      id = R.id.spinnerAsset;
      Spinner spinnerAsset = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAsset == null) {
        break missingId;
      }

      id = R.id.spinnerCategory;
      Spinner spinnerCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategory == null) {
        break missingId;
      }

      id = R.id.spinnerSelectSite;
      Spinner spinnerSelectSite = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSelectSite == null) {
        break missingId;
      }

      id = R.id.tableLayout1;
      LinearLayout tableLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout1 == null) {
        break missingId;
      }

      id = R.id.tvAsset;
      TextView tvAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvAsset == null) {
        break missingId;
      }

      id = R.id.tvCat;
      TextView tvCat = ViewBindings.findChildViewById(rootView, id);
      if (tvCat == null) {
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

      // tvend and tvEndDate, like tvstart and tvStartDate, are separate IDs, each checked on its
      // own. A view carrying one does not satisfy the other.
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

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ActivityParthistoryBinding((RelativeLayout) rootView, LVHomeMenu2, btnSearchButton,
          pbCircular, pullToRefresh, spinnerAsset, spinnerCategory, spinnerSelectSite, tableLayout1,
          tvAsset, tvCat, tvEndDate, tvSites, tvStartDate, tvend, tvstart);
    }
    // Worked case: if spinnerAsset and tvSites are both missing, lookups stop at spinnerAsset, the
    // fifth check. The exception names only spinnerAsset, and tvSites is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
