/*
 * Turns the machine_listing_entity layout into one object that holds typed, final references to
 * its RelativeLayout root and fourteen child views, each found by id. Both inflate overloads end
 * in bind, and bind is the only caller of the private constructor. A binding therefore exists only
 * after every lookup has returned a view. Nothing changes after construction. A layout that is
 * missing any id, or whose root is not a RelativeLayout, fails inside bind and never yields a
 * partly filled object.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class MachineListingEntityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same instance the binding was
   * built on.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is assigned once by the constructor from a lookup that bind has already
   * checked for null, so reads need no null checks.
   */
  @NonNull
  public final ImageView ivCaptured;

  @NonNull
  public final CardView myCardView;

  @NonNull
  public final TableRow tblAvgRate;

  @NonNull
  public final TextView tvAvgBurnRateValue;

  @NonNull
  public final TextView tvAvhBurnRate;

  @NonNull
  public final TextView tvBurnRateValue;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvCurrentBurnRate;

  @NonNull
  public final TextView tvCurrentSite;

  @NonNull
  public final TextView tvIssuedTo;

  @NonNull
  public final TextView tvPPEName;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvRecipientSite;

  @NonNull
  public final TextView tvRequestedDate;

  /**
   * Stores the references without checking them. The argument order must match the call in bind,
   * because many parameters share the TextView type and a swapped pair would still compile.
   */
  private MachineListingEntityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCaptured, @NonNull CardView myCardView, @NonNull TableRow tblAvgRate,
      @NonNull TextView tvAvgBurnRateValue, @NonNull TextView tvAvhBurnRate,
      @NonNull TextView tvBurnRateValue, @NonNull TextView tvCost,
      @NonNull TextView tvCurrentBurnRate, @NonNull TextView tvCurrentSite,
      @NonNull TextView tvIssuedTo, @NonNull TextView tvPPEName, @NonNull TextView tvPercentage,
      @NonNull TextView tvRecipientSite, @NonNull TextView tvRequestedDate) {
    this.rootView = rootView;
    this.ivCaptured = ivCaptured;
    this.myCardView = myCardView;
    this.tblAvgRate = tblAvgRate;
    this.tvAvgBurnRateValue = tvAvgBurnRateValue;
    this.tvAvhBurnRate = tvAvhBurnRate;
    this.tvBurnRateValue = tvBurnRateValue;
    this.tvCost = tvCost;
    this.tvCurrentBurnRate = tvCurrentBurnRate;
    this.tvCurrentSite = tvCurrentSite;
    this.tvIssuedTo = tvIssuedTo;
    this.tvPPEName = tvPPEName;
    this.tvPercentage = tvPercentage;
    this.tvRecipientSite = tvRecipientSite;
    this.tvRequestedDate = tvRequestedDate;
  }

  /**
   * Returns the root view itself rather than a new one, so adding it to a parent places this exact
   * hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params built for a container and stays
   * detached.
   */
  @NonNull
  public static MachineListingEntityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater.inflate only so that the root's layout params are generated
   * for it; attachToRoot is always false. Attaching happens afterwards through addView when
   * attachToParent is true, so that case needs a non-null parent.
   */
  @NonNull
  public static MachineListingEntityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.machine_listing_entity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order. Example: a layout that has ivCaptured and myCardView but
   * lacks tblAvgRate breaks on the third check with id equal to R.id.tblAvgRate, and the eleven
   * views after it are never looked up.
   */
  @NonNull
  public static MachineListingEntityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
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

      id = R.id.tblAvgRate;
      TableRow tblAvgRate = ViewBindings.findChildViewById(rootView, id);
      if (tblAvgRate == null) {
        break missingId;
      }

      id = R.id.tvAvgBurnRateValue;
      TextView tvAvgBurnRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgBurnRateValue == null) {
        break missingId;
      }

      id = R.id.tvAvhBurnRate;
      TextView tvAvhBurnRate = ViewBindings.findChildViewById(rootView, id);
      if (tvAvhBurnRate == null) {
        break missingId;
      }

      id = R.id.tvBurnRateValue;
      TextView tvBurnRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBurnRateValue == null) {
        break missingId;
      }

      id = R.id.tvCost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvCurrentBurnRate;
      TextView tvCurrentBurnRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBurnRate == null) {
        break missingId;
      }

      id = R.id.tvCurrentSite;
      TextView tvCurrentSite = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSite == null) {
        break missingId;
      }

      id = R.id.tvIssuedTo;
      TextView tvIssuedTo = ViewBindings.findChildViewById(rootView, id);
      if (tvIssuedTo == null) {
        break missingId;
      }

      id = R.id.tvPPEName;
      TextView tvPPEName = ViewBindings.findChildViewById(rootView, id);
      if (tvPPEName == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvRecipientSite;
      TextView tvRecipientSite = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientSite == null) {
        break missingId;
      }

      id = R.id.tvRequestedDate;
      TextView tvRequestedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestedDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all
      // fourteen children were found.
      return new MachineListingEntityBinding((RelativeLayout) rootView, ivCaptured, myCardView,
          tblAvgRate, tvAvgBurnRateValue, tvAvhBurnRate, tvBurnRateValue, tvCost, tvCurrentBurnRate,
          tvCurrentSite, tvIssuedTo, tvPPEName, tvPercentage, tvRecipientSite, tvRequestedDate);
    }
    // Reached only through a break, so id still holds the failing id. getResourceName expands it
    // to a full name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
