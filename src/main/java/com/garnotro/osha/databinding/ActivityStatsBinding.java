/*
 * Binds the activity_stats layout: an image view and twelve text views under a RelativeLayout
 * root. Callers either inflate the layout through one of the two inflate methods or hand an
 * existing root to bind. In both cases bind performs the lookups in the listed order and builds
 * the holder only if none is missing. A missing view ends the process with a NullPointerException
 * that carries the resource name of the first absent ID.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

/**
 * A view binding class for the layout activity_stats
 */
public final class ActivityStatsBinding implements ViewBinding {
  /**
   * Returned by getRoot and searched by bind. bind casts the incoming view to this type, so the
   * layout root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only non-text child. If the view with this ID is not an ImageView, bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final ImageView ivTreeImage;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvHSECount;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvMaintenanceCount;

  @NonNull
  public final TextView tvPaperSavedCount;

  @NonNull
  public final TextView tvTaskCount;

  @NonNull
  public final TextView tvToDate;

  @NonNull
  public final TextView tvTreesSaved;

  @NonNull
  public final TextView tvYou;

  @NonNull
  public final TextView tvYouMonths;

  @NonNull
  public final TextView tvYouTaskCount;

  @NonNull
  public final TextView tvYouTasks;

  /**
   * Reached only from bind, after every argument was checked for null. The argument order must
   * follow the field order, since the TextView parameters cannot be told apart by type.
   */
  private ActivityStatsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTreeImage,
      @NonNull TextView tvCompanyName, @NonNull TextView tvHSECount, @NonNull TextView tvHeading,
      @NonNull TextView tvMaintenanceCount, @NonNull TextView tvPaperSavedCount,
      @NonNull TextView tvTaskCount, @NonNull TextView tvToDate, @NonNull TextView tvTreesSaved,
      @NonNull TextView tvYou, @NonNull TextView tvYouMonths, @NonNull TextView tvYouTaskCount,
      @NonNull TextView tvYouTasks) {
    this.rootView = rootView;
    this.ivTreeImage = ivTreeImage;
    this.tvCompanyName = tvCompanyName;
    this.tvHSECount = tvHSECount;
    this.tvHeading = tvHeading;
    this.tvMaintenanceCount = tvMaintenanceCount;
    this.tvPaperSavedCount = tvPaperSavedCount;
    this.tvTaskCount = tvTaskCount;
    this.tvToDate = tvToDate;
    this.tvTreesSaved = tvTreesSaved;
    this.tvYou = tvYou;
    this.tvYouMonths = tvYouMonths;
    this.tvYouTaskCount = tvYouTaskCount;
    this.tvYouTasks = tvYouTasks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so the returned view is the layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.activity_stats, parent, false);
    // A true flag with a null parent fails at addView, so the two arguments must be consistent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id before searching. A break therefore leaves the missing ID
    // in id for the error message, and no later lookup runs.
    missingId: {
      id = R.id.ivTreeImage;
      // Searches rootView's descendants only.
      ImageView ivTreeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTreeImage == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvHSECount;
      TextView tvHSECount = ViewBindings.findChildViewById(rootView, id);
      if (tvHSECount == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvMaintenanceCount;
      TextView tvMaintenanceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceCount == null) {
        break missingId;
      }

      id = R.id.tvPaperSavedCount;
      TextView tvPaperSavedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperSavedCount == null) {
        break missingId;
      }

      id = R.id.tvTaskCount;
      TextView tvTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCount == null) {
        break missingId;
      }

      id = R.id.tvToDate;
      TextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      id = R.id.tvTreesSaved;
      TextView tvTreesSaved = ViewBindings.findChildViewById(rootView, id);
      if (tvTreesSaved == null) {
        break missingId;
      }

      id = R.id.tvYou;
      TextView tvYou = ViewBindings.findChildViewById(rootView, id);
      if (tvYou == null) {
        break missingId;
      }

      id = R.id.tvYouMonths;
      TextView tvYouMonths = ViewBindings.findChildViewById(rootView, id);
      if (tvYouMonths == null) {
        break missingId;
      }

      id = R.id.tvYouTaskCount;
      TextView tvYouTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvYouTaskCount == null) {
        break missingId;
      }

      id = R.id.tvYouTasks;
      TextView tvYouTasks = ViewBindings.findChildViewById(rootView, id);
      if (tvYouTasks == null) {
        break missingId;
      }

      // Until this point no field exists. If a lookup fails, no partly filled binding is ever
      // created.
      return new ActivityStatsBinding((RelativeLayout) rootView, ivTreeImage, tvCompanyName,
          tvHSECount, tvHeading, tvMaintenanceCount, tvPaperSavedCount, tvTaskCount, tvToDate,
          tvTreesSaved, tvYou, tvYouMonths, tvYouTaskCount, tvYouTasks);
    }
    // Example: a layout lacking tvToDate passes the first seven lookups and breaks at the eighth.
    // The message then reads "Missing required view with ID: " followed by the name in the form
    // package:id/tvToDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
