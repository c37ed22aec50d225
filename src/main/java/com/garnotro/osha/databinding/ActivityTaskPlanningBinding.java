/*
 * Wraps the activity_task_planning layout: inflate builds the view tree from
 * R.layout.activity_task_planning and passes its root to bind. bind finds each of 26 required
 * child views by ID, gives each its widget type, and stores them in the public final fields of a
 * new instance. Lookups run in the order written in bind and stop at the first absent ID, so a
 * layout lacking any of these views fails with a NullPointerException naming that ID rather than
 * producing a half-filled object. The root must be a RelativeLayout, and getRoot hands it back for
 * attaching the whole screen.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

/**
 * Holds only the view references captured when bind ran; the fields are final and never
 * re-queried, so a view later swapped out of the hierarchy is not reflected here.
 */
public final class ActivityTaskPlanningBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once by the private constructor; bind calls that
   * constructor only after every lookup succeeded, so callers can use these fields without null
   * checks.
   */
  @NonNull
  public final ScrollView LVHomeMenu2;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView dsds;

  @NonNull
  public final EditText edDays;

  @NonNull
  public final EditText edDescription;

  @NonNull
  public final TextView fsdsa;

  @NonNull
  public final ListView lvJobCards;

  @NonNull
  public final ProgressBar pbCircular;

  @NonNull
  public final TextView sad;

  @NonNull
  public final TextView sdasdfdsf;

  @NonNull
  public final Spinner spnJobOrder;

  @NonNull
  public final Spinner spnTemplate;

  @NonNull
  public final Spinner spnUser;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvDaysAgoHead;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionHead;

  @NonNull
  public final TextView tvDetailsHead;

  @NonNull
  public final TextView tvMachineNameHead;

  @NonNull
  public final TextView tvRandomNotUsed;

  @NonNull
  public final TextView tvReference;

  @NonNull
  public final TextView tvResponsableHead;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvWorkshop;

  @NonNull
  public final TextView tvasdfg;

  /**
   * Private, so bind is the only way to get an instance; it receives views already found and typed
   * and only stores them.
   */
  private ActivityTaskPlanningBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView LVHomeMenu2, @NonNull Button btnDone, @NonNull Button btnSave,
      @NonNull TextView dsds, @NonNull EditText edDays, @NonNull EditText edDescription,
      @NonNull TextView fsdsa, @NonNull ListView lvJobCards, @NonNull ProgressBar pbCircular,
      @NonNull TextView sad, @NonNull TextView sdasdfdsf, @NonNull Spinner spnJobOrder,
      @NonNull Spinner spnTemplate, @NonNull Spinner spnUser, @NonNull TextView tvClientName,
      @NonNull TextView tvDaysAgoHead, @NonNull TextView tvDescription,
      @NonNull TextView tvDescriptionHead, @NonNull TextView tvDetailsHead,
      @NonNull TextView tvMachineNameHead, @NonNull TextView tvRandomNotUsed,
      @NonNull TextView tvReference, @NonNull TextView tvResponsableHead,
      @NonNull TextView tvTaskName, @NonNull TextView tvWorkshop, @NonNull TextView tvasdfg) {
    this.rootView = rootView;
    this.LVHomeMenu2 = LVHomeMenu2;
    this.btnDone = btnDone;
    this.btnSave = btnSave;
    this.dsds = dsds;
    this.edDays = edDays;
    this.edDescription = edDescription;
    this.fsdsa = fsdsa;
    this.lvJobCards = lvJobCards;
    this.pbCircular = pbCircular;
    this.sad = sad;
    this.sdasdfdsf = sdasdfdsf;
    this.spnJobOrder = spnJobOrder;
    this.spnTemplate = spnTemplate;
    this.spnUser = spnUser;
    this.tvClientName = tvClientName;
    this.tvDaysAgoHead = tvDaysAgoHead;
    this.tvDescription = tvDescription;
    this.tvDescriptionHead = tvDescriptionHead;
    this.tvDetailsHead = tvDetailsHead;
    this.tvMachineNameHead = tvMachineNameHead;
    this.tvRandomNotUsed = tvRandomNotUsed;
    this.tvReference = tvReference;
    this.tvResponsableHead = tvResponsableHead;
    this.tvTaskName = tvTaskName;
    this.tvWorkshop = tvWorkshop;
    this.tvasdfg = tvasdfg;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout; it is the same object bind
   * was given.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the root is inflated on its own; with no parent,
   * LayoutInflater does not turn the root's layout_ attributes into LayoutParams.
   */
  @NonNull
  public static ActivityTaskPlanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, lets LayoutInflater build matching LayoutParams for the root even though
   * attachment is handled separately.
   */
  @NonNull
  public static ActivityTaskPlanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false because with true LayoutInflater returns parent instead of
    // the layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_task_planning, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent, addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a lookup throws, the root is already a child of parent.
    return bind(root);
  }

  /**
   * Usable directly on a tree inflated elsewhere, provided its root is a RelativeLayout and every
   * ID below exists beneath it.
   */
  @NonNull
  public static ActivityTaskPlanningBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by ID.
    int id;
    // The labelled block lets any null check jump past the constructor to the error path; the
    // String local declared after it may reuse the name missingId because labels and variables
    // live in separate namespaces.
    missingId: {
      // id is reassigned before each lookup, so after a break it holds exactly the ID that was not
      // found.
      id = R.id.LVHomeMenu2;
      // findChildViewById takes its return type from this variable, so the cast to ScrollView is
      // implicit; a view with this ID but another class throws ClassCastException here instead of
      // taking the null branch.
      ScrollView LVHomeMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (LVHomeMenu2 == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.dsds;
      TextView dsds = ViewBindings.findChildViewById(rootView, id);
      if (dsds == null) {
        break missingId;
      }

      id = R.id.edDays;
      EditText edDays = ViewBindings.findChildViewById(rootView, id);
      if (edDays == null) {
        break missingId;
      }

      id = R.id.edDescription;
      EditText edDescription = ViewBindings.findChildViewById(rootView, id);
      if (edDescription == null) {
        break missingId;
      }

      id = R.id.fsdsa;
      TextView fsdsa = ViewBindings.findChildViewById(rootView, id);
      if (fsdsa == null) {
        break missingId;
      }

      id = R.id.lvJobCards;
      ListView lvJobCards = ViewBindings.findChildViewById(rootView, id);
      if (lvJobCards == null) {
        break missingId;
      }

      id = R.id.pbCircular;
      ProgressBar pbCircular = ViewBindings.findChildViewById(rootView, id);
      if (pbCircular == null) {
        break missingId;
      }

      id = R.id.sad;
      TextView sad = ViewBindings.findChildViewById(rootView, id);
      if (sad == null) {
        break missingId;
      }

      id = R.id.sdasdfdsf;
      TextView sdasdfdsf = ViewBindings.findChildViewById(rootView, id);
      if (sdasdfdsf == null) {
        break missingId;
      }

      // Order only decides which ID is reported: if spnTemplate and tvWorkshop were both absent,
      // the message names spnTemplate because it is checked first.
      id = R.id.spnJobOrder;
      Spinner spnJobOrder = ViewBindings.findChildViewById(rootView, id);
      if (spnJobOrder == null) {
        break missingId;
      }

      id = R.id.spnTemplate;
      Spinner spnTemplate = ViewBindings.findChildViewById(rootView, id);
      if (spnTemplate == null) {
        break missingId;
      }

      id = R.id.spnUser;
      Spinner spnUser = ViewBindings.findChildViewById(rootView, id);
      if (spnUser == null) {
        break missingId;
      }

      id = R.id.tvClientName;
      TextView tvClientName = ViewBindings.findChildViewById(rootView, id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tvDaysAgoHead;
      TextView tvDaysAgoHead = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysAgoHead == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDescriptionHead;
      TextView tvDescriptionHead = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionHead == null) {
        break missingId;
      }

      id = R.id.tvDetailsHead;
      TextView tvDetailsHead = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsHead == null) {
        break missingId;
      }

      id = R.id.tvMachineNameHead;
      TextView tvMachineNameHead = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineNameHead == null) {
        break missingId;
      }

      id = R.id.tvRandomNotUsed;
      TextView tvRandomNotUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomNotUsed == null) {
        break missingId;
      }

      id = R.id.tvReference;
      TextView tvReference = ViewBindings.findChildViewById(rootView, id);
      if (tvReference == null) {
        break missingId;
      }

      id = R.id.tvResponsableHead;
      TextView tvResponsableHead = ViewBindings.findChildViewById(rootView, id);
      if (tvResponsableHead == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tvWorkshop;
      TextView tvWorkshop = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkshop == null) {
        break missingId;
      }

      // Last check; reaching the constructor means all 26 views were found.
      id = R.id.tvasdfg;
      TextView tvasdfg = ViewBindings.findChildViewById(rootView, id);
      if (tvasdfg == null) {
        break missingId;
      }

      // rootView is cast only after every lookup, so a root that is not a RelativeLayout fails
      // here with ClassCastException even when all children exist.
      return new ActivityTaskPlanningBinding((RelativeLayout) rootView, LVHomeMenu2, btnDone,
          btnSave, dsds, edDays, edDescription, fsdsa, lvJobCards, pbCircular, sad, sdasdfdsf,
          spnJobOrder, spnTemplate, spnUser, tvClientName, tvDaysAgoHead, tvDescription,
          tvDescriptionHead, tvDetailsHead, tvMachineNameHead, tvRandomNotUsed, tvReference,
          tvResponsableHead, tvTaskName, tvWorkshop, tvasdfg);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, such as
    // package:id/btnDone, so the message names the layout ID rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind and both inflate overloads non-null; the
    // message is the fixed prefix followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
