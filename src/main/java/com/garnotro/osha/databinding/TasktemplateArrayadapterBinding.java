/*
 * Gives typed access to the tasktemplate_arrayadapter layout: a RelativeLayout root with an
 * ImageView, a CardView and two TextViews. Either inflate overload creates the tree and calls
 * bind. bind looks up the four children in a fixed order and returns a binding holding them. It
 * throws if any child is absent.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class TasktemplateArrayadapterBinding implements ViewBinding {
  /**
   * Root exposed through getRoot; bind casts the given view to RelativeLayout to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCaptured1;

  @NonNull
  public final CardView myCardView;

  @NonNull
  public final TextView tvSecondRow;

  @NonNull
  public final TextView tvTemplateName;

  /**
   * Private, reached only from bind once all four views have been found.
   */
  private TasktemplateArrayadapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCaptured1, @NonNull CardView myCardView,
      @NonNull TextView tvSecondRow, @NonNull TextView tvTemplateName) {
    this.rootView = rootView;
    this.ivCaptured1 = ivCaptured1;
    this.myCardView = myCardView;
    this.tvSecondRow = tvSecondRow;
    this.tvTemplateName = tvTemplateName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TasktemplateArrayadapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that uses no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TasktemplateArrayadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params while attachToRoot false keeps the returned view as the layout
    // root that bind expects.
    View root = inflater.inflate(R.layout.tasktemplate_arrayadapter, parent, false);
    // Attaching needs a non-null parent; a true flag with null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree rooted at a RelativeLayout containing these four ids.
   */
  @NonNull
  public static TasktemplateArrayadapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checked as ivCaptured1, myCardView, tvSecondRow, tvTemplateName; the earliest absent one is
    // the one reported.
    missingId: {
      id = R.id.ivCaptured1;
      ImageView ivCaptured1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptured1 == null) {
        break missingId;
      }

      id = R.id.myCardView;
      CardView myCardView = ViewBindings.findChildViewById(rootView, id);
      if (myCardView == null) {
        break missingId;
      }

      id = R.id.tvSecondRow;
      TextView tvSecondRow = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondRow == null) {
        break missingId;
      }

      id = R.id.tvTemplateName;
      TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
        break missingId;
      }

      // All four views are non-null here; only a non-RelativeLayout root can still fail, at the
      // cast.
      return new TasktemplateArrayadapterBinding((RelativeLayout) rootView, ivCaptured1, myCardView,
          tvSecondRow, tvTemplateName);
    }
    // The failed id is turned into its resource name so the exception text identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
