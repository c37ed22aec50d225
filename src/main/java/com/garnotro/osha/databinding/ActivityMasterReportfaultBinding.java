/*
 * Gives typed access to eighteen views from R.layout.activity_master_reportfault and to its
 * RelativeLayout root. The inflate methods build that tree and pass it to bind, and bind can also
 * take a tree the caller inflated elsewhere. bind resolves each id in a fixed order and creates
 * the binding only after all of them resolve. If one is missing, bind throws an exception naming
 * that first missing id. Some fields' declared classes differ from what their names suggest, and
 * each declared class decides which methods the caller can use on that view.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class ActivityMasterReportfaultBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is set once from the cast in bind and handed back by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnVoiceNote;

  @NonNull
  public final Button button1;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivImage3;

  /**
   * The id myCardView must belong to a CardView or a subclass, since bind casts the lookup result
   * to this type.
   */
  @NonNull
  public final CardView myCardView;

  @NonNull
  public final Spinner spinner1;

  /**
   * Typed as Button, not Spinner, so only Button methods are available. The view with id spinner2
   * must be a Button or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final Button spinner2;

  @NonNull
  public final Spinner spnDefectBreakdown;

  /**
   * Also typed as Button, with the same requirement on the layout as spinner2.
   */
  @NonNull
  public final Button spnLOD;

  /**
   * Despite the id tableLayout1, the field is typed as LinearLayout. Any LinearLayout subclass,
   * including TableLayout, satisfies the cast in bind.
   */
  @NonNull
  public final LinearLayout tableLayout1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvDefectBreakdown;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvLOD;

  /**
   * Private, so every instance comes from bind with all eighteen views already found.
   */
  private ActivityMasterReportfaultBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnVoiceNote, @NonNull Button button1, @NonNull EditText editText1,
      @NonNull ImageView imageView1, @NonNull ImageView ivImage2, @NonNull ImageView ivImage3,
      @NonNull CardView myCardView, @NonNull Spinner spinner1, @NonNull Button spinner2,
      @NonNull Spinner spnDefectBreakdown, @NonNull Button spnLOD,
      @NonNull LinearLayout tableLayout1, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView tvDefectBreakdown, @NonNull TextView tvHeading,
      @NonNull TextView tvLOD) {
    this.rootView = rootView;
    this.btnVoiceNote = btnVoiceNote;
    this.button1 = button1;
    this.editText1 = editText1;
    this.imageView1 = imageView1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.myCardView = myCardView;
    this.spinner1 = spinner1;
    this.spinner2 = spinner2;
    this.spnDefectBreakdown = spnDefectBreakdown;
    this.spnLOD = spnLOD;
    this.tableLayout1 = tableLayout1;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvDefectBreakdown = tvDefectBreakdown;
    this.tvHeading = tvHeading;
    this.tvLOD = tvLOD;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMasterReportfaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is inflated without container layout parameters and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMasterReportfaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind expects. A
    // true value would return the parent instead.
    View root = inflater.inflate(R.layout.activity_master_reportfault, parent, false);
    // A null parent combined with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMasterReportfaultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btnVoiceNote;
      // Lookup covers every descendant of rootView, but not rootView itself. Assigning to a typed
      // local casts the found view, so a class mismatch fails here with ClassCastException.
      Button btnVoiceNote = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceNote == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.editText1;
      EditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.ivImage2;
      ImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.ivImage3;
      ImageView ivImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage3 == null) {
        break missingId;
      }

      id = R.id.myCardView;
      CardView myCardView = ViewBindings.findChildViewById(rootView, id);
      if (myCardView == null) {
        break missingId;
      }

      id = R.id.spinner1;
      Spinner spinner1 = ViewBindings.findChildViewById(rootView, id);
      if (spinner1 == null) {
        break missingId;
      }

      id = R.id.spinner2;
      Button spinner2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner2 == null) {
        break missingId;
      }

      // The resource id keeps the underscore (spnDefect_Breakdown) while the field drops it.
      // Searching the code for the field name will not find the id used here.
      id = R.id.spnDefect_Breakdown;
      Spinner spnDefectBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (spnDefectBreakdown == null) {
        break missingId;
      }

      id = R.id.spnLOD;
      Button spnLOD = ViewBindings.findChildViewById(rootView, id);
      if (spnLOD == null) {
        break missingId;
      }

      id = R.id.tableLayout1;
      LinearLayout tableLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout1 == null) {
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

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // As with spnDefect_Breakdown, the id tvDefect_Breakdown and the field name
      // tvDefectBreakdown differ by the underscore.
      id = R.id.tvDefect_Breakdown;
      TextView tvDefectBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (tvDefectBreakdown == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvLOD;
      TextView tvLOD = ViewBindings.findChildViewById(rootView, id);
      if (tvLOD == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. Casting rootView last means a root that is
      // not a RelativeLayout fails only after every child lookup has passed.
      return new ActivityMasterReportfaultBinding((RelativeLayout) rootView, btnVoiceNote, button1,
          editText1, imageView1, ivImage2, ivImage3, myCardView, spinner1, spinner2,
          spnDefectBreakdown, spnLOD, tableLayout1, textView1, textView2, textView3,
          tvDefectBreakdown, tvHeading, tvLOD);
    }
    // Only a break leads here, leaving id set to the failed lookup. For example, if ivImage2 and
    // tvLOD are both absent, ivImage2 comes first in the order and is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
