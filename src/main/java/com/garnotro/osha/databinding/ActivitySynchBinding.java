/*
 * Holds typed references to the sync screen's views: a ProgressBar, a GifImageView, an ImageView
 * and six TextViews under a RelativeLayout root. Both inflate overloads inflate the layout and
 * hand the root to bind. bind resolves every view by id in a fixed order and throws on the first
 * one it cannot find, so an instance only exists when all nine children are present.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivitySynchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar Pbprogress;

  /**
   * Typed as GifImageView from the pl.droidsonroids.gif package, so the layout element with this
   * id must be that class or a subclass; otherwise the typed assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final GifImageView imgExcavator;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView tvCurrentAction;

  @NonNull
  public final TextView tvHeadSmall;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvTopHead;

  @NonNull
  public final TextView tvblanck;

  @NonNull
  public final TextView tvblanck2;

  /**
   * Private, so instances come only from bind, which has already checked each reference.
   */
  private ActivitySynchBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar Pbprogress, @NonNull GifImageView imgExcavator,
      @NonNull ImageView imgLogo, @NonNull TextView tvCurrentAction,
      @NonNull TextView tvHeadSmall, @NonNull TextView tvHeading, @NonNull TextView tvTopHead,
      @NonNull TextView tvblanck, @NonNull TextView tvblanck2) {
    this.rootView = rootView;
    this.Pbprogress = Pbprogress;
    this.imgExcavator = imgExcavator;
    this.imgLogo = imgLogo;
    this.tvCurrentAction = tvCurrentAction;
    this.tvHeadSmall = tvHeadSmall;
    this.tvHeading = tvHeading;
    this.tvTopHead = tvTopHead;
    this.tvblanck = tvblanck;
    this.tvblanck2 = tvblanck2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static ActivitySynchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the LayoutInflater call, so inflate returns the layout's own
   * root and not the parent; attaching is a separate addView step, which needs a non-null parent
   * when attachToParent is true.
   */
  @NonNull
  public static ActivitySynchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_synch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order and id is reassigned before each one, so a failed lookup
   * leaves the failing id for the error message.
   */
  @NonNull
  public static ActivitySynchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Pbprogress;
      ProgressBar Pbprogress = ViewBindings.findChildViewById(rootView, id);
      if (Pbprogress == null) {
        break missingId;
      }

      id = R.id.imgExcavator;
      GifImageView imgExcavator = ViewBindings.findChildViewById(rootView, id);
      if (imgExcavator == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.tvCurrentAction;
      TextView tvCurrentAction = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAction == null) {
        break missingId;
      }

      id = R.id.tvHeadSmall;
      TextView tvHeadSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadSmall == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvTopHead;
      TextView tvTopHead = ViewBindings.findChildViewById(rootView, id);
      if (tvTopHead == null) {
        break missingId;
      }

      id = R.id.tvblanck;
      TextView tvblanck = ViewBindings.findChildViewById(rootView, id);
      if (tvblanck == null) {
        break missingId;
      }

      id = R.id.tvblanck2;
      TextView tvblanck2 = ViewBindings.findChildViewById(rootView, id);
      if (tvblanck2 == null) {
        break missingId;
      }

      // Reached only when none of the nine lookups broke out; the cast requires the layout root to
      // be a RelativeLayout.
      return new ActivitySynchBinding((RelativeLayout) rootView, Pbprogress, imgExcavator,
          imgLogo, tvCurrentAction, tvHeadSmall, tvHeading, tvTopHead, tvblanck, tvblanck2);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
