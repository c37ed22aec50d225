/*
 * Inflates or wraps the activity_complete_tasks layout and exposes a ListView, a search button, a
 * text field, a progress bar and a swipe-refresh container as non-null fields. Both inflate
 * overloads end in bind, which finds each view by id in declaration order. Only a full set reaches
 * the private constructor. Otherwise bind throws a NullPointerException naming the first missing
 * id.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class ActivityCompleteTasksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A ListView found by R.id.LVHomeMenu2; in the other bindings with this id name it is a
   * ScrollView, so the type is set by this layout alone.
   */
  @NonNull
  public final ListView LVHomeMenu2;

  @NonNull
  public final Button btnSearchButton;

  @NonNull
  public final EditText editText1;

  /**
   * ProgressBar found by R.id.pbCircular; like the other fields it is assigned once and never
   * null.
   */
  @NonNull
  public final ProgressBar pbCircular;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  private ActivityCompleteTasksBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView LVHomeMenu2, @NonNull Button btnSearchButton, @NonNull EditText editText1,
      @NonNull ProgressBar pbCircular, @NonNull SwipeRefreshLayout pullToRefresh) {
    this.rootView = rootView;
    this.LVHomeMenu2 = LVHomeMenu2;
    this.btnSearchButton = btnSearchButton;
    this.editText1 = editText1;
    this.pbCircular = pbCircular;
    this.pullToRefresh = pullToRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the new root is returned and parent only supplies layout
    // parameters; parent must be non-null when attachToParent is true because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_complete_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteTasksBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The first failed lookup ends the search: if editText1 and pbCircular were both absent, the
    // exception would name editText1 only.
    missingId: {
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

      // Reached only after all five views were found; rootView must itself be a RelativeLayout or
      // the cast throws a ClassCastException.
      return new ActivityCompleteTasksBinding((RelativeLayout) rootView, LVHomeMenu2, btnSearchButton,
          editText1, pbCircular, pullToRefresh);
    }
    // Converts the id left by the failing step into its resource name, so the message identifies
    // the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
