/*
 * Binds content_asset_tfer, whose only referenced view is its ConstraintLayout root, so the
 * binding holds no child fields and bind makes no id lookups. Both inflate overloads end in bind,
 * which checks for null and casts.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnotro.osha.R;

public final class ContentAssetTferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentAssetTferBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAssetTferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAssetTferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_asset_tfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAssetTferBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below unchanged and yield a binding whose
    // getRoot returns null, since no child lookup exists to fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentAssetTferBinding((ConstraintLayout) rootView);
  }
}
