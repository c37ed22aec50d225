/*
 * Wraps the view tree of the activity_my_worklist_layout layout in a typed holder, so callers read
 * final fields instead of calling findViewById again and again. inflate() builds the tree and
 * passes its root to bind(). bind() looks up eleven required child views by ID and hands them,
 * with the root, to the private constructor. An instance exists only if every lookup succeeded;
 * otherwise bind() throws before any object is built.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class ActivityMyWorklistLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind(), cast to RelativeLayout. Callers reach it only through getRoot().
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView LVHomeMenu2;

  @NonNull
  public final Button btnInspections;

  @NonNull
  public final Button btnJobCards;

  @NonNull
  public final Button btnSearchButton;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final ProgressBar pbCircular;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final Spinner spinnerSelectSite;

  @NonNull
  public final LinearLayout tableLayout1;

  @NonNull
  public final TextView tvHeadText;

  @NonNull
  public final TextView tvspinback;

  /**
   * Private, so instances come only from bind(), which has already null-checked every argument;
   * the constructor itself checks nothing.
   */
  private ActivityMyWorklistLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView LVHomeMenu2, @NonNull Button btnInspections, @NonNull Button btnJobCards,
      @NonNull Button btnSearchButton, @NonNull EditText editText1, @NonNull ProgressBar pbCircular,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull Spinner spinnerSelectSite,
      @NonNull LinearLayout tableLayout1, @NonNull TextView tvHeadText,
      @NonNull TextView tvspinback) {
    this.rootView = rootView;
    this.LVHomeMenu2 = LVHomeMenu2;
    this.btnInspections = btnInspections;
    this.btnJobCards = btnJobCards;
    this.btnSearchButton = btnSearchButton;
    this.editText1 = editText1;
    this.pbCircular = pbCircular;
    this.pullToRefresh = pullToRefresh;
    this.spinnerSelectSite = spinnerSelectSite;
    this.tableLayout1 = tableLayout1;
    this.tvHeadText = tvHeadText;
    this.tvspinback = tvspinback;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWorklistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the returned
    // root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWorklistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent still supplies layout params, but the
    // call then returns the inflated root rather than the parent, and bind() needs that root.
    View root = inflater.inflate(R.layout.activity_my_worklist_layout, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWorklistLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails it still names exactly the view that was
    // missing.
    int id;
    // Labelled block: the first missing view breaks out to the error path and skips the
    // constructor. Reaching the return means all eleven lookups found a view.
    missingId: {
      id = R.id.LVHomeMenu2;
      // findChildViewById returns null when no view in the tree has this ID. The generic result is
      // cast to ListView, so a view of another type carrying this ID throws ClassCastException.
      ListView LVHomeMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (LVHomeMenu2 == null) {
        break missingId;
      }

      id = R.id.btnInspections;
      Button btnInspections = ViewBindings.findChildViewById(rootView, id);
      if (btnInspections == null) {
        break missingId;
      }

      id = R.id.btnJobCards;
      Button btnJobCards = ViewBindings.findChildViewById(rootView, id);
      if (btnJobCards == null) {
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

      id = R.id.tvHeadText;
      TextView tvHeadText = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadText == null) {
        break missingId;
      }

      id = R.id.tvspinback;
      TextView tvspinback = ViewBindings.findChildViewById(rootView, id);
      if (tvspinback == null) {
        break missingId;
      }

      return new ActivityMyWorklistLayoutBinding((RelativeLayout) rootView, LVHomeMenu2,
          btnInspections, btnJobCards, btnSearchButton, editText1, pbCircular, pullToRefresh,
          spinnerSelectSite, tableLayout1, tvHeadText, tvspinback);
    }
    // Worked case: if btnInspections and btnJobCards are both absent, the block breaks at
    // btnInspections. id still holds R.id.btnInspections, so the message names only that view, as
    // a full resource name ending in id/btnInspections.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
