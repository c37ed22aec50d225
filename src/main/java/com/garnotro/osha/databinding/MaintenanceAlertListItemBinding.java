/*
 * Binds the maintenance_alert_list_item layout by finding three TextViews under its RelativeLayout
 * root and keeping them in final fields. Both inflate overloads pass the inflated view to bind,
 * and bind is the only caller of the private constructor, so a returned binding holds every view.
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

public final class MaintenanceAlertListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvMachineName;

  @NonNull
  public final TextView tvOutstandingAlerts;

  @NonNull
  public final TextView tvPlantName;

  /**
   * Parameters after the root are all TextView, so their order must match the call in bind or the
   * fields would silently swap.
   */
  private MaintenanceAlertListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvMachineName, @NonNull TextView tvOutstandingAlerts,
      @NonNull TextView tvPlantName) {
    this.rootView = rootView;
    this.tvMachineName = tvMachineName;
    this.tvOutstandingAlerts = tvOutstandingAlerts;
    this.tvPlantName = tvPlantName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaintenanceAlertListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only; attaching is a separate addView, so attachToParent
   * true requires a non-null parent.
   */
  @NonNull
  public static MaintenanceAlertListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.maintenance_alert_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if tvOutstandingAlerts is absent, id equals R.id.tvOutstandingAlerts at the break,
   * tvPlantName is not looked up, and the message names tvOutstandingAlerts.
   */
  @NonNull
  public static MaintenanceAlertListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvMachineName;
      TextView tvMachineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineName == null) {
        break missingId;
      }

      id = R.id.tvOutstandingAlerts;
      TextView tvOutstandingAlerts = ViewBindings.findChildViewById(rootView, id);
      if (tvOutstandingAlerts == null) {
        break missingId;
      }

      id = R.id.tvPlantName;
      TextView tvPlantName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantName == null) {
        break missingId;
      }

      return new MaintenanceAlertListItemBinding((RelativeLayout) rootView, tvMachineName,
          tvOutstandingAlerts, tvPlantName);
    }
    // Only a break reaches here, so id names the first lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
