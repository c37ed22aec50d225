/*
 * Gives typed access to the purchase_order_cell layout: a RelativeLayout root and ten child views
 * held in final fields, so callers never look them up by id themselves. Both inflate overloads
 * build the view tree and pass it to bind. bind finds each required child under the root in a
 * fixed order and builds the instance, or throws naming the first id it could not find. bind can
 * also be called directly on a tree inflated elsewhere. After construction an instance never
 * changes.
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

public final class PurchaseOrderCellBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind casts the view it is given to
   * RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMainIcon;

  @NonNull
  public final ImageView ivStatusIcon;

  /**
   * myCardView and myCardViewFirst are two separate CardView children, each found under its own
   * id.
   */
  @NonNull
  public final CardView myCardView;

  @NonNull
  public final CardView myCardViewFirst;

  @NonNull
  public final TextView tbReportedBy;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvInvoicePrice;

  @NonNull
  public final TextView tvPODate;

  @NonNull
  public final TextView tvPONumber;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so instances come only from bind, which passes a non-null child found under the root
   * for every argument.
   */
  private PurchaseOrderCellBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMainIcon,
      @NonNull ImageView ivStatusIcon, @NonNull CardView myCardView,
      @NonNull CardView myCardViewFirst, @NonNull TextView tbReportedBy,
      @NonNull TextView tvDescription, @NonNull TextView tvInvoicePrice, @NonNull TextView tvPODate,
      @NonNull TextView tvPONumber, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivMainIcon = ivMainIcon;
    this.ivStatusIcon = ivStatusIcon;
    this.myCardView = myCardView;
    this.myCardViewFirst = myCardViewFirst;
    this.tbReportedBy = tbReportedBy;
    this.tvDescription = tvDescription;
    this.tvInvoicePrice = tvInvoicePrice;
    this.tvPODate = tvPODate;
    this.tvPONumber = tvPONumber;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching, so the root gets no
   * layout params derived from a parent.
   */
  @NonNull
  public static PurchaseOrderCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseOrderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false so the call returns the inflated root rather than the parent, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.purchase_order_cell, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout holding these ids. If the root is some other
   * type, the cast at the end throws ClassCastException even after every lookup has succeeded.
   */
  @NonNull
  public static PurchaseOrderCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in the order below, so if both ivMainIcon and tvPrice are absent, the
    // message names ivMainIcon.
    missingId: {
      id = R.id.ivMainIcon;
      ImageView ivMainIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMainIcon == null) {
        break missingId;
      }

      id = R.id.ivStatusIcon;
      ImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.myCardView;
      CardView myCardView = ViewBindings.findChildViewById(rootView, id);
      if (myCardView == null) {
        break missingId;
      }

      id = R.id.myCardViewFirst;
      CardView myCardViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (myCardViewFirst == null) {
        break missingId;
      }

      id = R.id.tbReportedBy;
      TextView tbReportedBy = ViewBindings.findChildViewById(rootView, id);
      if (tbReportedBy == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvInvoicePrice;
      TextView tvInvoicePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoicePrice == null) {
        break missingId;
      }

      id = R.id.tvPODate;
      TextView tvPODate = ViewBindings.findChildViewById(rootView, id);
      if (tvPODate == null) {
        break missingId;
      }

      id = R.id.tvPONumber;
      TextView tvPONumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPONumber == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new PurchaseOrderCellBinding((RelativeLayout) rootView, ivMainIcon, ivStatusIcon,
          myCardView, myCardViewFirst, tbReportedBy, tvDescription, tvInvoicePrice, tvPODate,
          tvPONumber, tvPrice);
    }
    // Turns the numeric id left in id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
