/*
 * Binds the activity_start_job_card layout to final, typed fields: a scroll container, three
 * buttons, an image, a card, a circular progress bar and a set of text views. Most text views come
 * in pairs, a plain name and a matching name ending in Head. Both inflate overloads funnel into
 * bind, which checks all twenty-eight children in a fixed order. bind then either passes them to
 * the private constructor or throws a NullPointerException naming the first absent ID. Nothing is
 * mutable after construction, so one instance stays tied to the root it was built from for its
 * whole life.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

/**
 * A view binding class for the layout activity_start_job_card
 */
public final class ActivityStartJobCardBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is also the view that bind searches, so every public field below
   * is a descendant of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Named LVHomeMenu2 in the layout but bound as a ScrollView. A view with this ID of any other
   * type makes bind fail with a ClassCastException.
   */
  @NonNull
  public final ScrollView LVHomeMenu2;

  @NonNull
  public final Button btnCloseAlert;

  @NonNull
  public final Button btnDownloadJobCard;

  @NonNull
  public final Button btnDownloadLinkedTask;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final CardView myCardView;

  /**
   * ProgressBar bound like the other children. Its visibility and progress are left to callers;
   * nothing here changes them.
   */
  @NonNull
  public final ProgressBar pbCircular;

  /**
   * The one text view without a Head partner among the tv-prefixed pairs below.
   */
  @NonNull
  public final TextView textView16;

  /**
   * From here on, fields alternate between a value view and its Head counterpart. Each pair is
   * looked up by two separate IDs, so either half missing from the layout stops bind.
   */
  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCategoryHead;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvCommentsHead;

  @NonNull
  public final TextView tvDaysAgo;

  @NonNull
  public final TextView tvDaysAgoHead;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionHead;

  @NonNull
  public final TextView tvJobCard;

  @NonNull
  public final TextView tvJobCardHead;

  @NonNull
  public final TextView tvMachineName;

  @NonNull
  public final TextView tvMachineNameHead;

  @NonNull
  public final TextView tvReference;

  @NonNull
  public final TextView tvReferenceHead;

  @NonNull
  public final TextView tvReportedBy;

  @NonNull
  public final TextView tvReportedByHead;

  @NonNull
  public final TextView tvResponsable;

  @NonNull
  public final TextView tvResponsableHead;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusHead;

  /**
   * Takes the views in the same order bind finds them. Swapping two same-typed arguments at the
   * call site would compile but bind the wrong views, so the call in bind must match this
   * parameter order.
   */
  private ActivityStartJobCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView LVHomeMenu2, @NonNull Button btnCloseAlert,
      @NonNull Button btnDownloadJobCard, @NonNull Button btnDownloadLinkedTask,
      @NonNull ImageView ivImage, @NonNull CardView myCardView, @NonNull ProgressBar pbCircular,
      @NonNull TextView textView16, @NonNull TextView tvCategory, @NonNull TextView tvCategoryHead,
      @NonNull TextView tvComments, @NonNull TextView tvCommentsHead, @NonNull TextView tvDaysAgo,
      @NonNull TextView tvDaysAgoHead, @NonNull TextView tvDescription,
      @NonNull TextView tvDescriptionHead, @NonNull TextView tvJobCard,
      @NonNull TextView tvJobCardHead, @NonNull TextView tvMachineName,
      @NonNull TextView tvMachineNameHead, @NonNull TextView tvReference,
      @NonNull TextView tvReferenceHead, @NonNull TextView tvReportedBy,
      @NonNull TextView tvReportedByHead, @NonNull TextView tvResponsable,
      @NonNull TextView tvResponsableHead, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusHead) {
    this.rootView = rootView;
    this.LVHomeMenu2 = LVHomeMenu2;
    this.btnCloseAlert = btnCloseAlert;
    this.btnDownloadJobCard = btnDownloadJobCard;
    this.btnDownloadLinkedTask = btnDownloadLinkedTask;
    this.ivImage = ivImage;
    this.myCardView = myCardView;
    this.pbCircular = pbCircular;
    this.textView16 = textView16;
    this.tvCategory = tvCategory;
    this.tvCategoryHead = tvCategoryHead;
    this.tvComments = tvComments;
    this.tvCommentsHead = tvCommentsHead;
    this.tvDaysAgo = tvDaysAgo;
    this.tvDaysAgoHead = tvDaysAgoHead;
    this.tvDescription = tvDescription;
    this.tvDescriptionHead = tvDescriptionHead;
    this.tvJobCard = tvJobCard;
    this.tvJobCardHead = tvJobCardHead;
    this.tvMachineName = tvMachineName;
    this.tvMachineNameHead = tvMachineNameHead;
    this.tvReference = tvReference;
    this.tvReferenceHead = tvReferenceHead;
    this.tvReportedBy = tvReportedBy;
    this.tvReportedByHead = tvReportedByHead;
    this.tvResponsable = tvResponsable;
    this.tvResponsableHead = tvResponsableHead;
    this.tvStatus = tvStatus;
    this.tvStatusHead = tvStatusHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartJobCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, which gives the root default layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartJobCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for its layout parameters. Attachment is done
    // separately, so bind below always receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_start_job_card, parent, false);
    // When the flag is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartJobCardBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit for every failed lookup. id is assigned before each
    // search, so after any break it holds the ID that could not be found.
    missingId: {
      id = R.id.LVHomeMenu2;
      // Looks only below rootView; the root itself is not matched even if it carries this ID.
      ScrollView LVHomeMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (LVHomeMenu2 == null) {
        break missingId;
      }

      id = R.id.btnCloseAlert;
      Button btnCloseAlert = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseAlert == null) {
        break missingId;
      }

      id = R.id.btnDownloadJobCard;
      Button btnDownloadJobCard = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadJobCard == null) {
        break missingId;
      }

      id = R.id.btnDownloadLinkedTask;
      Button btnDownloadLinkedTask = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadLinkedTask == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.myCardView;
      CardView myCardView = ViewBindings.findChildViewById(rootView, id);
      if (myCardView == null) {
        break missingId;
      }

      // Each lookup repeats the same steps: set id, search, and break on null. The check order
      // therefore decides which ID the exception reports when several are missing.
      id = R.id.pbCircular;
      ProgressBar pbCircular = ViewBindings.findChildViewById(rootView, id);
      if (pbCircular == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvCategoryHead;
      TextView tvCategoryHead = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryHead == null) {
        break missingId;
      }

      id = R.id.tvComments;
      TextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tvCommentsHead;
      TextView tvCommentsHead = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsHead == null) {
        break missingId;
      }

      id = R.id.tvDaysAgo;
      TextView tvDaysAgo = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysAgo == null) {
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

      id = R.id.tvJobCard;
      TextView tvJobCard = ViewBindings.findChildViewById(rootView, id);
      if (tvJobCard == null) {
        break missingId;
      }

      id = R.id.tvJobCardHead;
      TextView tvJobCardHead = ViewBindings.findChildViewById(rootView, id);
      if (tvJobCardHead == null) {
        break missingId;
      }

      id = R.id.tvMachineName;
      TextView tvMachineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineName == null) {
        break missingId;
      }

      id = R.id.tvMachineNameHead;
      TextView tvMachineNameHead = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineNameHead == null) {
        break missingId;
      }

      id = R.id.tvReference;
      TextView tvReference = ViewBindings.findChildViewById(rootView, id);
      if (tvReference == null) {
        break missingId;
      }

      id = R.id.tvReferenceHead;
      TextView tvReferenceHead = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceHead == null) {
        break missingId;
      }

      id = R.id.tvReportedBy;
      TextView tvReportedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvReportedBy == null) {
        break missingId;
      }

      id = R.id.tvReportedByHead;
      TextView tvReportedByHead = ViewBindings.findChildViewById(rootView, id);
      if (tvReportedByHead == null) {
        break missingId;
      }

      id = R.id.tvResponsable;
      TextView tvResponsable = ViewBindings.findChildViewById(rootView, id);
      if (tvResponsable == null) {
        break missingId;
      }

      id = R.id.tvResponsableHead;
      TextView tvResponsableHead = ViewBindings.findChildViewById(rootView, id);
      if (tvResponsableHead == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Last required view. Reaching the return below means all twenty-eight lookups found a view.
      id = R.id.tvStatusHead;
      TextView tvStatusHead = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusHead == null) {
        break missingId;
      }

      // The cast happens only after every child was found, so a wrong root type surfaces as a
      // ClassCastException rather than the missing-ID message.
      return new ActivityStartJobCardBinding((RelativeLayout) rootView, LVHomeMenu2, btnCloseAlert,
          btnDownloadJobCard, btnDownloadLinkedTask, ivImage, myCardView, pbCircular, textView16,
          tvCategory, tvCategoryHead, tvComments, tvCommentsHead, tvDaysAgo, tvDaysAgoHead,
          tvDescription, tvDescriptionHead, tvJobCard, tvJobCardHead, tvMachineName,
          tvMachineNameHead, tvReference, tvReferenceHead, tvReportedBy, tvReportedByHead,
          tvResponsable, tvResponsableHead, tvStatus, tvStatusHead);
    }
    // Example: if btnDownloadJobCard and tvStatus are both absent, the search stops at
    // btnDownloadJobCard, because it is checked earlier. The message then names only that ID, in
    // the form package:id/btnDownloadJobCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
