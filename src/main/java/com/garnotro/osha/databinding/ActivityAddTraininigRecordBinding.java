/*
 * Binds the add-training-record layout the same way. inflate creates the view tree and hands its
 * root to bind. bind looks up the six required children by ID and returns a binding holding them,
 * or throws with the resource name of the first one it cannot find.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class ActivityAddTraininigRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView IVBack2;

  @NonNull
  public final Button btnCancell;

  @NonNull
  public final Button btnNextt;

  @NonNull
  public final ListView listView1;

  @NonNull
  public final TableLayout tableLayout1;

  @NonNull
  public final TextView textView1;

  /**
   * Only bind calls this, after confirming that each of the six views exists, so no field is ever
   * null.
   */
  private ActivityAddTraininigRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView IVBack2, @NonNull Button btnCancell, @NonNull Button btnNextt,
      @NonNull ListView listView1, @NonNull TableLayout tableLayout1, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.IVBack2 = IVBack2;
    this.btnCancell = btnCancell;
    this.btnNextt = btnNextt;
    this.listView1 = listView1;
    this.tableLayout1 = tableLayout1;
    this.textView1 = textView1;
  }

  /**
   * Returns the same view given to bind, which must be a RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTraininigRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTraininigRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root rather than parent. parent
    // only supplies layout parameters, and the addView below does the attaching, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_traininig_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTraininigRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that, when a lookup fails and breaks out, id names the
      // missing view. The order decides which view is reported if several are absent.
      id = R.id.IVBack2;
      ImageView IVBack2 = ViewBindings.findChildViewById(rootView, id);
      if (IVBack2 == null) {
        break missingId;
      }

      id = R.id.btnCancell;
      Button btnCancell = ViewBindings.findChildViewById(rootView, id);
      if (btnCancell == null) {
        break missingId;
      }

      id = R.id.btnNextt;
      Button btnNextt = ViewBindings.findChildViewById(rootView, id);
      if (btnNextt == null) {
        break missingId;
      }

      id = R.id.listView1;
      ListView listView1 = ViewBindings.findChildViewById(rootView, id);
      if (listView1 == null) {
        break missingId;
      }

      id = R.id.tableLayout1;
      TableLayout tableLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout1 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root is a RelativeLayout.
      return new ActivityAddTraininigRecordBinding((RelativeLayout) rootView, IVBack2, btnCancell,
          btnNextt, listView1, tableLayout1, textView1);
    }
    // For example, if IVBack2 is found but btnCancell is not, the block exits with id =
    // R.id.btnCancell. The message then ends with that resource's name, in the form
    // package:id/btnCancell.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
