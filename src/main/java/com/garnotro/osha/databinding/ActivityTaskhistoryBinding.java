/*
 * Holds typed, final references to the views of the activity_taskhistory layout, among them two
 * spinners, a list, a search button and a GifImageView from the droidsonroids library. Inflate
 * builds the tree and hands it to bind, which looks up each required view below the root by id, in
 * field order. Bind calls the private constructor only when all thirteen views are present; the
 * first absent one ends the search with a NullPointerException naming its id. The root must be a
 * RelativeLayout, because bind casts it to one.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import pl.droidsonroids.gif.GifImageView;

/**
 * The constructor is reached only from bind after every null check, so each field holds a non-null
 * view from one inflated tree.
 */
public final class ActivityTaskhistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView LVHomeMenu2;

  @NonNull
  public final Button btnSearchButton;

  /**
   * Typed as the GIF library's view, so the layout entry must be that class or a subclass. A plain
   * ImageView with this id would fail the cast in bind.
   */
  @NonNull
  public final GifImageView imgExcavator;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final Spinner spinnerAsset;

  @NonNull
  public final Spinner spinnerSelectSite;

  @NonNull
  public final LinearLayout tableLayout1;

  @NonNull
  public final TextView tvAsset;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvSites;

  @NonNull
  public final TextView tvStartDate;

  /**
   * tvend and tvstart are ids separate from tvEndDate and tvStartDate, and each is looked up on
   * its own.
   */
  @NonNull
  public final TextView tvend;

  @NonNull
  public final TextView tvstart;

  /**
   * All 14 arguments are views passed by position, so keep their order in step with the call at
   * the end of bind.
   */
  private ActivityTaskhistoryBinding(@NonNull RelativeLayout rootView, @NonNull ListView LVHomeMenu2,
      @NonNull Button btnSearchButton, @NonNull GifImageView imgExcavator,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull Spinner spinnerAsset,
      @NonNull Spinner spinnerSelectSite, @NonNull LinearLayout tableLayout1,
      @NonNull TextView tvAsset, @NonNull TextView tvEndDate, @NonNull TextView tvSites,
      @NonNull TextView tvStartDate, @NonNull TextView tvend, @NonNull TextView tvstart) {
    this.rootView = rootView;
    this.LVHomeMenu2 = LVHomeMenu2;
    this.btnSearchButton = btnSearchButton;
    this.imgExcavator = imgExcavator;
    this.pullToRefresh = pullToRefresh;
    this.spinnerAsset = spinnerAsset;
    this.spinnerSelectSite = spinnerSelectSite;
    this.tableLayout1 = tableLayout1;
    this.tvAsset = tvAsset;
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
  public static ActivityTaskhistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskhistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root and not parent. A
    // given parent only supplies LayoutParams, and attachToParent adds the root afterwards.
    View root = inflater.inflate(R.layout.activity_taskhistory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskhistoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it naming the missing view. If
      // spinnerAsset and tvstart were both absent, only spinnerAsset would be reported, because it
      // is checked first.
      id = R.id.LVHomeMenu2;
      ListView LVHomeMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (LVHomeMenu2 == null) {
        break missingId;
      }

      id = R.id.btnSearchButton;
      Button btnSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchButton == null) {
        break missingId;
      }

      id = R.id.imgExcavator;
      GifImageView imgExcavator = ViewBindings.findChildViewById(rootView, id);
      if (imgExcavator == null) {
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

      // The cast to RelativeLayout runs only after all thirteen views have been found, and it
      // throws ClassCastException if the root is another type.
      return new ActivityTaskhistoryBinding((RelativeLayout) rootView, LVHomeMenu2, btnSearchButton,
          imgExcavator, pullToRefresh, spinnerAsset, spinnerSelectSite, tableLayout1, tvAsset,
          tvEndDate, tvSites, tvStartDate, tvend, tvstart);
    }
    // The message carries the full resource name, for example <package>:id/spinnerAsset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
