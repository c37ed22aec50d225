/*
 * Holds typed references to every required view in the activity_non_conformity layout. inflate()
 * inflates the resource and delegates to bind(). bind() fetches sixteen children by ID, including
 * three ImageViews, three CardViews and three Spinners, and passes them to a private constructor.
 * Either every view is found and a complete binding is returned, or bind() throws, so callers
 * never see a partly filled instance.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class ActivityNonConformityBinding implements ViewBinding {
  /**
   * The layout root, as a RelativeLayout. It is set once by the constructor and exposed only via
   * getRoot().
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edDescription;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivImage3;

  @NonNull
  public final CardView myCardView;

  @NonNull
  public final CardView myCardView2;

  @NonNull
  public final CardView myCardView3;

  @NonNull
  public final Spinner spnDay;

  @NonNull
  public final Spinner spnMonth;

  @NonNull
  public final Spinner spnYear;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TableLayout tlMachineInfo;

  @NonNull
  public final TextView tvDte;

  @NonNull
  public final TextView tvHeading;

  /**
   * Only bind() calls this, after checking that each of the sixteen views is non-null. The
   * constructor just stores them.
   */
  private ActivityNonConformityBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull EditText edDescription, @NonNull ImageView img1, @NonNull ImageView ivImage2,
      @NonNull ImageView ivImage3, @NonNull CardView myCardView, @NonNull CardView myCardView2,
      @NonNull CardView myCardView3, @NonNull Spinner spnDay, @NonNull Spinner spnMonth,
      @NonNull Spinner spnYear, @NonNull TextView textView15, @NonNull TextView textView3,
      @NonNull TableLayout tlMachineInfo, @NonNull TextView tvDte, @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edDescription = edDescription;
    this.img1 = img1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.myCardView = myCardView;
    this.myCardView2 = myCardView2;
    this.myCardView3 = myCardView3;
    this.spnDay = spnDay;
    this.spnMonth = spnMonth;
    this.spnYear = spnYear;
    this.textView15 = textView15;
    this.textView3 = textView3;
    this.tlMachineInfo = tlMachineInfo;
    this.tvDte = tvDte;
    this.tvHeading = tvHeading;
  }

  /**
   * Overrides ViewBinding's View return type with RelativeLayout, so callers get the concrete root
   * type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNonConformityBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller must add it to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNonConformityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when the caller wants attachment. The parent only shapes the
    // root's layout params, and the returned view is the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_non_conformity, parent, false);
    // Requires a non-null parent in this case; a null parent with attachToParent true throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNonConformityBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so its value at the break is the ID of the view that was
    // not found.
    int id;
    // Labelled block used as an early exit: a break jumps past the return straight to the
    // exception code.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edDescription;
      EditText edDescription = ViewBindings.findChildViewById(rootView, id);
      if (edDescription == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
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
      // CardView is the androidx class. A view with this ID of any other class makes the
      // assignment throw ClassCastException instead of breaking out.
      CardView myCardView = ViewBindings.findChildViewById(rootView, id);
      if (myCardView == null) {
        break missingId;
      }

      id = R.id.myCardView2;
      CardView myCardView2 = ViewBindings.findChildViewById(rootView, id);
      if (myCardView2 == null) {
        break missingId;
      }

      id = R.id.myCardView3;
      CardView myCardView3 = ViewBindings.findChildViewById(rootView, id);
      if (myCardView3 == null) {
        break missingId;
      }

      id = R.id.spnDay;
      Spinner spnDay = ViewBindings.findChildViewById(rootView, id);
      if (spnDay == null) {
        break missingId;
      }

      id = R.id.spnMonth;
      Spinner spnMonth = ViewBindings.findChildViewById(rootView, id);
      if (spnMonth == null) {
        break missingId;
      }

      id = R.id.spnYear;
      Spinner spnYear = ViewBindings.findChildViewById(rootView, id);
      if (spnYear == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tlMachineInfo;
      TableLayout tlMachineInfo = ViewBindings.findChildViewById(rootView, id);
      if (tlMachineInfo == null) {
        break missingId;
      }

      id = R.id.tvDte;
      TextView tvDte = ViewBindings.findChildViewById(rootView, id);
      if (tvDte == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind() is not a RelativeLayout, for example
      // a root from a different layout.
      return new ActivityNonConformityBinding((RelativeLayout) rootView, btnSave, edDescription,
          img1, ivImage2, ivImage3, myCardView, myCardView2, myCardView3, spnDay, spnMonth, spnYear,
          textView15, textView3, tlMachineInfo, tvDte, tvHeading);
    }
    // Worked case: if only tvDte is absent, fourteen lookups succeed, and the fifteenth breaks
    // with id equal to R.id.tvDte. The message then ends with the resource name for tvDte, and
    // tvHeading is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
