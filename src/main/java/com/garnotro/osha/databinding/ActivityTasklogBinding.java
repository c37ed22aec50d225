/*
 * Gives typed access to the children of the R.layout.activity_tasklog tree: two spinners, a
 * button, a list view, a table row, a linear layout and three text views. Either inflate overload
 * builds the tree and passes its root to bind. bind resolves each child by ID in a fixed order and
 * creates the binding only when all nine are found. The instance never changes, because each field
 * is assigned once in the private constructor, so every reference stays tied to the tree that was
 * bound.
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
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

/**
 * Implements ViewBinding, so getRoot returns the top-level view; it is typed RelativeLayout
 * because bind casts the supplied root to that class.
 */
public final class ActivityTasklogBinding implements ViewBinding {
  /**
   * Top-level view of the bound tree, private and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFilter;

  @NonNull
  public final ListView lvTaskLog;

  @NonNull
  public final Spinner spnMonth;

  @NonNull
  public final Spinner spnYear;

  @NonNull
  public final TableRow tblDates;

  @NonNull
  public final LinearLayout tblSpinners;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvTo;

  /**
   * Private so that instances come only from bind, which has already rejected every null lookup;
   * no checks are repeated here.
   */
  private ActivityTasklogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnFilter,
      @NonNull ListView lvTaskLog, @NonNull Spinner spnMonth, @NonNull Spinner spnYear,
      @NonNull TableRow tblDates, @NonNull LinearLayout tblSpinners, @NonNull TextView tvFrom,
      @NonNull TextView tvHeading, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.lvTaskLog = lvTaskLog;
    this.spnMonth = spnMonth;
    this.spnYear = spnYear;
    this.tblDates = tblDates;
    this.tblSpinners = tblSpinners;
    this.tvFrom = tvFrom;
    this.tvHeading = tvHeading;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTasklogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root comes back detached, and its layout_* attributes
    // become no layout params, since no parent exists to build them; the caller places getRoot()
    // into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTasklogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so it can build the root's layout
    // params from that parent while attaching stays a separate step; when attachToParent is true
    // the parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_tasklog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTasklogBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks out of this labeled block, with id still holding the ID just
    // tried; the success path returns from inside, so control reaches the code after the block
    // only through a break.
    missingId: {
      id = R.id.btnFilter;
      // findChildViewById searches below rootView and yields null when no descendant carries the
      // ID.
      Button btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.lvTaskLog;
      ListView lvTaskLog = ViewBindings.findChildViewById(rootView, id);
      if (lvTaskLog == null) {
        break missingId;
      }

      id = R.id.spnMonth;
      Spinner spnMonth = ViewBindings.findChildViewById(rootView, id);
      if (spnMonth == null) {
        break missingId;
      }

      id = R.id.spnYear;
      Spinner spnYear = ViewBindings.findChildViewById(rootView, id);
      if (spnYear == null) {
        break missingId;
      }

      id = R.id.tblDates;
      TableRow tblDates = ViewBindings.findChildViewById(rootView, id);
      if (tblDates == null) {
        break missingId;
      }

      id = R.id.tblSpinners;
      LinearLayout tblSpinners = ViewBindings.findChildViewById(rootView, id);
      if (tblSpinners == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvTo;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // The cast requires the supplied root to be a RelativeLayout; any other root class throws
      // ClassCastException here, even after all nine lookups have succeeded.
      return new ActivityTasklogBinding((RelativeLayout) rootView, btnFilter, lvTaskLog, spnMonth,
          spnYear, tblDates, tblSpinners, tvFrom, tvHeading, tvTo);
    }
    // getResourceName turns the int ID into its package:type/entry name; if spnMonth and spnYear
    // are both absent, id holds R.id.spnMonth because it is checked first, so the message ends in
    // id/spnMonth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
