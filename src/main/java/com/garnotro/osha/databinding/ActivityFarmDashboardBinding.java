/*
 * Holds typed references to the views of the activity_farm_dashboard layout, so callers reach its
 * buttons, rows and text views as fields instead of looking each one up by id. Either inflate
 * overload inflates that layout and hands the root view to bind. bind looks up each required child
 * id in a fixed order, then either builds an instance through the private constructor or throws an
 * exception naming the first id it could not find. Because only bind calls the constructor, and
 * only after every lookup succeeded, every field of an instance is non-null and fixed for its
 * lifetime.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

/**
 * Final and implementing ViewBinding, so code written against that interface can call getRoot on
 * it. It holds no state beyond the view references, which are assigned once in the constructor and
 * never change.
 */
public final class ActivityFarmDashboardBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot. It is typed RelativeLayout
   * because bind casts the root view it receives to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The fields named btn plus a letter A to H and a digit 1 to 8 make 64 buttons, eight per
   * letter. They are declared in alphabetical order of their names, the same order the constructor
   * parameters, the assignments and the lookups in bind follow.
   */
  @NonNull
  public final Button btnA1;

  @NonNull
  public final Button btnA2;

  @NonNull
  public final Button btnA3;

  @NonNull
  public final Button btnA4;

  @NonNull
  public final Button btnA5;

  @NonNull
  public final Button btnA6;

  @NonNull
  public final Button btnA7;

  @NonNull
  public final Button btnA8;

  /**
   * Sits between btnA8 and btnB1 only because of that alphabetical ordering, as do btnChange and
   * btnEdit further down. A new field has to go into the same position in the parameter list, the
   * assignments, bind's lookups and the final constructor call.
   */
  @NonNull
  public final Button btnAddEmployee;

  @NonNull
  public final Button btnB1;

  @NonNull
  public final Button btnB2;

  @NonNull
  public final Button btnB3;

  @NonNull
  public final Button btnB4;

  @NonNull
  public final Button btnB5;

  @NonNull
  public final Button btnB6;

  @NonNull
  public final Button btnB7;

  @NonNull
  public final Button btnB8;

  @NonNull
  public final Button btnC1;

  @NonNull
  public final Button btnC2;

  @NonNull
  public final Button btnC3;

  @NonNull
  public final Button btnC4;

  @NonNull
  public final Button btnC5;

  @NonNull
  public final Button btnC6;

  @NonNull
  public final Button btnC7;

  @NonNull
  public final Button btnC8;

  /**
   * Placed after btnC8 by name order, like btnAddEmployee above.
   */
  @NonNull
  public final Button btnChange;

  @NonNull
  public final Button btnD1;

  @NonNull
  public final Button btnD2;

  @NonNull
  public final Button btnD3;

  @NonNull
  public final Button btnD4;

  @NonNull
  public final Button btnD5;

  @NonNull
  public final Button btnD6;

  @NonNull
  public final Button btnD7;

  @NonNull
  public final Button btnD8;

  @NonNull
  public final Button btnE1;

  @NonNull
  public final Button btnE2;

  @NonNull
  public final Button btnE3;

  @NonNull
  public final Button btnE4;

  @NonNull
  public final Button btnE5;

  @NonNull
  public final Button btnE6;

  @NonNull
  public final Button btnE7;

  @NonNull
  public final Button btnE8;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnF1;

  @NonNull
  public final Button btnF2;

  @NonNull
  public final Button btnF3;

  @NonNull
  public final Button btnF4;

  @NonNull
  public final Button btnF5;

  @NonNull
  public final Button btnF6;

  @NonNull
  public final Button btnF7;

  @NonNull
  public final Button btnF8;

  @NonNull
  public final Button btnG1;

  @NonNull
  public final Button btnG2;

  @NonNull
  public final Button btnG3;

  @NonNull
  public final Button btnG4;

  @NonNull
  public final Button btnG5;

  @NonNull
  public final Button btnG6;

  @NonNull
  public final Button btnG7;

  @NonNull
  public final Button btnG8;

  @NonNull
  public final Button btnH1;

  @NonNull
  public final Button btnH2;

  @NonNull
  public final Button btnH3;

  @NonNull
  public final Button btnH4;

  @NonNull
  public final Button btnH5;

  @NonNull
  public final Button btnH6;

  @NonNull
  public final Button btnH7;

  @NonNull
  public final Button btnH8;

  /**
   * btnInfo, btnMinus and btnPlus follow the 64-button block because their names sort after btnH8.
   */
  @NonNull
  public final Button btnInfo;

  @NonNull
  public final Button btnMinus;

  @NonNull
  public final Button btnPlus;

  /**
   * Typed as LinearLayout, so the view carrying this id in the layout must be a LinearLayout or a
   * subclass. Any other class makes bind fail with a ClassCastException at its assignment rather
   * than with the missing-view message.
   */
  @NonNull
  public final LinearLayout linBlockCount;

  @NonNull
  public final LinearLayout linHeading;

  /**
   * The six TextView fields come last by name order; bind looks them up last too, so they are
   * checked only after every button and both layouts were found.
   */
  @NonNull
  public final TextView tvBlockNumber;

  @NonNull
  public final TextView tvCrateWeight;

  @NonNull
  public final TextView tvCurrentRate;

  @NonNull
  public final TextView tvEmptySpace;

  @NonNull
  public final TextView tvTotalCrates;

  @NonNull
  public final TextView tvWarningCircle;

  /**
   * Private, so instances come only from bind, which passes nothing until all lookups succeeded.
   * The parameters are positional and most share the type Button, so swapping two arguments in
   * bind's call would still compile but would wire the wrong button to a field.
   */
  private ActivityFarmDashboardBinding(@NonNull RelativeLayout rootView, @NonNull Button btnA1,
      @NonNull Button btnA2, @NonNull Button btnA3, @NonNull Button btnA4, @NonNull Button btnA5,
      @NonNull Button btnA6, @NonNull Button btnA7, @NonNull Button btnA8,
      @NonNull Button btnAddEmployee, @NonNull Button btnB1, @NonNull Button btnB2,
      @NonNull Button btnB3, @NonNull Button btnB4, @NonNull Button btnB5, @NonNull Button btnB6,
      @NonNull Button btnB7, @NonNull Button btnB8, @NonNull Button btnC1, @NonNull Button btnC2,
      @NonNull Button btnC3, @NonNull Button btnC4, @NonNull Button btnC5, @NonNull Button btnC6,
      @NonNull Button btnC7, @NonNull Button btnC8, @NonNull Button btnChange, @NonNull Button btnD1,
      @NonNull Button btnD2, @NonNull Button btnD3, @NonNull Button btnD4, @NonNull Button btnD5,
      @NonNull Button btnD6, @NonNull Button btnD7, @NonNull Button btnD8, @NonNull Button btnE1,
      @NonNull Button btnE2, @NonNull Button btnE3, @NonNull Button btnE4, @NonNull Button btnE5,
      @NonNull Button btnE6, @NonNull Button btnE7, @NonNull Button btnE8, @NonNull Button btnEdit,
      @NonNull Button btnF1, @NonNull Button btnF2, @NonNull Button btnF3, @NonNull Button btnF4,
      @NonNull Button btnF5, @NonNull Button btnF6, @NonNull Button btnF7, @NonNull Button btnF8,
      @NonNull Button btnG1, @NonNull Button btnG2, @NonNull Button btnG3, @NonNull Button btnG4,
      @NonNull Button btnG5, @NonNull Button btnG6, @NonNull Button btnG7, @NonNull Button btnG8,
      @NonNull Button btnH1, @NonNull Button btnH2, @NonNull Button btnH3, @NonNull Button btnH4,
      @NonNull Button btnH5, @NonNull Button btnH6, @NonNull Button btnH7, @NonNull Button btnH8,
      @NonNull Button btnInfo, @NonNull Button btnMinus, @NonNull Button btnPlus,
      @NonNull LinearLayout linBlockCount, @NonNull LinearLayout linHeading,
      @NonNull TextView tvBlockNumber, @NonNull TextView tvCrateWeight,
      @NonNull TextView tvCurrentRate, @NonNull TextView tvEmptySpace,
      @NonNull TextView tvTotalCrates, @NonNull TextView tvWarningCircle) {
    // Each argument is stored in the field of the same name. Nothing is copied or checked here;
    // the non-null guarantee rests entirely on bind having rejected nulls before calling.
    this.rootView = rootView;
    this.btnA1 = btnA1;
    this.btnA2 = btnA2;
    this.btnA3 = btnA3;
    this.btnA4 = btnA4;
    this.btnA5 = btnA5;
    this.btnA6 = btnA6;
    this.btnA7 = btnA7;
    this.btnA8 = btnA8;
    this.btnAddEmployee = btnAddEmployee;
    this.btnB1 = btnB1;
    this.btnB2 = btnB2;
    this.btnB3 = btnB3;
    this.btnB4 = btnB4;
    this.btnB5 = btnB5;
    this.btnB6 = btnB6;
    this.btnB7 = btnB7;
    this.btnB8 = btnB8;
    this.btnC1 = btnC1;
    this.btnC2 = btnC2;
    this.btnC3 = btnC3;
    this.btnC4 = btnC4;
    this.btnC5 = btnC5;
    this.btnC6 = btnC6;
    this.btnC7 = btnC7;
    this.btnC8 = btnC8;
    this.btnChange = btnChange;
    this.btnD1 = btnD1;
    this.btnD2 = btnD2;
    this.btnD3 = btnD3;
    this.btnD4 = btnD4;
    this.btnD5 = btnD5;
    this.btnD6 = btnD6;
    this.btnD7 = btnD7;
    this.btnD8 = btnD8;
    this.btnE1 = btnE1;
    this.btnE2 = btnE2;
    this.btnE3 = btnE3;
    this.btnE4 = btnE4;
    this.btnE5 = btnE5;
    this.btnE6 = btnE6;
    this.btnE7 = btnE7;
    this.btnE8 = btnE8;
    this.btnEdit = btnEdit;
    this.btnF1 = btnF1;
    this.btnF2 = btnF2;
    this.btnF3 = btnF3;
    this.btnF4 = btnF4;
    this.btnF5 = btnF5;
    this.btnF6 = btnF6;
    this.btnF7 = btnF7;
    this.btnF8 = btnF8;
    this.btnG1 = btnG1;
    this.btnG2 = btnG2;
    this.btnG3 = btnG3;
    this.btnG4 = btnG4;
    this.btnG5 = btnG5;
    this.btnG6 = btnG6;
    this.btnG7 = btnG7;
    this.btnG8 = btnG8;
    this.btnH1 = btnH1;
    this.btnH2 = btnH2;
    this.btnH3 = btnH3;
    this.btnH4 = btnH4;
    this.btnH5 = btnH5;
    this.btnH6 = btnH6;
    this.btnH7 = btnH7;
    this.btnH8 = btnH8;
    this.btnInfo = btnInfo;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.linBlockCount = linBlockCount;
    this.linHeading = linHeading;
    this.tvBlockNumber = tvBlockNumber;
    this.tvCrateWeight = tvCrateWeight;
    this.tvCurrentRate = tvCurrentRate;
    this.tvEmptySpace = tvEmptySpace;
    this.tvTotalCrates = tvTotalCrates;
    this.tvWarningCircle = tvWarningCircle;
  }

  /**
   * Narrows the interface's return type from View to RelativeLayout, and returns exactly the view
   * bind received, not a copy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The returned root therefore has no parent, and the
   * caller must add it to a container or set it as content.
   */
  @NonNull
  public static ActivityFarmDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, lets the inflater build layout parameters for the root. attachToParent
   * true needs a non-null parent, because parent.addView would otherwise throw a
   * NullPointerException.
   */
  @NonNull
  public static ActivityFarmDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, so inflate returns the layout's own root rather than the
    // parent. bind needs that root to find the children and to cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_farm_dashboard, parent, false);
    // Attaches by hand after inflation so the same root can still be handed to bind. With a parent
    // but false here, the root gets layout parameters from the parent but stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any lookup failure in bind surfaces from inflate as the same exception, after the root may
    // already have been added to the parent.
    return bind(root);
  }

  /**
   * Works on any already inflated view tree whose root is a RelativeLayout holding every required
   * child id. The lookups run in field order, and the result is either a fully populated binding
   * or an exception.
   */
  @NonNull
  public static ActivityFarmDashboardBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // The labeled block lets every failed lookup jump straight to the error code below with one
    // break. Only the successful path returns from inside it.
    missingId: {
      // The id is stored before each lookup so that, after a break, id still holds the one that
      // failed. For example, if btnA3 and btnH8 are both absent, the lookup for btnA3 fails first,
      // so the message names btnA3.
      id = R.id.btnA1;
      // findChildViewById returns null when no view with this id is found under rootView. The
      // generic result is cast to Button at this assignment, so a view of another class under the
      // id throws ClassCastException here.
      Button btnA1 = ViewBindings.findChildViewById(rootView, id);
      // The first null ends all lookups at once, so views listed later are never searched for.
      if (btnA1 == null) {
        break missingId;
      }

      id = R.id.btnA2;
      Button btnA2 = ViewBindings.findChildViewById(rootView, id);
      if (btnA2 == null) {
        break missingId;
      }

      id = R.id.btnA3;
      Button btnA3 = ViewBindings.findChildViewById(rootView, id);
      if (btnA3 == null) {
        break missingId;
      }

      id = R.id.btnA4;
      Button btnA4 = ViewBindings.findChildViewById(rootView, id);
      if (btnA4 == null) {
        break missingId;
      }

      id = R.id.btnA5;
      Button btnA5 = ViewBindings.findChildViewById(rootView, id);
      if (btnA5 == null) {
        break missingId;
      }

      id = R.id.btnA6;
      Button btnA6 = ViewBindings.findChildViewById(rootView, id);
      if (btnA6 == null) {
        break missingId;
      }

      id = R.id.btnA7;
      Button btnA7 = ViewBindings.findChildViewById(rootView, id);
      if (btnA7 == null) {
        break missingId;
      }

      id = R.id.btnA8;
      Button btnA8 = ViewBindings.findChildViewById(rootView, id);
      if (btnA8 == null) {
        break missingId;
      }

      // Checked between btnA8 and btnB1, matching the field order. Moving a lookup changes which
      // id is reported when several are missing, but not whether binding succeeds.
      id = R.id.btnAddEmployee;
      Button btnAddEmployee = ViewBindings.findChildViewById(rootView, id);
      if (btnAddEmployee == null) {
        break missingId;
      }

      id = R.id.btnB1;
      Button btnB1 = ViewBindings.findChildViewById(rootView, id);
      if (btnB1 == null) {
        break missingId;
      }

      id = R.id.btnB2;
      Button btnB2 = ViewBindings.findChildViewById(rootView, id);
      if (btnB2 == null) {
        break missingId;
      }

      id = R.id.btnB3;
      Button btnB3 = ViewBindings.findChildViewById(rootView, id);
      if (btnB3 == null) {
        break missingId;
      }

      id = R.id.btnB4;
      Button btnB4 = ViewBindings.findChildViewById(rootView, id);
      if (btnB4 == null) {
        break missingId;
      }

      id = R.id.btnB5;
      Button btnB5 = ViewBindings.findChildViewById(rootView, id);
      if (btnB5 == null) {
        break missingId;
      }

      id = R.id.btnB6;
      Button btnB6 = ViewBindings.findChildViewById(rootView, id);
      if (btnB6 == null) {
        break missingId;
      }

      id = R.id.btnB7;
      Button btnB7 = ViewBindings.findChildViewById(rootView, id);
      if (btnB7 == null) {
        break missingId;
      }

      id = R.id.btnB8;
      Button btnB8 = ViewBindings.findChildViewById(rootView, id);
      if (btnB8 == null) {
        break missingId;
      }

      id = R.id.btnC1;
      Button btnC1 = ViewBindings.findChildViewById(rootView, id);
      if (btnC1 == null) {
        break missingId;
      }

      id = R.id.btnC2;
      Button btnC2 = ViewBindings.findChildViewById(rootView, id);
      if (btnC2 == null) {
        break missingId;
      }

      id = R.id.btnC3;
      Button btnC3 = ViewBindings.findChildViewById(rootView, id);
      if (btnC3 == null) {
        break missingId;
      }

      id = R.id.btnC4;
      Button btnC4 = ViewBindings.findChildViewById(rootView, id);
      if (btnC4 == null) {
        break missingId;
      }

      id = R.id.btnC5;
      Button btnC5 = ViewBindings.findChildViewById(rootView, id);
      if (btnC5 == null) {
        break missingId;
      }

      id = R.id.btnC6;
      Button btnC6 = ViewBindings.findChildViewById(rootView, id);
      if (btnC6 == null) {
        break missingId;
      }

      id = R.id.btnC7;
      Button btnC7 = ViewBindings.findChildViewById(rootView, id);
      if (btnC7 == null) {
        break missingId;
      }

      id = R.id.btnC8;
      Button btnC8 = ViewBindings.findChildViewById(rootView, id);
      if (btnC8 == null) {
        break missingId;
      }

      // Same pattern as every other lookup: record the id, search, and break to the error path on
      // null.
      id = R.id.btnChange;
      Button btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btnD1;
      Button btnD1 = ViewBindings.findChildViewById(rootView, id);
      if (btnD1 == null) {
        break missingId;
      }

      id = R.id.btnD2;
      Button btnD2 = ViewBindings.findChildViewById(rootView, id);
      if (btnD2 == null) {
        break missingId;
      }

      id = R.id.btnD3;
      Button btnD3 = ViewBindings.findChildViewById(rootView, id);
      if (btnD3 == null) {
        break missingId;
      }

      id = R.id.btnD4;
      Button btnD4 = ViewBindings.findChildViewById(rootView, id);
      if (btnD4 == null) {
        break missingId;
      }

      id = R.id.btnD5;
      Button btnD5 = ViewBindings.findChildViewById(rootView, id);
      if (btnD5 == null) {
        break missingId;
      }

      id = R.id.btnD6;
      Button btnD6 = ViewBindings.findChildViewById(rootView, id);
      if (btnD6 == null) {
        break missingId;
      }

      id = R.id.btnD7;
      Button btnD7 = ViewBindings.findChildViewById(rootView, id);
      if (btnD7 == null) {
        break missingId;
      }

      id = R.id.btnD8;
      Button btnD8 = ViewBindings.findChildViewById(rootView, id);
      if (btnD8 == null) {
        break missingId;
      }

      id = R.id.btnE1;
      Button btnE1 = ViewBindings.findChildViewById(rootView, id);
      if (btnE1 == null) {
        break missingId;
      }

      id = R.id.btnE2;
      Button btnE2 = ViewBindings.findChildViewById(rootView, id);
      if (btnE2 == null) {
        break missingId;
      }

      id = R.id.btnE3;
      Button btnE3 = ViewBindings.findChildViewById(rootView, id);
      if (btnE3 == null) {
        break missingId;
      }

      id = R.id.btnE4;
      Button btnE4 = ViewBindings.findChildViewById(rootView, id);
      if (btnE4 == null) {
        break missingId;
      }

      id = R.id.btnE5;
      Button btnE5 = ViewBindings.findChildViewById(rootView, id);
      if (btnE5 == null) {
        break missingId;
      }

      id = R.id.btnE6;
      Button btnE6 = ViewBindings.findChildViewById(rootView, id);
      if (btnE6 == null) {
        break missingId;
      }

      id = R.id.btnE7;
      Button btnE7 = ViewBindings.findChildViewById(rootView, id);
      if (btnE7 == null) {
        break missingId;
      }

      id = R.id.btnE8;
      Button btnE8 = ViewBindings.findChildViewById(rootView, id);
      if (btnE8 == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnF1;
      Button btnF1 = ViewBindings.findChildViewById(rootView, id);
      if (btnF1 == null) {
        break missingId;
      }

      id = R.id.btnF2;
      Button btnF2 = ViewBindings.findChildViewById(rootView, id);
      if (btnF2 == null) {
        break missingId;
      }

      id = R.id.btnF3;
      Button btnF3 = ViewBindings.findChildViewById(rootView, id);
      if (btnF3 == null) {
        break missingId;
      }

      id = R.id.btnF4;
      Button btnF4 = ViewBindings.findChildViewById(rootView, id);
      if (btnF4 == null) {
        break missingId;
      }

      id = R.id.btnF5;
      Button btnF5 = ViewBindings.findChildViewById(rootView, id);
      if (btnF5 == null) {
        break missingId;
      }

      id = R.id.btnF6;
      Button btnF6 = ViewBindings.findChildViewById(rootView, id);
      if (btnF6 == null) {
        break missingId;
      }

      id = R.id.btnF7;
      Button btnF7 = ViewBindings.findChildViewById(rootView, id);
      if (btnF7 == null) {
        break missingId;
      }

      id = R.id.btnF8;
      Button btnF8 = ViewBindings.findChildViewById(rootView, id);
      if (btnF8 == null) {
        break missingId;
      }

      id = R.id.btnG1;
      Button btnG1 = ViewBindings.findChildViewById(rootView, id);
      if (btnG1 == null) {
        break missingId;
      }

      id = R.id.btnG2;
      Button btnG2 = ViewBindings.findChildViewById(rootView, id);
      if (btnG2 == null) {
        break missingId;
      }

      id = R.id.btnG3;
      Button btnG3 = ViewBindings.findChildViewById(rootView, id);
      if (btnG3 == null) {
        break missingId;
      }

      id = R.id.btnG4;
      Button btnG4 = ViewBindings.findChildViewById(rootView, id);
      if (btnG4 == null) {
        break missingId;
      }

      id = R.id.btnG5;
      Button btnG5 = ViewBindings.findChildViewById(rootView, id);
      if (btnG5 == null) {
        break missingId;
      }

      id = R.id.btnG6;
      Button btnG6 = ViewBindings.findChildViewById(rootView, id);
      if (btnG6 == null) {
        break missingId;
      }

      id = R.id.btnG7;
      Button btnG7 = ViewBindings.findChildViewById(rootView, id);
      if (btnG7 == null) {
        break missingId;
      }

      id = R.id.btnG8;
      Button btnG8 = ViewBindings.findChildViewById(rootView, id);
      if (btnG8 == null) {
        break missingId;
      }

      id = R.id.btnH1;
      Button btnH1 = ViewBindings.findChildViewById(rootView, id);
      if (btnH1 == null) {
        break missingId;
      }

      id = R.id.btnH2;
      Button btnH2 = ViewBindings.findChildViewById(rootView, id);
      if (btnH2 == null) {
        break missingId;
      }

      id = R.id.btnH3;
      Button btnH3 = ViewBindings.findChildViewById(rootView, id);
      if (btnH3 == null) {
        break missingId;
      }

      id = R.id.btnH4;
      Button btnH4 = ViewBindings.findChildViewById(rootView, id);
      if (btnH4 == null) {
        break missingId;
      }

      id = R.id.btnH5;
      Button btnH5 = ViewBindings.findChildViewById(rootView, id);
      if (btnH5 == null) {
        break missingId;
      }

      id = R.id.btnH6;
      Button btnH6 = ViewBindings.findChildViewById(rootView, id);
      if (btnH6 == null) {
        break missingId;
      }

      id = R.id.btnH7;
      Button btnH7 = ViewBindings.findChildViewById(rootView, id);
      if (btnH7 == null) {
        break missingId;
      }

      id = R.id.btnH8;
      Button btnH8 = ViewBindings.findChildViewById(rootView, id);
      if (btnH8 == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      Button btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnMinus;
      Button btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      Button btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      // Both layout lookups run only after all 70 button lookups succeeded.
      id = R.id.linBlockCount;
      LinearLayout linBlockCount = ViewBindings.findChildViewById(rootView, id);
      if (linBlockCount == null) {
        break missingId;
      }

      id = R.id.linHeading;
      LinearLayout linHeading = ViewBindings.findChildViewById(rootView, id);
      if (linHeading == null) {
        break missingId;
      }

      id = R.id.tvBlockNumber;
      TextView tvBlockNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockNumber == null) {
        break missingId;
      }

      id = R.id.tvCrateWeight;
      TextView tvCrateWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvCrateWeight == null) {
        break missingId;
      }

      id = R.id.tvCurrentRate;
      TextView tvCurrentRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRate == null) {
        break missingId;
      }

      id = R.id.tvEmptySpace;
      TextView tvEmptySpace = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySpace == null) {
        break missingId;
      }

      id = R.id.tvTotalCrates;
      TextView tvTotalCrates = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCrates == null) {
        break missingId;
      }

      // Last required view; passing this check is the only way to reach the constructor call
      // below.
      id = R.id.tvWarningCircle;
      TextView tvWarningCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningCircle == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout; any other root class
      // throws ClassCastException here, after all lookups succeeded. The argument order must match
      // the constructor's parameter list exactly.
      return new ActivityFarmDashboardBinding((RelativeLayout) rootView, btnA1, btnA2, btnA3, btnA4,
          btnA5, btnA6, btnA7, btnA8, btnAddEmployee, btnB1, btnB2, btnB3, btnB4, btnB5, btnB6,
          btnB7, btnB8, btnC1, btnC2, btnC3, btnC4, btnC5, btnC6, btnC7, btnC8, btnChange, btnD1,
          btnD2, btnD3, btnD4, btnD5, btnD6, btnD7, btnD8, btnE1, btnE2, btnE3, btnE4, btnE5, btnE6,
          btnE7, btnE8, btnEdit, btnF1, btnF2, btnF3, btnF4, btnF5, btnF6, btnF7, btnF8, btnG1,
          btnG2, btnG3, btnG4, btnG5, btnG6, btnG7, btnG8, btnH1, btnH2, btnH3, btnH4, btnH5, btnH6,
          btnH7, btnH8, btnInfo, btnMinus, btnPlus, linBlockCount, linHeading, tvBlockNumber,
          tvCrateWeight, tvCurrentRate, tvEmptySpace, tvTotalCrates, tvWarningCircle);
    }
    // Reached only through a break, so id is the first id whose lookup returned null.
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException carrying the resource name. No binding is
    // created, and a root attached by the three-argument inflate stays in its parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
