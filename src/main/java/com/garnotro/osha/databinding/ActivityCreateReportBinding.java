/*
 * Binds the views of the activity_create_report layout, whose root is a RelativeLayout, to typed
 * fields. A caller either hands a LayoutInflater to inflate, which builds the view tree,
 * optionally adds it to a parent and passes it on to bind, or hands an existing tree straight to
 * bind. bind looks up each required child by id in a fixed order and stops at the first one it
 * cannot find, throwing a NullPointerException that names it. When every lookup succeeds, bind
 * builds one holder whose final fields point at the views it found, and getRoot returns the tree's
 * top view.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

/**
 * Holds one final reference for each view that bind requires. The constructor is private, so bind
 * is the only way to get an instance, and every field is set to a non-null view found in the same
 * tree.
 */
public final class ActivityCreateReportBinding implements ViewBinding {
  /**
   * The top of the tree, returned by getRoot. bind casts the passed view to RelativeLayout only
   * after all lookups succeed, so a tree with another root type fails at that point with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields are final and assigned once in the constructor, so a binding keeps pointing
   * at the same views for its whole life. Numbered fields such as btnParameter1 to btnParameter4
   * are separate lookups with no array behind them.
   */
  @NonNull
  public final Button btnCreateReport;

  @NonNull
  public final Button btnParameter1;

  @NonNull
  public final Button btnParameter2;

  @NonNull
  public final Button btnParameter3;

  @NonNull
  public final Button btnParameter4;

  @NonNull
  public final RadioButton cbExcel;

  @NonNull
  public final RadioButton cbPDF;

  @NonNull
  public final RadioButton cbWord;

  @NonNull
  public final EditText edParameter1;

  @NonNull
  public final EditText edParameter2;

  @NonNull
  public final EditText edParameter3;

  @NonNull
  public final EditText edParameter4;

  @NonNull
  public final ProgressBar pbCircular;

  @NonNull
  public final Spinner spnCategory;

  @NonNull
  public final Spinner spnParameter1;

  @NonNull
  public final Spinner spnParameter2;

  @NonNull
  public final Spinner spnParameter3;

  @NonNull
  public final Spinner spnParameter4;

  @NonNull
  public final Spinner spnReport;

  @NonNull
  public final Spinner spnSite;

  @NonNull
  public final TableLayout tlMachineInfo;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvParameter1;

  @NonNull
  public final TextView tvParameter2;

  @NonNull
  public final TextView tvParameter3;

  @NonNull
  public final TextView tvParameter4;

  @NonNull
  public final TextView tvParameters;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSite;

  /**
   * Stores the arguments as they are, with no checks of its own. The non-null guarantee rests on
   * bind, which calls this only after every lookup has returned a view.
   */
  private ActivityCreateReportBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCreateReport, @NonNull Button btnParameter1,
      @NonNull Button btnParameter2, @NonNull Button btnParameter3,
      @NonNull Button btnParameter4, @NonNull RadioButton cbExcel,
      @NonNull RadioButton cbPDF, @NonNull RadioButton cbWord, @NonNull EditText edParameter1,
      @NonNull EditText edParameter2, @NonNull EditText edParameter3,
      @NonNull EditText edParameter4, @NonNull ProgressBar pbCircular,
      @NonNull Spinner spnCategory, @NonNull Spinner spnParameter1, @NonNull Spinner spnParameter2,
      @NonNull Spinner spnParameter3, @NonNull Spinner spnParameter4, @NonNull Spinner spnReport,
      @NonNull Spinner spnSite, @NonNull TableLayout tlMachineInfo, @NonNull TextView tvCategory,
      @NonNull TextView tvHeading, @NonNull TextView tvParameter1, @NonNull TextView tvParameter2,
      @NonNull TextView tvParameter3, @NonNull TextView tvParameter4, @NonNull TextView tvParameters,
      @NonNull TextView tvReport, @NonNull TextView tvSite) {
    this.rootView = rootView;
    this.btnCreateReport = btnCreateReport;
    this.btnParameter1 = btnParameter1;
    this.btnParameter2 = btnParameter2;
    this.btnParameter3 = btnParameter3;
    this.btnParameter4 = btnParameter4;
    this.cbExcel = cbExcel;
    this.cbPDF = cbPDF;
    this.cbWord = cbWord;
    this.edParameter1 = edParameter1;
    this.edParameter2 = edParameter2;
    this.edParameter3 = edParameter3;
    this.edParameter4 = edParameter4;
    this.pbCircular = pbCircular;
    this.spnCategory = spnCategory;
    this.spnParameter1 = spnParameter1;
    this.spnParameter2 = spnParameter2;
    this.spnParameter3 = spnParameter3;
    this.spnParameter4 = spnParameter4;
    this.spnReport = spnReport;
    this.spnSite = spnSite;
    this.tlMachineInfo = tlMachineInfo;
    this.tvCategory = tvCategory;
    this.tvHeading = tvHeading;
    this.tvParameter1 = tvParameter1;
    this.tvParameter2 = tvParameter2;
    this.tvParameter3 = tvParameter3;
    this.tvParameter4 = tvParameter4;
    this.tvParameters = tvParameters;
    this.tvReport = tvReport;
    this.tvSite = tvSite;
  }

  /**
   * Satisfies ViewBinding with the narrower RelativeLayout return type, so callers get the
   * layout's root type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so LayoutInflater builds no parent-based layout
   * params for the root until it is added somewhere.
   */
  @NonNull
  public static ActivityCreateReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because parent.addView is
   * then called on it. With false, parent may be null.
   */
  @NonNull
  public static ActivityCreateReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching is requested, so LayoutInflater returns the
    // layout's own root rather than the parent, which is the view bind needs. A non-null parent is
    // still used to build matching layout params.
    View root = inflater.inflate(R.layout.activity_create_report, parent, false);
    // Attaching happens here, before the lookups in bind. So if a view is missing, the tree has
    // already been added to parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one made by inflate. The tree must contain every
   * id below and have a RelativeLayout at its top.
   */
  @NonNull
  public static ActivityCreateReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id it is about to search for in id before the lookup, so when a lookup
    // returns null and the break fires, id still names that view. The successful path returns from
    // inside the block, so the code after it runs only for a missing view.
    missingId: {
      id = R.id.btnCreateReport;
      // The result type is inferred from the variable. A view that has this id but an unrelated
      // widget type therefore fails with ClassCastException rather than with the missing-view
      // error.
      Button btnCreateReport = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateReport == null) {
        break missingId;
      }

      id = R.id.btnParameter1;
      Button btnParameter1 = ViewBindings.findChildViewById(rootView, id);
      if (btnParameter1 == null) {
        break missingId;
      }

      id = R.id.btnParameter2;
      Button btnParameter2 = ViewBindings.findChildViewById(rootView, id);
      if (btnParameter2 == null) {
        break missingId;
      }

      id = R.id.btnParameter3;
      Button btnParameter3 = ViewBindings.findChildViewById(rootView, id);
      if (btnParameter3 == null) {
        break missingId;
      }

      id = R.id.btnParameter4;
      Button btnParameter4 = ViewBindings.findChildViewById(rootView, id);
      if (btnParameter4 == null) {
        break missingId;
      }

      id = R.id.cbExcel;
      RadioButton cbExcel = ViewBindings.findChildViewById(rootView, id);
      if (cbExcel == null) {
        break missingId;
      }

      id = R.id.cbPDF;
      RadioButton cbPDF = ViewBindings.findChildViewById(rootView, id);
      if (cbPDF == null) {
        break missingId;
      }

      id = R.id.cbWord;
      RadioButton cbWord = ViewBindings.findChildViewById(rootView, id);
      if (cbWord == null) {
        break missingId;
      }

      id = R.id.edParameter1;
      EditText edParameter1 = ViewBindings.findChildViewById(rootView, id);
      if (edParameter1 == null) {
        break missingId;
      }

      id = R.id.edParameter2;
      EditText edParameter2 = ViewBindings.findChildViewById(rootView, id);
      if (edParameter2 == null) {
        break missingId;
      }

      id = R.id.edParameter3;
      EditText edParameter3 = ViewBindings.findChildViewById(rootView, id);
      if (edParameter3 == null) {
        break missingId;
      }

      id = R.id.edParameter4;
      EditText edParameter4 = ViewBindings.findChildViewById(rootView, id);
      if (edParameter4 == null) {
        break missingId;
      }

      id = R.id.pbCircular;
      ProgressBar pbCircular = ViewBindings.findChildViewById(rootView, id);
      if (pbCircular == null) {
        break missingId;
      }

      id = R.id.spnCategory;
      Spinner spnCategory = ViewBindings.findChildViewById(rootView, id);
      if (spnCategory == null) {
        break missingId;
      }

      id = R.id.spnParameter1;
      Spinner spnParameter1 = ViewBindings.findChildViewById(rootView, id);
      if (spnParameter1 == null) {
        break missingId;
      }

      id = R.id.spnParameter2;
      Spinner spnParameter2 = ViewBindings.findChildViewById(rootView, id);
      if (spnParameter2 == null) {
        break missingId;
      }

      id = R.id.spnParameter3;
      Spinner spnParameter3 = ViewBindings.findChildViewById(rootView, id);
      if (spnParameter3 == null) {
        break missingId;
      }

      id = R.id.spnParameter4;
      Spinner spnParameter4 = ViewBindings.findChildViewById(rootView, id);
      if (spnParameter4 == null) {
        break missingId;
      }

      id = R.id.spnReport;
      Spinner spnReport = ViewBindings.findChildViewById(rootView, id);
      if (spnReport == null) {
        break missingId;
      }

      // Lookups run in this fixed order, and only the first missing view is named. For example, if
      // both spnSite and tvSite are absent, the error names spnSite.
      id = R.id.spnSite;
      Spinner spnSite = ViewBindings.findChildViewById(rootView, id);
      if (spnSite == null) {
        break missingId;
      }

      id = R.id.tlMachineInfo;
      TableLayout tlMachineInfo = ViewBindings.findChildViewById(rootView, id);
      if (tlMachineInfo == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvParameter1;
      TextView tvParameter1 = ViewBindings.findChildViewById(rootView, id);
      if (tvParameter1 == null) {
        break missingId;
      }

      id = R.id.tvParameter2;
      TextView tvParameter2 = ViewBindings.findChildViewById(rootView, id);
      if (tvParameter2 == null) {
        break missingId;
      }

      id = R.id.tvParameter3;
      TextView tvParameter3 = ViewBindings.findChildViewById(rootView, id);
      if (tvParameter3 == null) {
        break missingId;
      }

      id = R.id.tvParameter4;
      TextView tvParameter4 = ViewBindings.findChildViewById(rootView, id);
      if (tvParameter4 == null) {
        break missingId;
      }

      id = R.id.tvParameters;
      TextView tvParameters = ViewBindings.findChildViewById(rootView, id);
      if (tvParameters == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvSite;
      TextView tvSite = ViewBindings.findChildViewById(rootView, id);
      if (tvSite == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded. The arguments must stay in the
      // constructor's parameter order: many share a type (seven Spinners, nine TextViews), so a
      // swap would compile but wire the wrong view.
      return new ActivityCreateReportBinding((RelativeLayout) rootView, btnCreateReport,
          btnParameter1, btnParameter2, btnParameter3, btnParameter4, cbExcel, cbPDF, cbWord,
          edParameter1, edParameter2, edParameter3, edParameter4, pbCircular, spnCategory,
          spnParameter1, spnParameter2, spnParameter3, spnParameter4, spnReport, spnSite,
          tlMachineInfo, tvCategory, tvHeading, tvParameter1, tvParameter2, tvParameter3,
          tvParameter4, tvParameters, tvReport, tvSite);
    }
    // Turns the numeric id left by the break into its resource name, in the package:type/entry
    // form that getResourceName returns. For example, a missing tvReport gives a message ending in
    // :id/tvReport.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view by throwing rather than returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
