/*
 * Binds the new_alerts_layout layout by finding ten child views (two ImageViews, two CardViews and
 * six TextViews) under its RelativeLayout root and keeping them in final fields. Both inflate
 * overloads inflate without attaching, optionally call addView, and hand the view to bind. bind
 * checks every id in a fixed order and is the only caller of the private constructor, so a binding
 * never exists with a view missing. Nothing is mutable after construction.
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

public final class NewAlertsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCaptured;

  @NonNull
  public final ImageView ivCaptured1;

  @NonNull
  public final CardView myCardView;

  @NonNull
  public final CardView myCardViewFirst;

  /**
   * tbReportedBy and tbResponsible use a tb prefix while the other TextViews use tv. tbResponsible
   * and tvResponsible are separate ids and separate fields.
   */
  @NonNull
  public final TextView tbReportedBy;

  @NonNull
  public final TextView tbResponsible;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvReference;

  @NonNull
  public final TextView tvResponsible;

  /**
   * Parameters of the same type sit side by side: the two ImageViews, the two CardViews, and
   * tbResponsible next to tvResponsible among six TextViews. The order of bind's call is all that
   * keeps each one in its own field, since a swap still compiles.
   */
  private NewAlertsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCaptured,
      @NonNull ImageView ivCaptured1, @NonNull CardView myCardView,
      @NonNull CardView myCardViewFirst, @NonNull TextView tbReportedBy,
      @NonNull TextView tbResponsible, @NonNull TextView tvCategory,
      @NonNull TextView tvDescription, @NonNull TextView tvReference,
      @NonNull TextView tvResponsible) {
    this.rootView = rootView;
    this.ivCaptured = ivCaptured;
    this.ivCaptured1 = ivCaptured1;
    this.myCardView = myCardView;
    this.myCardViewFirst = myCardViewFirst;
    this.tbReportedBy = tbReportedBy;
    this.tbResponsible = tbResponsible;
    this.tvCategory = tvCategory;
    this.tvDescription = tvDescription;
    this.tvReference = tvReference;
    this.tvResponsible = tvResponsible;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewAlertsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params. Attaching is done by addView, so
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static NewAlertsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_alerts_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each local's declared type fixes the cast applied to its lookup. An id that names a different
   * kind of view throws ClassCastException at the assignment, not the missing-view exception.
   * Example: if ivCaptured1 is absent, the second check breaks with id equal to R.id.ivCaptured1,
   * and the eight later ids are not looked up.
   */
  @NonNull
  public static NewAlertsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivCaptured;
      ImageView ivCaptured = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptured == null) {
        break missingId;
      }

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

      // This lookup and the one for tvResponsible target different ids, so a layout must contain
      // both for bind to succeed.
      id = R.id.tbResponsible;
      TextView tbResponsible = ViewBindings.findChildViewById(rootView, id);
      if (tbResponsible == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvReference;
      TextView tvReference = ViewBindings.findChildViewById(rootView, id);
      if (tvReference == null) {
        break missingId;
      }

      id = R.id.tvResponsible;
      TextView tvResponsible = ViewBindings.findChildViewById(rootView, id);
      if (tvResponsible == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout throws ClassCastException after all ten lookups
      // succeed if the top view is another type.
      return new NewAlertsLayoutBinding((RelativeLayout) rootView, ivCaptured, ivCaptured1,
          myCardView, myCardViewFirst, tbReportedBy, tbResponsible, tvCategory, tvDescription,
          tvReference, tvResponsible);
    }
    // Every break comes right after id was set for the failed lookup, so the name resolved here is
    // that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
