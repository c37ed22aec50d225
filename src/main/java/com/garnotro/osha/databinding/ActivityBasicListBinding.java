/*
 * Inflates or wraps the activity_basic_list layout and exposes its GIF view, list, swipe-refresh
 * container and heading as non-null fields beside the RelativeLayout root. inflate always finishes
 * in bind, which checks the four ids in declaration order. A missing view makes bind throw a
 * NullPointerException naming the first absent id, so no half-filled object is ever built.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityBasicListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * GifImageView from the pl.droidsonroids.gif library, found by R.id.excavatorGIF; a layout
   * without it fails in bind the same way as for the platform views.
   */
  @NonNull
  public final GifImageView excavatorGIF;

  @NonNull
  public final ListView lvItems;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final TextView tvHeading;

  private ActivityBasicListBinding(@NonNull RelativeLayout rootView,
      @NonNull GifImageView excavatorGIF, @NonNull ListView lvItems,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.excavatorGIF = excavatorGIF;
    this.lvItems = lvItems;
    this.pullToRefresh = pullToRefresh;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent only supplies layout parameters and
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_basic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasicListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order decides what is reported: with lvItems and tvHeading both absent, the exception names
    // lvItems, because the search stops at the first miss.
    missingId: {
      id = R.id.excavatorGIF;
      GifImageView excavatorGIF = ViewBindings.findChildViewById(rootView, id);
      if (excavatorGIF == null) {
        break missingId;
      }

      id = R.id.lvItems;
      ListView lvItems = ViewBindings.findChildViewById(rootView, id);
      if (lvItems == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // The cast requires the given view to be the RelativeLayout root itself, not one of its
      // children.
      return new ActivityBasicListBinding((RelativeLayout) rootView, excavatorGIF, lvItems,
          pullToRefresh, tvHeading);
    }
    // Converts the id recorded just before the failing lookup into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
