/*
 * Binds the namedate_layout layout by finding an ImageView, a LinearLayout and two TextViews under
 * its RelativeLayout root and keeping them in final fields. Either inflate overload inflates
 * detached, optionally attaches, and passes the view to bind. bind is the only caller of the
 * private constructor, so every returned binding has all four views.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class NamedateLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout linOptions;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  private NamedateLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView1,
      @NonNull LinearLayout linOptions, @NonNull TextView tvDate, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.linOptions = linOptions;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NamedateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true triggers parent.addView, so it needs a non-null parent; otherwise the
   * parent only sets up layout params.
   */
  @NonNull
  public static NamedateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.namedate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup's return type is taken from the local variable. If an id exists but belongs to
   * another kind of view, the assignment throws ClassCastException instead of taking the
   * missing-view path. Example: if linOptions is absent, id is R.id.linOptions at the break, and
   * neither TextView is looked up.
   */
  @NonNull
  public static NamedateLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.linOptions;
      LinearLayout linOptions = ViewBindings.findChildViewById(rootView, id);
      if (linOptions == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top view is not a
      // RelativeLayout.
      return new NamedateLayoutBinding((RelativeLayout) rootView, imageView1, linOptions, tvDate,
          tvName);
    }
    // Reached only by a break, so id is the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
