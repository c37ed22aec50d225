/*
 * Inflates or wraps the activity_collection_sched layout and exposes a list, a swipe-refresh
 * container, a Spinner and three text views as non-null fields beside the RelativeLayout root.
 * inflate builds the view tree and passes it to bind, which looks up each id in turn. If one is
 * absent, bind throws a NullPointerException with that id's name, so a binding exists only when
 * all six views were found.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityCollectionSchedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ListView found by R.id.lvJobCards; it is set once in the constructor and never null.
   */
  @NonNull
  public final ListView lvJobCards;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  /**
   * Typed Spinner: bind assigns the R.id.tvFromDate lookup to a Spinner, so the layout's view with
   * that id must be one, or bind fails with a ClassCastException.
   */
  @NonNull
  public final Spinner tvFromDate;

  @NonNull
  public final TextView tvFromText;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvToText;

  /**
   * Only bind reaches this constructor, after all six views were found; the argument order there
   * must match these parameters.
   */
  private ActivityCollectionSchedBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView lvJobCards, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull Spinner tvFromDate, @NonNull TextView tvFromText, @NonNull TextView tvHeading,
      @NonNull TextView tvToText) {
    this.rootView = rootView;
    this.lvJobCards = lvJobCards;
    this.pullToRefresh = pullToRefresh;
    this.tvFromDate = tvFromDate;
    this.tvFromText = tvFromText;
    this.tvHeading = tvHeading;
    this.tvToText = tvToText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed to bind, the same view inflate created when inflate was
    // used.
    return rootView;
  }

  @NonNull
  public static ActivityCollectionSchedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionSchedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the root is returned; attachment happens only
    // through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_collection_sched, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionSchedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each id is stored before its search, so a break leaves id on the first missing view; with
    // pullToRefresh and tvToText both absent, pullToRefresh is the one reported.
    missingId: {
      id = R.id.lvJobCards;
      ListView lvJobCards = ViewBindings.findChildViewById(rootView, id);
      if (lvJobCards == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.tvFromDate;
      Spinner tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tvFromText;
      TextView tvFromText = ViewBindings.findChildViewById(rootView, id);
      if (tvFromText == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvToText;
      TextView tvToText = ViewBindings.findChildViewById(rootView, id);
      if (tvToText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires rootView to be the
      // RelativeLayout root itself.
      return new ActivityCollectionSchedBinding((RelativeLayout) rootView, lvJobCards, pullToRefresh,
          tvFromDate, tvFromText, tvHeading, tvToText);
    }
    // The message includes the resource name, not the raw number, so the missing layout entry can
    // be read from the exception alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
