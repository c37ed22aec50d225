/*
 * Keeps direct references to the views of the folder_cell layout so callers can reach them without
 * looking them up again. A caller either inflates the layout through one of the inflate overloads,
 * which both end in bind, or passes an already inflated root straight to bind. bind looks up
 * fifteen child views by id, throws at the first absent one, and otherwise passes them with the
 * root to the private constructor. The object then holds those references in final fields and
 * hands the root back through getRoot.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

/**
 * View binding for the folder_cell layout.
 */
public final class FolderCellBinding implements ViewBinding {
  /**
   * bind sets this by casting the view it was given, so getRoot returns that same object rather
   * than a new view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This and every public field below is non-null once an instance exists, because bind throws
   * instead of constructing when any lookup fails.
   */
  @NonNull
  public final ImageView imgFolder1;

  @NonNull
  public final ImageView imgFolder2;

  @NonNull
  public final LinearLayoutCompat linBackgrounds;

  @NonNull
  public final LinearLayoutCompat linImages;

  @NonNull
  public final LinearLayoutCompat linNames;

  @NonNull
  public final LinearLayoutCompat linPrices;

  @NonNull
  public final LinearLayoutCompat linTasks;

  @NonNull
  public final TextView tbBackdrop1;

  @NonNull
  public final TextView tbBackdrop2;

  @NonNull
  public final TextView tvDocumentCount1;

  @NonNull
  public final TextView tvDocumentCount2;

  @NonNull
  public final TextView tvFolderName1;

  @NonNull
  public final TextView tvFolderName2;

  @NonNull
  public final TextView tvTasks1;

  @NonNull
  public final TextView tvTasks2;

  /**
   * Private, so bind is the only way to create an instance; it stores its arguments without
   * checking them and relies on bind having already rejected nulls.
   */
  private FolderCellBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgFolder1,
      @NonNull ImageView imgFolder2, @NonNull LinearLayoutCompat linBackgrounds,
      @NonNull LinearLayoutCompat linImages, @NonNull LinearLayoutCompat linNames,
      @NonNull LinearLayoutCompat linPrices, @NonNull LinearLayoutCompat linTasks,
      @NonNull TextView tbBackdrop1, @NonNull TextView tbBackdrop2,
      @NonNull TextView tvDocumentCount1, @NonNull TextView tvDocumentCount2,
      @NonNull TextView tvFolderName1, @NonNull TextView tvFolderName2, @NonNull TextView tvTasks1,
      @NonNull TextView tvTasks2) {
    this.rootView = rootView;
    this.imgFolder1 = imgFolder1;
    this.imgFolder2 = imgFolder2;
    this.linBackgrounds = linBackgrounds;
    this.linImages = linImages;
    this.linNames = linNames;
    this.linPrices = linPrices;
    this.linTasks = linTasks;
    this.tbBackdrop1 = tbBackdrop1;
    this.tbBackdrop2 = tbBackdrop2;
    this.tvDocumentCount1 = tvDocumentCount1;
    this.tvDocumentCount2 = tvDocumentCount2;
    this.tvFolderName1 = tvFolderName1;
    this.tvFolderName2 = tvFolderName2;
    this.tvTasks1 = tvTasks1;
    this.tvTasks2 = tvTasks2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderCellBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the inflated root are not turned into layout
    // parameters, so use the three-argument form when the cell goes inside a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so the parent only supplies layout
    // parameters; attaching happens below, which keeps the returned view the layout's own root and
    // not the parent.
    View root = inflater.inflate(R.layout.folder_cell, parent, false);
    // attachToParent true needs a non-null parent, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a layout that lacks a required view has already been added to
    // the parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FolderCellBinding bind(@NonNull View rootView) {
    // A missing view leaves its id in "id" and breaks out to the error below.
    int id;
    // Lookups run in a fixed order and the first failure decides the message: if both
    // tvFolderName2 and tvTasks1 are absent, only tvFolderName2 is named.
    missingId: {
      id = R.id.imgFolder1;
      ImageView imgFolder1 = ViewBindings.findChildViewById(rootView, id);
      if (imgFolder1 == null) {
        break missingId;
      }

      id = R.id.imgFolder2;
      ImageView imgFolder2 = ViewBindings.findChildViewById(rootView, id);
      if (imgFolder2 == null) {
        break missingId;
      }

      id = R.id.linBackgrounds;
      LinearLayoutCompat linBackgrounds = ViewBindings.findChildViewById(rootView, id);
      if (linBackgrounds == null) {
        break missingId;
      }

      id = R.id.linImages;
      LinearLayoutCompat linImages = ViewBindings.findChildViewById(rootView, id);
      if (linImages == null) {
        break missingId;
      }

      id = R.id.linNames;
      LinearLayoutCompat linNames = ViewBindings.findChildViewById(rootView, id);
      if (linNames == null) {
        break missingId;
      }

      id = R.id.linPrices;
      LinearLayoutCompat linPrices = ViewBindings.findChildViewById(rootView, id);
      if (linPrices == null) {
        break missingId;
      }

      id = R.id.linTasks;
      LinearLayoutCompat linTasks = ViewBindings.findChildViewById(rootView, id);
      if (linTasks == null) {
        break missingId;
      }

      id = R.id.tbBackdrop1;
      TextView tbBackdrop1 = ViewBindings.findChildViewById(rootView, id);
      if (tbBackdrop1 == null) {
        break missingId;
      }

      id = R.id.tbBackdrop2;
      TextView tbBackdrop2 = ViewBindings.findChildViewById(rootView, id);
      if (tbBackdrop2 == null) {
        break missingId;
      }

      id = R.id.tvDocumentCount1;
      TextView tvDocumentCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentCount1 == null) {
        break missingId;
      }

      id = R.id.tvDocumentCount2;
      TextView tvDocumentCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentCount2 == null) {
        break missingId;
      }

      id = R.id.tvFolderName1;
      TextView tvFolderName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName1 == null) {
        break missingId;
      }

      id = R.id.tvFolderName2;
      TextView tvFolderName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName2 == null) {
        break missingId;
      }

      id = R.id.tvTasks1;
      TextView tvTasks1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTasks1 == null) {
        break missingId;
      }

      id = R.id.tvTasks2;
      TextView tvTasks2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTasks2 == null) {
        break missingId;
      }

      // Assumes the top element is a RelativeLayout; any other root type fails here with
      // ClassCastException, and only after all fifteen lookups have succeeded.
      return new FolderCellBinding((RelativeLayout) rootView, imgFolder1, imgFolder2, linBackgrounds,
          linImages, linNames, linPrices, linTasks, tbBackdrop1, tbBackdrop2, tvDocumentCount1,
          tvDocumentCount2, tvFolderName1, tvFolderName2, tvTasks1, tvTasks2);
    }
    // Turns the numeric id back into its package:type/name form for the message; callers that want
    // to catch this failure must catch NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
