/*
 * Binds the nineteen views of the activity_my_documents layout, covering buttons, a search field,
 * a list, a spinner, progress and refresh widgets, table parts and text views, to typed public
 * fields. inflate creates the layout and passes its root to bind. bind searches for each view by
 * id in field order and builds the holder only when all are found. On the first absent id it
 * throws NullPointerException with that id's resource name. Several field names do not match their
 * ids or view types, so the lookups in bind decide what each field holds.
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

public final class ActivityMyDocumentsBinding implements ViewBinding {
/**
 * Returned by getRoot. Every public view below was located beneath this view.
 */
@NonNull
private final RelativeLayout rootView;
@NonNull
public final Button btnAddDocuments;
@NonNull
public final Button btnAddFolder;
@NonNull
public final Button btnDocuments;
@NonNull
public final Button btnFilter;
@NonNull
public final Button btnTasks;
@NonNull
public final EditText edSearchString;
@NonNull
public final ListView lvDocuments;
@NonNull
public final ProgressBar pbCircular;
@NonNull
public final SwipeRefreshLayout pullToRefresh;
/**
 * Looked up through R.id.row_site, not an id spelled like the field name.
 */
@NonNull
public final TableRow rowSite;
/**
 * Looked up through R.id.row_Tabs. The field name drops the underscore and the capital T.
 */
@NonNull
public final TableRow rowTabs;
@NonNull
public final Spinner spnSite;
/**
 * Typed as a LinearLayout even though its name says table. The type follows the variable bind
 * assigns it to.
 */
@NonNull
public final LinearLayout tableLayout1;
@NonNull
public final TableLayout tblSelectSite;
/**
 * A single TableRow, not a table, despite the tbl prefix it shares with tblSelectSite.
 */
@NonNull
public final TableRow tblSites;
@NonNull
public final TextView textViewName;
@NonNull
public final TextView textViewName1;
@NonNull
public final TextView tvNoFolders;
@NonNull
public final TextView tvUser;

/**
 * Only bind calls this, and only after confirming all nineteen views exist, so the fields never
 * hold null.
 */
private ActivityMyDocumentsBinding(@NonNull RelativeLayout rootView,
        @NonNull Button btnAddDocuments, @NonNull Button btnAddFolder, @NonNull Button btnDocuments,
        @NonNull Button btnFilter, @NonNull Button btnTasks, @NonNull EditText edSearchString,
        @NonNull ListView lvDocuments, @NonNull ProgressBar pbCircular,
        @NonNull SwipeRefreshLayout pullToRefresh, @NonNull TableRow rowSite,
        @NonNull TableRow rowTabs, @NonNull Spinner spnSite, @NonNull LinearLayout tableLayout1,
        @NonNull TableLayout tblSelectSite, @NonNull TableRow tblSites,
        @NonNull TextView textViewName, @NonNull TextView textViewName1, @NonNull TextView tvNoFolders,
        @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.btnAddDocuments = btnAddDocuments;
    this.btnAddFolder = btnAddFolder;
    this.btnDocuments = btnDocuments;
    this.btnFilter = btnFilter;
    this.btnTasks = btnTasks;
    this.edSearchString = edSearchString;
    this.lvDocuments = lvDocuments;
    this.pbCircular = pbCircular;
    this.pullToRefresh = pullToRefresh;
    this.rowSite = rowSite;
    this.rowTabs = rowTabs;
    this.spnSite = spnSite;
    this.tableLayout1 = tableLayout1;
    this.tblSelectSite = tblSelectSite;
    this.tblSites = tblSites;
    this.textViewName = textViewName;
    this.textViewName1 = textViewName1;
    this.tvNoFolders = tvNoFolders;
    this.tvUser = tvUser;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityMyDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
  // Uses no parent and no attaching. The caller must add getRoot() to the screen afterwards.
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityMyDocumentsBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing parent with attachToRoot false lets LayoutInflater size the root for that parent while
  // still returning the root itself, which bind needs.
  View root = inflater.inflate(R.layout.activity_my_documents, parent, false);
  // Attaching happens here instead of in inflate. With attachToParent true, a null parent throws
  // NullPointerException at addView.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityMyDocumentsBinding bind(@NonNull View rootView) {
  // Set before every lookup, so whichever lookup breaks out leaves its own id here for the error
  // message.
  int id;
  // The labelled block turns each absent view into a jump to the error path. Lookups run in field
  // order, so if edSearchString and tvUser are both missing, edSearchString is reported.
  missingId: {
    id = R.id.btnAddDocuments;
    Button btnAddDocuments = ViewBindings.findChildViewById(rootView, id);
    if (btnAddDocuments == null) {
      break missingId;
    }

    id = R.id.btnAddFolder;
    Button btnAddFolder = ViewBindings.findChildViewById(rootView, id);
    if (btnAddFolder == null) {
      break missingId;
    }

    id = R.id.btnDocuments;
    Button btnDocuments = ViewBindings.findChildViewById(rootView, id);
    if (btnDocuments == null) {
      break missingId;
    }

    id = R.id.btnFilter;
    Button btnFilter = ViewBindings.findChildViewById(rootView, id);
    if (btnFilter == null) {
      break missingId;
    }

    id = R.id.btnTasks;
    Button btnTasks = ViewBindings.findChildViewById(rootView, id);
    if (btnTasks == null) {
      break missingId;
    }

    id = R.id.edSearchString;
    EditText edSearchString = ViewBindings.findChildViewById(rootView, id);
    if (edSearchString == null) {
      break missingId;
    }

    id = R.id.lvDocuments;
    ListView lvDocuments = ViewBindings.findChildViewById(rootView, id);
    if (lvDocuments == null) {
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

    // The id here is row_site, which the error message would show if this row were missing.
    id = R.id.row_site;
    TableRow rowSite = ViewBindings.findChildViewById(rootView, id);
    if (rowSite == null) {
      break missingId;
    }

    // Id spelling row_Tabs must match the layout exactly, including case, or this lookup returns
    // null and bind throws.
    id = R.id.row_Tabs;
    TableRow rowTabs = ViewBindings.findChildViewById(rootView, id);
    if (rowTabs == null) {
      break missingId;
    }

    id = R.id.spnSite;
    Spinner spnSite = ViewBindings.findChildViewById(rootView, id);
    if (spnSite == null) {
      break missingId;
    }

    id = R.id.tableLayout1;
    // The generic lookup is assigned to a LinearLayout, so a view at tableLayout1 that is not a
    // LinearLayout throws ClassCastException instead of the missing-view error.
    LinearLayout tableLayout1 = ViewBindings.findChildViewById(rootView, id);
    if (tableLayout1 == null) {
      break missingId;
    }

    id = R.id.tblSelectSite;
    TableLayout tblSelectSite = ViewBindings.findChildViewById(rootView, id);
    if (tblSelectSite == null) {
      break missingId;
    }

    id = R.id.tblSites;
    TableRow tblSites = ViewBindings.findChildViewById(rootView, id);
    if (tblSites == null) {
      break missingId;
    }

    id = R.id.textViewName;
    TextView textViewName = ViewBindings.findChildViewById(rootView, id);
    if (textViewName == null) {
      break missingId;
    }

    id = R.id.textViewName1;
    TextView textViewName1 = ViewBindings.findChildViewById(rootView, id);
    if (textViewName1 == null) {
      break missingId;
    }

    id = R.id.tvNoFolders;
    TextView tvNoFolders = ViewBindings.findChildViewById(rootView, id);
    if (tvNoFolders == null) {
      break missingId;
    }

    id = R.id.tvUser;
    TextView tvUser = ViewBindings.findChildViewById(rootView, id);
    if (tvUser == null) {
      break missingId;
    }

    // Reached only after all nineteen lookups succeed. The root cast throws ClassCastException if
    // the layout's top view is not a RelativeLayout.
    return new ActivityMyDocumentsBinding((RelativeLayout) rootView, btnAddDocuments, btnAddFolder,
        btnDocuments, btnFilter, btnTasks, edSearchString, lvDocuments, pbCircular, pullToRefresh,
        rowSite, rowTabs, spnSite, tableLayout1, tblSelectSite, tblSites, textViewName,
        textViewName1, tvNoFolders, tvUser);
  }
  // Builds the message from the resource name of the last id tried, which is the first one that
  // could not be found.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
