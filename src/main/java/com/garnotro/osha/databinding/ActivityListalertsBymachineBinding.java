/*
 * Binds the activity_listalerts_bymachine layout's ListView and Button to typed final fields under
 * its RelativeLayout root. The inflate methods inflate the layout and pass it to bind, which looks
 * up both ids in order and throws a NullPointerException naming the first one missing.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class ActivityListalertsBymachineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView LVHomeMenu2;

  @NonNull
  public final Button btnReportAlert;

  private ActivityListalertsBymachineBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView LVHomeMenu2, @NonNull Button btnReportAlert) {
    this.rootView = rootView;
    this.LVHomeMenu2 = LVHomeMenu2;
    this.btnReportAlert = btnReportAlert;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListalertsBymachineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's parent-dependent layout attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListalertsBymachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; the inflated layout root is returned for bind, and
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_listalerts_bymachine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListalertsBymachineBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one is named in the error.
    int id;
    // LVHomeMenu2 is checked before btnReportAlert, so if both are missing the error names
    // LVHomeMenu2.
    missingId: {
      id = R.id.LVHomeMenu2;
      ListView LVHomeMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (LVHomeMenu2 == null) {
        break missingId;
      }

      id = R.id.btnReportAlert;
      Button btnReportAlert = ViewBindings.findChildViewById(rootView, id);
      if (btnReportAlert == null) {
        break missingId;
      }

      // Reached only with both views found; the cast throws ClassCastException if rootView is not
      // a RelativeLayout.
      return new ActivityListalertsBymachineBinding((RelativeLayout) rootView, LVHomeMenu2,
          btnReportAlert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
