/*
 * Holds typed references to fifteen views from R.layout.activity_login together with its
 * RelativeLayout root. Either inflate method builds the view tree and passes it to bind, or a
 * caller can run bind on a tree it already has. bind looks the views up in a fixed order and
 * constructs the binding only once all of them are found. The first view it cannot find stops the
 * process with an exception that names that view's id. The fields are final, so an instance stays
 * tied to the one tree it was built from.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText EditText01;

  @NonNull
  public final TextView btnForgotPassword;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final Button button1;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final GifImageView imgExcavator;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgTakePhoto;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvHeadSmall;

  @NonNull
  public final TextView tvNoAccount;

  @NonNull
  public final TextView tvTopHead;

  @NonNull
  public final TextView tvblanck;

  @NonNull
  public final TextView tvblanck2;

  @NonNull
  public final TextView tvfreeTrailText;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull EditText EditText01,
      @NonNull TextView btnForgotPassword, @NonNull Button btnSignUp, @NonNull Button button1,
      @NonNull EditText editText1, @NonNull GifImageView imgExcavator, @NonNull ImageView imgLogo,
      @NonNull ImageView imgTakePhoto, @NonNull TextView tvBottom, @NonNull TextView tvHeadSmall,
      @NonNull TextView tvNoAccount, @NonNull TextView tvTopHead, @NonNull TextView tvblanck,
      @NonNull TextView tvblanck2, @NonNull TextView tvfreeTrailText) {
    this.rootView = rootView;
    this.EditText01 = EditText01;
    this.btnForgotPassword = btnForgotPassword;
    this.btnSignUp = btnSignUp;
    this.button1 = button1;
    this.editText1 = editText1;
    this.imgExcavator = imgExcavator;
    this.imgLogo = imgLogo;
    this.imgTakePhoto = imgTakePhoto;
    this.tvBottom = tvBottom;
    this.tvHeadSmall = tvHeadSmall;
    this.tvNoAccount = tvNoAccount;
    this.tvTopHead = tvTopHead;
    this.tvblanck = tvblanck;
    this.tvblanck2 = tvblanck2;
    this.tvfreeTrailText = tvfreeTrailText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout parameters from a container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only supplies layout
    // parameters, and attaching happens below. That way bind receives the layout's own root and
    // not the parent, which inflate would return if attachToRoot were true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so a
    // parent is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.EditText01;
      // findChildViewById searches the descendants of rootView but not rootView itself. Assigning
      // the result to an EditText casts it, so a view with this id but an incompatible class fails
      // with ClassCastException instead of being skipped.
      EditText EditText01 = ViewBindings.findChildViewById(rootView, id);
      if (EditText01 == null) {
        break missingId;
      }

      id = R.id.btnForgotPassword;
      TextView btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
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

      id = R.id.imgExcavator;
      // The layout must declare this id as a GifImageView or a subclass, because the field is not
      // a plain ImageView.
      GifImageView imgExcavator = ViewBindings.findChildViewById(rootView, id);
      if (imgExcavator == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgTakePhoto;
      ImageView imgTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgTakePhoto == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tvHeadSmall;
      TextView tvHeadSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadSmall == null) {
        break missingId;
      }

      id = R.id.tvNoAccount;
      TextView tvNoAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAccount == null) {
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

      id = R.id.tvfreeTrailText;
      TextView tvfreeTrailText = ViewBindings.findChildViewById(rootView, id);
      if (tvfreeTrailText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The cast of rootView comes last, so a root
      // that is not a RelativeLayout passes every lookup and only then throws ClassCastException.
      return new ActivityLoginBinding((RelativeLayout) rootView, EditText01, btnForgotPassword,
          btnSignUp, button1, editText1, imgExcavator, imgLogo, imgTakePhoto, tvBottom,
          tvHeadSmall, tvNoAccount, tvTopHead, tvblanck, tvblanck2, tvfreeTrailText);
    }
    // Reached only through a break, and id still holds the id of the failed lookup. For example,
    // if tvBottom and tvTopHead are both absent, tvBottom is checked first and is the one
    // reported, in the resource's full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
