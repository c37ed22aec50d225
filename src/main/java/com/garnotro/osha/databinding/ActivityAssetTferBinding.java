/*
 * Gives typed access to the five required child views of the asset transfer layout plus its
 * RelativeLayout root. inflate builds the tree and hands its root to bind, which checks each child
 * by id in a fixed order and passes them to the private constructor; getRoot returns that root.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityAssetTferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRequestTransfer;

  /**
   * GifImageView comes from the pl.droidsonroids.gif package, so that library must be on the
   * classpath for this class to compile and for the layout element to inflate.
   */
  @NonNull
  public final GifImageView excavatorGIF;

  @NonNull
  public final ListView lvTransfers;

  /**
   * Bound as an ordinary child. The root is cast to RelativeLayout, so the refresh layout is never
   * the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final TextView tvHeadText;

  private ActivityAssetTferBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRequestTransfer, @NonNull GifImageView excavatorGIF,
      @NonNull ListView lvTransfers, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull TextView tvHeadText) {
    this.rootView = rootView;
    this.btnRequestTransfer = btnRequestTransfer;
    this.excavatorGIF = excavatorGIF;
    this.lvTransfers = lvTransfers;
    this.pullToRefresh = pullToRefresh;
    this.tvHeadText = tvHeadText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssetTferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetTferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below so that bind receives the new
    // root rather than parent.
    View root = inflater.inflate(R.layout.activity_asset_tfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssetTferBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    // Lookups run in the order btnRequestTransfer, excavatorGIF, lvTransfers, pullToRefresh,
    // tvHeadText. If only excavatorGIF is absent, id holds R.id.excavatorGIF when the block ends,
    // and the last three are never looked up.
    missingId: {
      id = R.id.btnRequestTransfer;
      Button btnRequestTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestTransfer == null) {
        break missingId;
      }

      id = R.id.excavatorGIF;
      GifImageView excavatorGIF = ViewBindings.findChildViewById(rootView, id);
      if (excavatorGIF == null) {
        break missingId;
      }

      id = R.id.lvTransfers;
      ListView lvTransfers = ViewBindings.findChildViewById(rootView, id);
      if (lvTransfers == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.tvHeadText;
      TextView tvHeadText = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadText == null) {
        break missingId;
      }

      return new ActivityAssetTferBinding((RelativeLayout) rootView, btnRequestTransfer,
          excavatorGIF, lvTransfers, pullToRefresh, tvHeadText);
    }
    // Converts the numeric id into its resource name so the exception names the view, for example
    // one ending in id/excavatorGIF.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
