/*
 * Gives typed access to the views of the add-document layout. inflate builds that layout and hands
 * its root to bind. bind looks up each required child by ID and either returns a binding holding
 * all of them or throws, naming the first ID it could not find. Callers may also call bind
 * directly on a view tree that is already inflated. An instance only holds references to existing
 * views and keeps no other state.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
 * Implements ViewBinding so generic code can reach the root through getRoot; every field is final
 * and set once by the private constructor.
 */
public final class ActivityAddDocumentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as RelativeLayout because bind casts the
   * root to that class before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This and the other public fields are direct references to views inside rootView, so changes
   * made through them show on screen.
   */
  @NonNull
  public final ScrollView SVAccount;

  @NonNull
  public final Button btnCreateAccount;

  @NonNull
  public final Button btnUploadDocument;

  @NonNull
  public final EditText edDocumentName;

  @NonNull
  public final EditText edFrequency;

  @NonNull
  public final EditText edReferenceNumber;

  @NonNull
  public final EditText edRevisionNumber;

  @NonNull
  public final EditText edSerialNumber;

  @NonNull
  public final ProgressBar pbCircular;

  @NonNull
  public final Spinner spnInterval;

  @NonNull
  public final Spinner spnTemplate;

  @NonNull
  public final Spinner spnUser;

  @NonNull
  public final TextView tvDocumentDetails;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvLastReviewed;

  @NonNull
  public final TextView tvLicenseHeading;

  @NonNull
  public final TextView tvRevisionInfoHead;

  @NonNull
  public final TextView tvTemplateHeading;

  @NonNull
  public final TextView tvUserHeading;

  private ActivityAddDocumentBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView SVAccount, @NonNull Button btnCreateAccount,
      @NonNull Button btnUploadDocument, @NonNull EditText edDocumentName,
      @NonNull EditText edFrequency, @NonNull EditText edReferenceNumber,
      @NonNull EditText edRevisionNumber, @NonNull EditText edSerialNumber,
      @NonNull ProgressBar pbCircular, @NonNull Spinner spnInterval, @NonNull Spinner spnTemplate,
      @NonNull Spinner spnUser, @NonNull TextView tvDocumentDetails, @NonNull TextView tvHeading,
      @NonNull TextView tvLastReviewed, @NonNull TextView tvLicenseHeading,
      @NonNull TextView tvRevisionInfoHead, @NonNull TextView tvTemplateHeading,
      @NonNull TextView tvUserHeading) {
    this.rootView = rootView;
    this.SVAccount = SVAccount;
    this.btnCreateAccount = btnCreateAccount;
    this.btnUploadDocument = btnUploadDocument;
    this.edDocumentName = edDocumentName;
    this.edFrequency = edFrequency;
    this.edReferenceNumber = edReferenceNumber;
    this.edRevisionNumber = edRevisionNumber;
    this.edSerialNumber = edSerialNumber;
    this.pbCircular = pbCircular;
    this.spnInterval = spnInterval;
    this.spnTemplate = spnTemplate;
    this.spnUser = spnUser;
    this.tvDocumentDetails = tvDocumentDetails;
    this.tvHeading = tvHeading;
    this.tvLastReviewed = tvLastReviewed;
    this.tvLicenseHeading = tvLicenseHeading;
    this.tvRevisionInfoHead = tvRevisionInfoHead;
    this.tvTemplateHeading = tvTemplateHeading;
    this.tvUserHeading = tvUserHeading;
  }

  /**
   * Returns the exact view object passed to bind, not a copy, so displaying it shows the same
   * views held in the public fields.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching.
   */
  @NonNull
  public static ActivityAddDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. With true, LayoutInflater would return parent
    // instead of the layout's own root, and bind would then look under the wrong view. parent, if
    // given, only supplies layout parameters here.
    View root = inflater.inflate(R.layout.activity_add_document, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the same root whether or not it was attached, so the binding is identical in both
    // cases.
    return bind(root);
  }

  @NonNull
  public static ActivityAddDocumentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to the single error path after it. id is
    // assigned before each lookup, so after a break it still holds the ID that was not found.
    missingId: {
      id = R.id.SVAccount;
      // Lookups run in a fixed order and stop at the first miss, so when several views are absent
      // only the earliest one in this order is reported.
      ScrollView SVAccount = ViewBindings.findChildViewById(rootView, id);
      if (SVAccount == null) {
        break missingId;
      }

      id = R.id.btnCreateAccount;
      Button btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      id = R.id.btnUploadDocument;
      Button btnUploadDocument = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadDocument == null) {
        break missingId;
      }

      id = R.id.edDocumentName;
      EditText edDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (edDocumentName == null) {
        break missingId;
      }

      id = R.id.edFrequency;
      EditText edFrequency = ViewBindings.findChildViewById(rootView, id);
      if (edFrequency == null) {
        break missingId;
      }

      id = R.id.edReferenceNumber;
      EditText edReferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (edReferenceNumber == null) {
        break missingId;
      }

      id = R.id.edRevisionNumber;
      EditText edRevisionNumber = ViewBindings.findChildViewById(rootView, id);
      if (edRevisionNumber == null) {
        break missingId;
      }

      id = R.id.edSerialNumber;
      EditText edSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (edSerialNumber == null) {
        break missingId;
      }

      id = R.id.pbCircular;
      ProgressBar pbCircular = ViewBindings.findChildViewById(rootView, id);
      if (pbCircular == null) {
        break missingId;
      }

      id = R.id.spnInterval;
      Spinner spnInterval = ViewBindings.findChildViewById(rootView, id);
      if (spnInterval == null) {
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

      id = R.id.tvDocumentDetails;
      TextView tvDocumentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentDetails == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvLastReviewed;
      TextView tvLastReviewed = ViewBindings.findChildViewById(rootView, id);
      if (tvLastReviewed == null) {
        break missingId;
      }

      id = R.id.tvLicenseHeading;
      TextView tvLicenseHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseHeading == null) {
        break missingId;
      }

      id = R.id.tvRevisionInfoHead;
      TextView tvRevisionInfoHead = ViewBindings.findChildViewById(rootView, id);
      if (tvRevisionInfoHead == null) {
        break missingId;
      }

      id = R.id.tvTemplateHeading;
      TextView tvTemplateHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateHeading == null) {
        break missingId;
      }

      id = R.id.tvUserHeading;
      TextView tvUserHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvUserHeading == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views. The cast requires the layout's root
      // to be a RelativeLayout; any other root type throws ClassCastException here instead of the
      // missing-view error.
      return new ActivityAddDocumentBinding((RelativeLayout) rootView, SVAccount, btnCreateAccount,
          btnUploadDocument, edDocumentName, edFrequency, edReferenceNumber, edRevisionNumber,
          edSerialNumber, pbCircular, spnInterval, spnTemplate, spnUser, tvDocumentDetails,
          tvHeading, tvLastReviewed, tvLicenseHeading, tvRevisionInfoHead, tvTemplateHeading,
          tvUserHeading);
    }
    // Turns the numeric ID into its resource name for a readable message. For example, if only
    // edFrequency were absent, the block breaks with id = R.id.edFrequency, and the exception
    // reads "Missing required view with ID: " followed by a name of the form
    // package:id/edFrequency.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
