/*
 * Binds the views of the activity_issue_ppedialog layout, a RelativeLayout root holding buttons, a
 * list, a spinner, linear layouts and text views, to typed final fields. The inflate methods
 * inflate the layout and pass its root to bind; bind can also be called on an already inflated
 * root. bind finds each required view by id in field order and throws a NullPointerException
 * naming the first id it cannot find; only when all are present does it build the binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

/**
 * The constructor is private and is called only from bind after every lookup succeeded, so no
 * field of an instance is ever null.
 */
public final class ActivityIssuePpedialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button Button01;

  @NonNull
  public final TextView TextView01;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final LinearLayout linUsers;

  @NonNull
  public final ListView lvPPEOptions;

  @NonNull
  public final Spinner spnUserSelect;

  @NonNull
  public final LinearLayout tableLayout1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvUser;

  private ActivityIssuePpedialogBinding(@NonNull RelativeLayout rootView, @NonNull Button Button01,
      @NonNull TextView TextView01, @NonNull Button btnSearch, @NonNull LinearLayout linUsers,
      @NonNull ListView lvPPEOptions, @NonNull Spinner spnUserSelect,
      @NonNull LinearLayout tableLayout1, @NonNull TextView textView1, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.Button01 = Button01;
    this.TextView01 = TextView01;
    this.btnSearch = btnSearch;
    this.linUsers = linUsers;
    this.lvPPEOptions = lvPPEOptions;
    this.spnUserSelect = spnUserSelect;
    this.tableLayout1 = tableLayout1;
    this.textView1 = textView1;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIssuePpedialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root element's parent-dependent layout
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIssuePpedialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, if any, only shapes the layout params, and
    // the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_issue_ppedialog, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIssuePpedialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one is named in the error.
    int id;
    // A null lookup breaks to the throw after this block, so the constructor runs only with a
    // complete set of views.
    missingId: {
      id = R.id.Button01;
      // Checks run in field order. For example, if lvPPEOptions and tvUser are both missing,
      // lvPPEOptions is reached first and named in the error.
      Button Button01 = ViewBindings.findChildViewById(rootView, id);
      if (Button01 == null) {
        break missingId;
      }

      id = R.id.TextView01;
      TextView TextView01 = ViewBindings.findChildViewById(rootView, id);
      if (TextView01 == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.linUsers;
      LinearLayout linUsers = ViewBindings.findChildViewById(rootView, id);
      if (linUsers == null) {
        break missingId;
      }

      id = R.id.lvPPEOptions;
      ListView lvPPEOptions = ViewBindings.findChildViewById(rootView, id);
      if (lvPPEOptions == null) {
        break missingId;
      }

      id = R.id.spnUserSelect;
      Spinner spnUserSelect = ViewBindings.findChildViewById(rootView, id);
      if (spnUserSelect == null) {
        break missingId;
      }

      id = R.id.tableLayout1;
      LinearLayout tableLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout1 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // rootView is cast only here, so a root with all the children that is not a RelativeLayout
      // fails with ClassCastException.
      return new ActivityIssuePpedialogBinding((RelativeLayout) rootView, Button01, TextView01,
          btnSearch, linUsers, lvPPEOptions, spnUserSelect, tableLayout1, textView1, tvUser);
    }
    // id still holds the failed lookup's id, which getResourceName turns into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
