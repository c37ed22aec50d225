/*
 * Binds collections_layout, a RelativeLayout tree, to one object exposing twenty-four of its child
 * views as public final fields: the linRowValues and tableLayout1 LinearLayouts and twenty-two
 * TextViews, among them btnCancel, dsaf, tv9 to tv16, the day name and date, and tvValue1 to
 * tvValue10. Both inflate overloads produce the view tree and delegate to bind. bind resolves
 * every child by id before the private constructor runs, so a returned binding never holds a
 * missing view. A missing id aborts the whole bind with a NullPointerException that carries that
 * view's resource name.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class CollectionsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView dsaf;

  @NonNull
  public final LinearLayout linRowValues;

  @NonNull
  public final LinearLayout tableLayout1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv13;

  @NonNull
  public final TextView tv14;

  @NonNull
  public final TextView tv15;

  @NonNull
  public final TextView tv16;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tvDayDate;

  @NonNull
  public final TextView tvDayName;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue10;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final TextView tvValue4;

  @NonNull
  public final TextView tvValue5;

  @NonNull
  public final TextView tvValue6;

  @NonNull
  public final TextView tvValue7;

  @NonNull
  public final TextView tvValue8;

  @NonNull
  public final TextView tvValue9;

  /**
   * Parameter order must match the argument order in bind exactly; with twenty-two TextView
   * parameters, swapping two still compiles but would silently put, for example, the tvValue2 view
   * into the tvValue10 field.
   */
  private CollectionsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView dsaf, @NonNull LinearLayout linRowValues,
      @NonNull LinearLayout tableLayout1, @NonNull TextView tv10, @NonNull TextView tv11,
      @NonNull TextView tv12, @NonNull TextView tv13, @NonNull TextView tv14,
      @NonNull TextView tv15, @NonNull TextView tv16, @NonNull TextView tv9,
      @NonNull TextView tvDayDate, @NonNull TextView tvDayName, @NonNull TextView tvValue1,
      @NonNull TextView tvValue10, @NonNull TextView tvValue2, @NonNull TextView tvValue3,
      @NonNull TextView tvValue4, @NonNull TextView tvValue5, @NonNull TextView tvValue6,
      @NonNull TextView tvValue7, @NonNull TextView tvValue8, @NonNull TextView tvValue9) {
    // Fields are final and assigned only here, so a binding's references cannot be repointed after
    // bind returns.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.dsaf = dsaf;
    this.linRowValues = linRowValues;
    this.tableLayout1 = tableLayout1;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv13 = tv13;
    this.tv14 = tv14;
    this.tv15 = tv15;
    this.tv16 = tv16;
    this.tv9 = tv9;
    this.tvDayDate = tvDayDate;
    this.tvDayName = tvDayName;
    this.tvValue1 = tvValue1;
    this.tvValue10 = tvValue10;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
    this.tvValue5 = tvValue5;
    this.tvValue6 = tvValue6;
    this.tvValue7 = tvValue7;
    this.tvValue8 = tvValue8;
    this.tvValue9 = tvValue9;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is inflated standalone and is not attached to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; false keeps the
    // inflater from attaching, so the value returned is this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.collections_layout, parent, false);
    // Attaching happens here instead, which requires a non-null parent whenever attachToParent is
    // true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the return to the error path below. id is
    // reassigned before each search, so at that point it holds exactly the id that came back null
    // from findChildViewById.
    missingId: {
      // Lookups run in lexical rather than numeric order: tv10 through tv16 come before tv9, and
      // tvValue10 before tvValue2. So if tv9 and tv12 were both absent, the exception would name
      // tv12, because it is checked first.
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.dsaf;
      TextView dsaf = ViewBindings.findChildViewById(rootView, id);
      if (dsaf == null) {
        break missingId;
      }

      id = R.id.linRowValues;
      LinearLayout linRowValues = ViewBindings.findChildViewById(rootView, id);
      if (linRowValues == null) {
        break missingId;
      }

      id = R.id.tableLayout1;
      LinearLayout tableLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout1 == null) {
        break missingId;
      }

      id = R.id.tv10;
      TextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv12;
      TextView tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv13;
      TextView tv13 = ViewBindings.findChildViewById(rootView, id);
      if (tv13 == null) {
        break missingId;
      }

      id = R.id.tv14;
      TextView tv14 = ViewBindings.findChildViewById(rootView, id);
      if (tv14 == null) {
        break missingId;
      }

      id = R.id.tv15;
      TextView tv15 = ViewBindings.findChildViewById(rootView, id);
      if (tv15 == null) {
        break missingId;
      }

      id = R.id.tv16;
      TextView tv16 = ViewBindings.findChildViewById(rootView, id);
      if (tv16 == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tvDayDate;
      TextView tvDayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDayDate == null) {
        break missingId;
      }

      id = R.id.tvDayName;
      TextView tvDayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDayName == null) {
        break missingId;
      }

      id = R.id.tvValue1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tvValue10;
      TextView tvValue10 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue10 == null) {
        break missingId;
      }

      id = R.id.tvValue2;
      TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tvValue3;
      TextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      id = R.id.tvValue4;
      TextView tvValue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue4 == null) {
        break missingId;
      }

      id = R.id.tvValue5;
      TextView tvValue5 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue5 == null) {
        break missingId;
      }

      id = R.id.tvValue6;
      TextView tvValue6 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue6 == null) {
        break missingId;
      }

      id = R.id.tvValue7;
      TextView tvValue7 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue7 == null) {
        break missingId;
      }

      id = R.id.tvValue8;
      TextView tvValue8 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue8 == null) {
        break missingId;
      }

      id = R.id.tvValue9;
      TextView tvValue9 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue9 == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded. The cast assumes a RelativeLayout
      // root and throws ClassCastException for any other root type.
      return new CollectionsLayoutBinding((RelativeLayout) rootView, btnCancel, dsaf, linRowValues,
          tableLayout1, tv10, tv11, tv12, tv13, tv14, tv15, tv16, tv9, tvDayDate, tvDayName,
          tvValue1, tvValue10, tvValue2, tvValue3, tvValue4, tvValue5, tvValue6, tvValue7,
          tvValue8, tvValue9);
    }
    // Reached only through a break. getResourceName turns the stored id into a string of the form
    // package:id/name, such as one ending in id/tvValue7 when that view is absent. The local
    // variable shares the label's name, which Java allows because labels and variables are
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
