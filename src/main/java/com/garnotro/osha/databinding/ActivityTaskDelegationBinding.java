/*
 * Binds the task delegation screen: a RelativeLayout root holding an ImageView, a ListView, a
 * circular ProgressBar and a heading TextView. The inflate overloads inflate the layout and pass
 * the root to bind, which checks each of the four children by id and throws if any is absent.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class ActivityTaskDelegationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView IVBackW;

  @NonNull
  public final ListView lvMyTasks;

  @NonNull
  public final ProgressBar pbCircular;

  @NonNull
  public final TextView tvHeading;

  private ActivityTaskDelegationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView IVBackW, @NonNull ListView lvMyTasks, @NonNull ProgressBar pbCircular,
      @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.IVBackW = IVBackW;
    this.lvMyTasks = lvMyTasks;
    this.pbCircular = pbCircular;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskDelegationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskDelegationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_task_delegation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first missing child; because id is set before each search, the exception
   * names that child, for instance lvMyTasks if the list is absent while IVBackW was found.
   */
  @NonNull
  public static ActivityTaskDelegationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.IVBackW;
      ImageView IVBackW = ViewBindings.findChildViewById(rootView, id);
      if (IVBackW == null) {
        break missingId;
      }

      id = R.id.lvMyTasks;
      ListView lvMyTasks = ViewBindings.findChildViewById(rootView, id);
      if (lvMyTasks == null) {
        break missingId;
      }

      id = R.id.pbCircular;
      ProgressBar pbCircular = ViewBindings.findChildViewById(rootView, id);
      if (pbCircular == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // All four lookups succeeded here; the root cast fails if the layout's top element is not a
      // RelativeLayout.
      return new ActivityTaskDelegationBinding((RelativeLayout) rootView, IVBackW, lvMyTasks,
          pbCircular, tvHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
