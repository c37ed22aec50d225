/*
 * Holds typed references to the views of the activity_signature_capture layout, so callers can
 * reach them without repeated lookups. An instance comes from one of two paths: either inflate
 * overload inflates the layout and passes its root to bind, or the caller passes an existing root
 * to bind directly. bind looks up each required child by ID. It then either builds the immutable
 * holder or throws, naming the first ID it could not find. getRoot returns the RelativeLayout that
 * contains every other field.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

/**
 * A view binding class for the layout activity_signature_capture
 */
public final class ActivitySignatureCaptureBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout, so a layout with a different root type
   * fails at that cast with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBegin;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final CardView myCardView;

  @NonNull
  public final LinearLayout tableLayout1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvSignatureLine;

  private ActivitySignatureCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBegin, @NonNull Button button1, @NonNull Button button2,
      @NonNull Button button3, @NonNull ImageView imageView1, @NonNull CardView myCardView,
      @NonNull LinearLayout tableLayout1, @NonNull TextView textView2,
      @NonNull TextView tvSignatureLine) {
    this.rootView = rootView;
    this.btnBegin = btnBegin;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.imageView1 = imageView1;
    this.myCardView = myCardView;
    this.tableLayout1 = tableLayout1;
    this.textView2 = textView2;
    this.tvSignatureLine = tvSignatureLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignatureCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is inflated without a parent's layout parameters and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignatureCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and attaches below, so root stays the layout's own root rather than the
    // parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_signature_capture, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignatureCaptureBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. When a break leaves this block, id therefore still
    // names the missing view, and the later lookups are skipped.
    missingId: {
      id = R.id.btnBegin;
      // findChildViewById searches the root's descendants, not the root itself. A view with this
      // ID but another type fails this assignment with a ClassCastException.
      Button btnBegin = ViewBindings.findChildViewById(rootView, id);
      if (btnBegin == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.myCardView;
      CardView myCardView = ViewBindings.findChildViewById(rootView, id);
      if (myCardView == null) {
        break missingId;
      }

      id = R.id.tableLayout1;
      LinearLayout tableLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvSignatureLine;
      TextView tvSignatureLine = ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureLine == null) {
        break missingId;
      }

      return new ActivitySignatureCaptureBinding((RelativeLayout) rootView, btnBegin, button1,
          button2, button3, imageView1, myCardView, tableLayout1, textView2, tvSignatureLine);
    }
    // Example: if only tvSignatureLine is absent, id here is R.id.tvSignatureLine, and the message
    // ends with its full resource name in the form package:id/tvSignatureLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
