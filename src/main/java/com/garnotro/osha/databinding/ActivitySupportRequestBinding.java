/*
 * Wraps the support-request screen's inflated view tree, holding a final reference to the
 * RelativeLayout root and to each of seventeen named child views. Callers either inflate the
 * layout through one of the two inflate overloads or pass an already inflated root to bind. Both
 * routes end in bind, which looks up every child by resource id and only then calls the private
 * constructor. A missing child stops the lookup and surfaces as an exception naming the absent id,
 * so a returned object has every field set.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class ActivitySupportRequestBinding implements ViewBinding {
  /**
   * Top of the bound tree; kept private and exposed through getRoot, which returns the concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView LVHomeMenu2;

  @NonNull
  public final Button btnSendRequest;

  @NonNull
  public final EditText edIssueDescription;

  @NonNull
  public final EditText edIssueHeading;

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
  public final Spinner spnRequestCategory;

  @NonNull
  public final Spinner spnUrgency;

  /**
   * Declared and looked up as an ImageView, not a TextView; bind assigns the result to this type,
   * so the layout element with this id must be an ImageView.
   */
  @NonNull
  public final ImageView tvBackground;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvMedia;

  @NonNull
  public final TextView tvRequestCat;

  @NonNull
  public final TextView tvUrgency;

  /**
   * Only called from bind after every lookup has succeeded, so each argument is already known to
   * be non-null and is stored without further checks.
   */
  private ActivitySupportRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView LVHomeMenu2, @NonNull Button btnSendRequest,
      @NonNull EditText edIssueDescription, @NonNull EditText edIssueHeading,
      @NonNull ImageView img1, @NonNull ImageView ivImage2, @NonNull ImageView ivImage3,
      @NonNull CardView myCardView, @NonNull CardView myCardView2, @NonNull CardView myCardView3,
      @NonNull Spinner spnRequestCategory, @NonNull Spinner spnUrgency,
      @NonNull ImageView tvBackground, @NonNull TextView tvHeading, @NonNull TextView tvMedia,
      @NonNull TextView tvRequestCat, @NonNull TextView tvUrgency) {
    this.rootView = rootView;
    this.LVHomeMenu2 = LVHomeMenu2;
    this.btnSendRequest = btnSendRequest;
    this.edIssueDescription = edIssueDescription;
    this.edIssueHeading = edIssueHeading;
    this.img1 = img1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.myCardView = myCardView;
    this.myCardView2 = myCardView2;
    this.myCardView3 = myCardView3;
    this.spnRequestCategory = spnRequestCategory;
    this.spnUrgency = spnUrgency;
    this.tvBackground = tvBackground;
    this.tvHeading = tvHeading;
    this.tvMedia = tvMedia;
    this.tvRequestCat = tvRequestCat;
    this.tvUrgency = tvUrgency;
  }

  /**
   * Satisfies ViewBinding with a covariant RelativeLayout return, so callers can use
   * RelativeLayout methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no parent-derived layout params
   * and stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivitySupportRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater.inflate only to resolve layout params, with attachToRoot
   * false, and the view is added by hand when attachToParent is true; passing true therefore needs
   * a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ActivitySupportRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_support_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a required view is missing and bind throws, the root
    // may already have been added to the parent.
    return bind(root);
  }

  /**
   * Each child is located with ViewBindings.findChildViewById, which searches below rootView; id
   * is updated before every lookup, so after a break it holds the first id that was not found.
   */
  @NonNull
  public static ActivitySupportRequestBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any break skips the constructor call and falls through to the exception
    // after the block, in place of a chain of nested ifs.
    missingId: {
      id = R.id.LVHomeMenu2;
      ScrollView LVHomeMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (LVHomeMenu2 == null) {
        break missingId;
      }

      id = R.id.btnSendRequest;
      Button btnSendRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnSendRequest == null) {
        break missingId;
      }

      id = R.id.edIssueDescription;
      EditText edIssueDescription = ViewBindings.findChildViewById(rootView, id);
      if (edIssueDescription == null) {
        break missingId;
      }

      id = R.id.edIssueHeading;
      EditText edIssueHeading = ViewBindings.findChildViewById(rootView, id);
      if (edIssueHeading == null) {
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

      id = R.id.spnRequestCategory;
      Spinner spnRequestCategory = ViewBindings.findChildViewById(rootView, id);
      if (spnRequestCategory == null) {
        break missingId;
      }

      id = R.id.spnUrgency;
      Spinner spnUrgency = ViewBindings.findChildViewById(rootView, id);
      if (spnUrgency == null) {
        break missingId;
      }

      id = R.id.tvBackground;
      ImageView tvBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvBackground == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvMedia;
      TextView tvMedia = ViewBindings.findChildViewById(rootView, id);
      if (tvMedia == null) {
        break missingId;
      }

      id = R.id.tvRequestCat;
      TextView tvRequestCat = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestCat == null) {
        break missingId;
      }

      id = R.id.tvUrgency;
      TextView tvUrgency = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgency == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; any other root type fails
      // here with ClassCastException instead of the missing-view error.
      return new ActivitySupportRequestBinding((RelativeLayout) rootView, LVHomeMenu2,
          btnSendRequest, edIssueDescription, edIssueHeading, img1, ivImage2, ivImage3, myCardView,
          myCardView2, myCardView3, spnRequestCategory, spnUrgency, tvBackground, tvHeading,
          tvMedia, tvRequestCat, tvUrgency);
    }
    // getResourceName renders the numeric id as package:type/entry, so the message ends in, for
    // example, id/btnSendRequest if that button were absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, in keeping with the @NonNull return, so a layout mismatch
    // fails at bind time instead of at a later dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
