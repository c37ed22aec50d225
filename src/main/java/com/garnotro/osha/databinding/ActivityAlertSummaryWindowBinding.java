/*
 * Holds typed references to the views of the alert summary layout so callers can reach them
 * without separate lookups. An instance comes from one of the two inflate methods or from bind on
 * an already inflated view. Inflate builds the layout tree and hands its root to bind, which finds
 * every required child by id and passes them to the private constructor. The fields are final and
 * set once, so one instance always refers to a single view tree, and getRoot returns that tree's
 * root.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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

public final class ActivityAlertSummaryWindowBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the given view to RelativeLayout, so the layout's top
   * element must be that type or bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The declared type must match the element with this id in the layout, because the assignment in
   * bind fails with ClassCastException on any other class.
   */
  @NonNull
  public final ScrollView LVHomeMenu2;

  @NonNull
  public final Button btnCloseAlert;

  @NonNull
  public final Button btnJobCard;

  @NonNull
  public final Button btnMoreOptions;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout linMoreOptions;

  @NonNull
  public final LinearLayout linStartCloseBtns;

  @NonNull
  public final ListView lvComments;

  @NonNull
  public final CardView myCardView;

  @NonNull
  public final ProgressBar pbCircular;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCategoryHead;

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
  public final TextView tvEstCompletionDate;

  @NonNull
  public final TextView tvEstCompletionDateHead;

  @NonNull
  public final TextView tvImageMssage;

  @NonNull
  public final TextView tvJobCard;

  @NonNull
  public final TextView tvJobCardHead;

  @NonNull
  public final TextView tvMachineName;

  @NonNull
  public final TextView tvMachineNameHead;

  /**
   * Required like every other field: if this view is removed from the layout, bind throws instead
   * of returning a binding.
   */
  @NonNull
  public final TextView tvRandomNotUsed;

  @NonNull
  public final TextView tvReference;

  @NonNull
  public final TextView tvReferenceHead;

  @NonNull
  public final TextView tvReportedBy;

  @NonNull
  public final TextView tvReportedByHead;

  @NonNull
  public final TextView tvReqOrderNr;

  @NonNull
  public final TextView tvReqOrderNrHead;

  @NonNull
  public final TextView tvResponsable;

  @NonNull
  public final TextView tvResponsableHead;

  @NonNull
  public final TextView tvSparesComm;

  @NonNull
  public final TextView tvSparesComments;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusHead;

  /**
   * Private so that instances come only from bind, after every view has been checked non-null. The
   * parameters follow the same order as the lookups in bind and are stored unchanged.
   */
  private ActivityAlertSummaryWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView LVHomeMenu2, @NonNull Button btnCloseAlert, @NonNull Button btnJobCard,
      @NonNull Button btnMoreOptions, @NonNull ImageView ivImage,
      @NonNull LinearLayout linMoreOptions, @NonNull LinearLayout linStartCloseBtns,
      @NonNull ListView lvComments, @NonNull CardView myCardView, @NonNull ProgressBar pbCircular,
      @NonNull TextView textView16, @NonNull TextView tvCategory, @NonNull TextView tvCategoryHead,
      @NonNull TextView tvCommentsHead, @NonNull TextView tvDaysAgo, @NonNull TextView tvDaysAgoHead,
      @NonNull TextView tvDescription, @NonNull TextView tvDescriptionHead,
      @NonNull TextView tvEstCompletionDate, @NonNull TextView tvEstCompletionDateHead,
      @NonNull TextView tvImageMssage, @NonNull TextView tvJobCard,
      @NonNull TextView tvJobCardHead, @NonNull TextView tvMachineName,
      @NonNull TextView tvMachineNameHead, @NonNull TextView tvRandomNotUsed,
      @NonNull TextView tvReference, @NonNull TextView tvReferenceHead,
      @NonNull TextView tvReportedBy, @NonNull TextView tvReportedByHead,
      @NonNull TextView tvReqOrderNr, @NonNull TextView tvReqOrderNrHead,
      @NonNull TextView tvResponsable, @NonNull TextView tvResponsableHead,
      @NonNull TextView tvSparesComm, @NonNull TextView tvSparesComments,
      @NonNull TextView tvStatus, @NonNull TextView tvStatusHead) {
    this.rootView = rootView;
    this.LVHomeMenu2 = LVHomeMenu2;
    this.btnCloseAlert = btnCloseAlert;
    this.btnJobCard = btnJobCard;
    this.btnMoreOptions = btnMoreOptions;
    this.ivImage = ivImage;
    this.linMoreOptions = linMoreOptions;
    this.linStartCloseBtns = linStartCloseBtns;
    this.lvComments = lvComments;
    this.myCardView = myCardView;
    this.pbCircular = pbCircular;
    this.textView16 = textView16;
    this.tvCategory = tvCategory;
    this.tvCategoryHead = tvCategoryHead;
    this.tvCommentsHead = tvCommentsHead;
    this.tvDaysAgo = tvDaysAgo;
    this.tvDaysAgoHead = tvDaysAgoHead;
    this.tvDescription = tvDescription;
    this.tvDescriptionHead = tvDescriptionHead;
    this.tvEstCompletionDate = tvEstCompletionDate;
    this.tvEstCompletionDateHead = tvEstCompletionDateHead;
    this.tvImageMssage = tvImageMssage;
    this.tvJobCard = tvJobCard;
    this.tvJobCardHead = tvJobCardHead;
    this.tvMachineName = tvMachineName;
    this.tvMachineNameHead = tvMachineNameHead;
    this.tvRandomNotUsed = tvRandomNotUsed;
    this.tvReference = tvReference;
    this.tvReferenceHead = tvReferenceHead;
    this.tvReportedBy = tvReportedBy;
    this.tvReportedByHead = tvReportedByHead;
    this.tvReqOrderNr = tvReqOrderNr;
    this.tvReqOrderNrHead = tvReqOrderNrHead;
    this.tvResponsable = tvResponsable;
    this.tvResponsableHead = tvResponsableHead;
    this.tvSparesComm = tvSparesComm;
    this.tvSparesComments = tvSparesComments;
    this.tvStatus = tvStatus;
    this.tvStatusHead = tvStatusHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view bind received, now typed as RelativeLayout; it cannot be null once
    // construction has succeeded.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_* attributes get no container to produce
   * layout params and the root is not attached; the caller decides where the returned root goes.
   */
  @NonNull
  public static ActivityAlertSummaryWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the view tree from the layout resource and binds it. When attachToParent is true the
   * caller must supply a non-null parent, since the root is added to it directly.
   */
  @NonNull
  public static ActivityAlertSummaryWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params from the root element's
    // attributes. The flag is fixed at false because inflating with true would return the parent
    // rather than the new root, and bind needs the new root.
    View root = inflater.inflate(R.layout.activity_alert_summary_window, parent, false);
    // Attaching after inflation keeps root, not parent, as the value handed on to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root even when it has been attached, so lookups search this layout and
    // not the rest of the parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. It returns a binding only when every
   * required id is found and throws otherwise, so callers never see a half-filled instance.
   */
  @NonNull
  public static ActivityAlertSummaryWindowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path; the code
    // after the block is reached only through a break. The local String declared after it reuses
    // the label's name, which Java allows because labels and variables live in separate
    // namespaces.
    missingId: {
      // id is written before each lookup so that, on a break, it still names the view that was not
      // found.
      id = R.id.LVHomeMenu2;
      // findChildViewById returns null when no view has this id. The result is assigned to the
      // declared type, so a view with this id but another class throws ClassCastException here
      // instead of producing null.
      ScrollView LVHomeMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (LVHomeMenu2 == null) {
        break missingId;
      }

      id = R.id.btnCloseAlert;
      Button btnCloseAlert = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseAlert == null) {
        break missingId;
      }

      id = R.id.btnJobCard;
      Button btnJobCard = ViewBindings.findChildViewById(rootView, id);
      if (btnJobCard == null) {
        break missingId;
      }

      id = R.id.btnMoreOptions;
      Button btnMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreOptions == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.linMoreOptions;
      LinearLayout linMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (linMoreOptions == null) {
        break missingId;
      }

      id = R.id.linStartCloseBtns;
      LinearLayout linStartCloseBtns = ViewBindings.findChildViewById(rootView, id);
      if (linStartCloseBtns == null) {
        break missingId;
      }

      id = R.id.lvComments;
      ListView lvComments = ViewBindings.findChildViewById(rootView, id);
      if (lvComments == null) {
        break missingId;
      }

      id = R.id.myCardView;
      CardView myCardView = ViewBindings.findChildViewById(rootView, id);
      if (myCardView == null) {
        break missingId;
      }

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

      id = R.id.tvEstCompletionDate;
      TextView tvEstCompletionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEstCompletionDate == null) {
        break missingId;
      }

      id = R.id.tvEstCompletionDateHead;
      TextView tvEstCompletionDateHead = ViewBindings.findChildViewById(rootView, id);
      if (tvEstCompletionDateHead == null) {
        break missingId;
      }

      id = R.id.tvImageMssage;
      TextView tvImageMssage = ViewBindings.findChildViewById(rootView, id);
      if (tvImageMssage == null) {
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

      id = R.id.tvReqOrderNr;
      TextView tvReqOrderNr = ViewBindings.findChildViewById(rootView, id);
      if (tvReqOrderNr == null) {
        break missingId;
      }

      id = R.id.tvReqOrderNrHead;
      TextView tvReqOrderNrHead = ViewBindings.findChildViewById(rootView, id);
      if (tvReqOrderNrHead == null) {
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

      id = R.id.tvSparesComm;
      TextView tvSparesComm = ViewBindings.findChildViewById(rootView, id);
      if (tvSparesComm == null) {
        break missingId;
      }

      id = R.id.tvSparesComments;
      TextView tvSparesComments = ViewBindings.findChildViewById(rootView, id);
      if (tvSparesComments == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Last check; once it passes, every view the constructor needs is present.
      id = R.id.tvStatusHead;
      TextView tvStatusHead = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusHead == null) {
        break missingId;
      }

      // The cast needs the passed view itself to be a RelativeLayout. The arguments must match the
      // constructor's parameter order one for one: most are TextViews, so a swap would still
      // compile and silently bind the wrong views.
      return new ActivityAlertSummaryWindowBinding((RelativeLayout) rootView, LVHomeMenu2,
          btnCloseAlert, btnJobCard, btnMoreOptions, ivImage, linMoreOptions, linStartCloseBtns,
          lvComments, myCardView, pbCircular, textView16, tvCategory, tvCategoryHead, tvCommentsHead,
          tvDaysAgo, tvDaysAgoHead, tvDescription, tvDescriptionHead, tvEstCompletionDate,
          tvEstCompletionDateHead, tvImageMssage, tvJobCard, tvJobCardHead, tvMachineName,
          tvMachineNameHead, tvRandomNotUsed, tvReference, tvReferenceHead, tvReportedBy,
          tvReportedByHead, tvReqOrderNr, tvReqOrderNrHead, tvResponsable, tvResponsableHead,
          tvSparesComm, tvSparesComments, tvStatus, tvStatusHead);
    }
    // Turns the numeric id into its package:type/entry resource name. For example, if every view
    // up to tvDaysAgo is found but tvDaysAgo is missing, id holds R.id.tvDaysAgo and the message
    // ends in id/tvDaysAgo rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, since the lookups after it never run; with several
    // views missing, each one surfaces only after the one before it has been restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
