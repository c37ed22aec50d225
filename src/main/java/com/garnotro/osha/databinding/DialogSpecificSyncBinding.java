/*
 * Binds seven views of the dialog_specific_sync layout: a button, a GifImageView from the
 * pl.droidsonroids.gif library, a ProgressBar and four text views. Construction runs from
 * inflate() to bind() to the private constructor. Because bind() refuses to build a partial
 * binding, callers may use every field without null checks.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

import pl.droidsonroids.gif.GifImageView;

public final class DialogSpecificSyncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * Typed as GifImageView, not ProgressBar; bind() assigns the found view to this type, so the
   * layout entry with this id must be a GifImageView or a subclass, otherwise the assignment
   * throws ClassCastException.
   */
  @NonNull
  public final GifImageView pbCircular;

  @NonNull
  public final ProgressBar pbSyncProgress;

  @NonNull
  public final TextView tvMainHeading;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView txtDia;

  @NonNull
  public final TextView txtHeading;

  private DialogSpecificSyncBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull GifImageView pbCircular, @NonNull ProgressBar pbSyncProgress,
      @NonNull TextView tvMainHeading, @NonNull TextView tvProgress, @NonNull TextView txtDia,
      @NonNull TextView txtHeading) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.pbCircular = pbCircular;
    this.pbSyncProgress = pbSyncProgress;
    this.tvMainHeading = tvMainHeading;
    this.tvProgress = tvProgress;
    this.txtDia = txtDia;
    this.txtHeading = txtHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpecificSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpecificSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, whatever attachToParent says, because inflating with true would
    // return parent rather than the layout root that bind() needs.
    View root = inflater.inflate(R.layout.dialog_specific_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpecificSyncBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.pbCircular;
      GifImageView pbCircular = ViewBindings.findChildViewById(rootView, id);
      if (pbCircular == null) {
        break missingId;
      }

      id = R.id.pbSyncProgress;
      ProgressBar pbSyncProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbSyncProgress == null) {
        break missingId;
      }

      id = R.id.tvMainHeading;
      TextView tvMainHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvMainHeading == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.txt_dia;
      TextView txtDia = ViewBindings.findChildViewById(rootView, id);
      if (txtDia == null) {
        break missingId;
      }

      id = R.id.txtHeading;
      TextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      // All seven views were found; the root cast to LinearLayout is the last check before the
      // binding exists.
      return new DialogSpecificSyncBinding((LinearLayout) rootView, btnCancel, pbCircular,
          pbSyncProgress, tvMainHeading, tvProgress, txtDia, txtHeading);
    }
    // id still holds the value from the lookup that failed; getResourceName yields its readable
    // entry name for the message, and the NullPointerException propagates to whoever called
    // inflate() or bind().
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
