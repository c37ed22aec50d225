/*
 * Wraps the activity_drilling_unproductive layout and exposes its eight child views as typed,
 * non-null fields. Both inflate overloads end in bind. bind looks up each id under the root in a
 * fixed order and either builds the binding or throws, naming the first id it could not find.
 * Nothing changes after construction, and getRoot returns the same RelativeLayout that bind
 * received.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class ActivityDrillingUnproductiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView TextView01;

  @NonNull
  public final Button button1;

  @NonNull
  public final EditText edComments;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final ListView listView1;

  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Private, so bind is the only way in, and every field holds a view that bind actually found.
   */
  private ActivityDrillingUnproductiveBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView TextView01, @NonNull Button button1, @NonNull EditText edComments,
      @NonNull EditText editText1, @NonNull ListView listView1, @NonNull Spinner spinner1,
      @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.TextView01 = TextView01;
    this.button1 = button1;
    this.edComments = edComments;
    this.editText1 = editText1;
    this.listView1 = listView1;
    this.spinner1 = spinner1;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrillingUnproductiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no layout parameters from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrillingUnproductiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, even when a parent is given. Passing the parent lets the
    // root take its layout parameters, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_drilling_unproductive, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrillingUnproductiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Leaving the block by break skips the return, so the throw below runs with id still holding
    // the lookup that failed.
    missingId: {
      id = R.id.TextView01;
      TextView TextView01 = ViewBindings.findChildViewById(rootView, id);
      if (TextView01 == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.edComments;
      EditText edComments = ViewBindings.findChildViewById(rootView, id);
      if (edComments == null) {
        break missingId;
      }

      id = R.id.editText1;
      EditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.listView1;
      ListView listView1 = ViewBindings.findChildViewById(rootView, id);
      if (listView1 == null) {
        break missingId;
      }

      id = R.id.spinner1;
      Spinner spinner1 = ViewBindings.findChildViewById(rootView, id);
      if (spinner1 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityDrillingUnproductiveBinding((RelativeLayout) rootView, TextView01, button1,
          edComments, editText1, listView1, spinner1, textView1, textView2);
    }
    // Only the first missing view is reported. If both button1 and spinner1 were absent, the
    // message would name button1, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
