/*
 * Holds references to the views of the issuedppe_tablelayout layout: an image, a LinearLayout and
 * three text views under a RelativeLayout root. Both inflate overloads end in bind, which finds
 * each child by id in a fixed order and builds the object through the private constructor. If any
 * child is missing, bind throws instead, naming the first missing id, so a constructed binding
 * never holds a null view.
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

/**
 * View binding for the issuedppe_tablelayout layout.
 */
public final class IssuedppeTablelayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView1;

  /**
   * A plain LinearLayout, so the element with this id in the layout must be one, or a subclass of
   * it, for the typed lookup to succeed.
   */
  @NonNull
  public final LinearLayout linOptions;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvPPEDescriptions;

  @NonNull
  public final TextView tvUserName;

  private IssuedppeTablelayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView1, @NonNull LinearLayout linOptions, @NonNull TextView textView1,
      @NonNull TextView tvPPEDescriptions, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.linOptions = linOptions;
    this.textView1 = textView1;
    this.tvPPEDescriptions = tvPPEDescriptions;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssuedppeTablelayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssuedppeTablelayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the returned tree's root is the layout's RelativeLayout and
    // attaching happens separately.
    View root = inflater.inflate(R.layout.issuedppe_tablelayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssuedppeTablelayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves its id in "id" and breaks out to the error below.
    int id;
    // Order is imageView1, linOptions, textView1, tvPPEDescriptions, tvUserName; if linOptions and
    // tvUserName are both missing, the message names linOptions.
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

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tvPPEDescriptions;
      TextView tvPPEDescriptions = ViewBindings.findChildViewById(rootView, id);
      if (tvPPEDescriptions == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Runs only after all five lookups pass; a root of any type other than RelativeLayout throws
      // ClassCastException here.
      return new IssuedppeTablelayoutBinding((RelativeLayout) rootView, imageView1, linOptions,
          textView1, tvPPEDescriptions, tvUserName);
    }
    // Runs only when the labelled block was left by a break, and id still holds the id of the
    // lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
