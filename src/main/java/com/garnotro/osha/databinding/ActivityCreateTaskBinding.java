/*
 * Binds the thirteen required views of the activity_create_task layout, under a RelativeLayout
 * root, to typed fields. inflate builds the tree from a LayoutInflater, optionally adds it to a
 * parent and hands it to bind. bind looks up each child in a fixed order and either returns a
 * holder of them or throws a NullPointerException naming the first id it could not find.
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
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

/**
 * The private constructor is called only by bind after every lookup has succeeded, so each public
 * field refers to a non-null view of the same tree.
 */
public final class ActivityCreateTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView LVHomeMenu2;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final EditText edSearchBox;

  @NonNull
  public final ProgressBar pbCircular;

  /**
   * Comes from the androidx swiperefreshlayout library, so that dependency must be present for
   * this class to compile and load.
   */
  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final TableRow rowSite;

  @NonNull
  public final Spinner spnCategory;

  /**
   * Typed LinearLayout. If the view with id tableLayout1 is of an unrelated type, bind fails with
   * ClassCastException at this lookup instead of the missing-view error.
   */
  @NonNull
  public final LinearLayout tableLayout1;

  @NonNull
  public final TableRow tblCategory;

  @NonNull
  public final TableLayout tblSelectSite;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView tvCategory;

  private ActivityCreateTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView LVHomeMenu2, @NonNull Button btnCancel, @NonNull Button btnCreate,
      @NonNull EditText edSearchBox, @NonNull ProgressBar pbCircular,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull TableRow rowSite,
      @NonNull Spinner spnCategory, @NonNull LinearLayout tableLayout1,
      @NonNull TableRow tblCategory, @NonNull TableLayout tblSelectSite,
      @NonNull TextView textViewName, @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.LVHomeMenu2 = LVHomeMenu2;
    this.btnCancel = btnCancel;
    this.btnCreate = btnCreate;
    this.edSearchBox = edSearchBox;
    this.pbCircular = pbCircular;
    this.pullToRefresh = pullToRefresh;
    this.rowSite = rowSite;
    this.spnCategory = spnCategory;
    this.tableLayout1 = tableLayout1;
    this.tblCategory = tblCategory;
    this.tblSelectSite = tblSelectSite;
    this.textViewName = textViewName;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent-based layout params are built for the root until it is
   * added somewhere.
   */
  @NonNull
  public static ActivityCreateTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's root instead of parent. Attaching,
    // if requested, happens on the next line, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_create_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before every lookup, so a break leaves it holding the id that failed. Reaching
    // the end of the block without a break means a return has already happened.
    missingId: {
      id = R.id.LVHomeMenu2;
      ListView LVHomeMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (LVHomeMenu2 == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCreate;
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.edSearchBox;
      EditText edSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (edSearchBox == null) {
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

      // The layout id is row_site while the field is rowSite, so searching the code for one name
      // will not find the other.
      id = R.id.row_site;
      TableRow rowSite = ViewBindings.findChildViewById(rootView, id);
      if (rowSite == null) {
        break missingId;
      }

      id = R.id.spnCategory;
      Spinner spnCategory = ViewBindings.findChildViewById(rootView, id);
      if (spnCategory == null) {
        break missingId;
      }

      id = R.id.tableLayout1;
      LinearLayout tableLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout1 == null) {
        break missingId;
      }

      id = R.id.tblCategory;
      TableRow tblCategory = ViewBindings.findChildViewById(rootView, id);
      if (tblCategory == null) {
        break missingId;
      }

      id = R.id.tblSelectSite;
      TableLayout tblSelectSite = ViewBindings.findChildViewById(rootView, id);
      if (tblSelectSite == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root and runs only after all thirteen lookups pass, so a
      // wrong root type fails here with ClassCastException.
      return new ActivityCreateTaskBinding((RelativeLayout) rootView, LVHomeMenu2, btnCancel,
          btnCreate, edSearchBox, pbCircular, pullToRefresh, rowSite, spnCategory, tableLayout1,
          tblCategory, tblSelectSite, textViewName, tvCategory);
    }
    // Reached only through a break. It resolves the failed id to its resource name for the
    // message; for example, a missing edSearchBox gives a name ending in :id/edSearchBox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
