/*
 * Binds the activity_task_validation layout: inflate builds it, and bind looks up three required
 * children, imgExcavator, textView1 and textView2, storing them in final fields. The first missing
 * ID throws a NullPointerException naming it, and a root that is not a RelativeLayout fails at the
 * cast.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityTaskValidationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GifImageView imgExcavator;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * The two TextViews share a type, so their order here must match the call at the end of bind.
   */
  private ActivityTaskValidationBinding(@NonNull RelativeLayout rootView,
      @NonNull GifImageView imgExcavator, @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.imgExcavator = imgExcavator;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root is returned for bind, not parent; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_task_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskValidationBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // With imgExcavator and textView2 both absent, the error names imgExcavator, the first
      // checked.
      id = R.id.imgExcavator;
      GifImageView imgExcavator = ViewBindings.findChildViewById(rootView, id);
      if (imgExcavator == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all three lookups succeed.
      return new ActivityTaskValidationBinding((RelativeLayout) rootView, imgExcavator, textView1,
          textView2);
    }
    // id holds the last ID tried, which after a break is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
