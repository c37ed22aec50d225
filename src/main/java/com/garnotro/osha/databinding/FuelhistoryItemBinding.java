/*
 * Holds references to the seven views of the fuelhistory_item layout under its RelativeLayout
 * root, including a CardView and five text views. The inflate overloads inflate the layout and
 * hand its root to bind, which looks up each child by id in declaration order. If every lookup
 * succeeds bind returns a new instance through the private constructor; otherwise it throws a
 * NullPointerException that names the first absent id.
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

/**
 * View binding for the fuelhistory_item layout.
 */
public final class FuelhistoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCaptured;

  /**
   * Comes from the androidx cardview library, so a layout that uses a different card class for
   * this id fails the lookup's type assignment rather than returning null.
   */
  @NonNull
  public final CardView myCardView;

  @NonNull
  public final TextView tvBurnRateValue;

  @NonNull
  public final TextView tvCurrentBurnRate;

  @NonNull
  public final TextView tvFillDate;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvLitres;

  private FuelhistoryItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCaptured,
      @NonNull CardView myCardView, @NonNull TextView tvBurnRateValue,
      @NonNull TextView tvCurrentBurnRate, @NonNull TextView tvFillDate,
      @NonNull TextView tvHours, @NonNull TextView tvLitres) {
    this.rootView = rootView;
    this.ivCaptured = ivCaptured;
    this.myCardView = myCardView;
    this.tvBurnRateValue = tvBurnRateValue;
    this.tvCurrentBurnRate = tvCurrentBurnRate;
    this.tvFillDate = tvFillDate;
    this.tvHours = tvHours;
    this.tvLitres = tvLitres;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelhistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelhistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the layout parameters of the item root; false keeps the
    // returned view the item root even when the caller also asks for attaching.
    View root = inflater.inflate(R.layout.fuelhistory_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelhistoryItemBinding bind(@NonNull View rootView) {
    // A missing view leaves its id in "id" and breaks out to the error below.
    int id;
    // Order here is ivCaptured, myCardView, then the text views, so an item missing both
    // ivCaptured and tvLitres reports ivCaptured.
    missingId: {
      id = R.id.ivCaptured;
      ImageView ivCaptured = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptured == null) {
        break missingId;
      }

      id = R.id.myCardView;
      CardView myCardView = ViewBindings.findChildViewById(rootView, id);
      if (myCardView == null) {
        break missingId;
      }

      id = R.id.tvBurnRateValue;
      TextView tvBurnRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBurnRateValue == null) {
        break missingId;
      }

      id = R.id.tvCurrentBurnRate;
      TextView tvCurrentBurnRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBurnRate == null) {
        break missingId;
      }

      id = R.id.tvFillDate;
      TextView tvFillDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFillDate == null) {
        break missingId;
      }

      id = R.id.tvHours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tvLitres;
      TextView tvLitres = ViewBindings.findChildViewById(rootView, id);
      if (tvLitres == null) {
        break missingId;
      }

      // All seven children were found, so the only remaining way to fail is the cast of a root
      // that is not a RelativeLayout.
      return new FuelhistoryItemBinding((RelativeLayout) rootView, ivCaptured, myCardView,
          tvBurnRateValue, tvCurrentBurnRate, tvFillDate, tvHours, tvLitres);
    }
    // Produces a message such as the layout's package name followed by :id/ and the missing view's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
