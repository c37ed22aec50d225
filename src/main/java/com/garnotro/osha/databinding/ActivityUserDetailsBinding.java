/*
 * Gives typed access to sixteen children of the R.layout.activity_user_details tree: a scroll
 * view, a button, six edit texts, two spinners, a table row, an image view and four text views.
 * Callers build it with an inflate overload, which inflates the tree and delegates to bind, or
 * call bind directly on a tree they already hold. bind checks each child by ID in the order the
 * fields are declared and throws at the first gap. As a result, a binding exists only when all
 * sixteen views were found, and every field is assigned once and never reassigned.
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
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

/**
 * The root is exposed as a RelativeLayout through getRoot, because bind casts the root view to
 * that class.
 */
public final class ActivityUserDetailsBinding implements ViewBinding {
  /**
   * The tree's top-level view; unlike the children, it is not looked up by ID but taken as the
   * argument to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView LVHomeMenu2;

  @NonNull
  public final Button btnUpdateDetails;

  @NonNull
  public final EditText edFirstname;

  @NonNull
  public final EditText edMobileNumber;

  @NonNull
  public final EditText edOccupation;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final EditText edSurname;

  @NonNull
  public final EditText edUsername;

  @NonNull
  public final Spinner spnAccess;

  @NonNull
  public final Spinner spnSite;

  @NonNull
  public final TableRow trSites;

  @NonNull
  public final ImageView tvBackground;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvShowPassword;

  @NonNull
  public final TextView tvSite;

  @NonNull
  public final TextView tvTemplate;

  /**
   * Private, so that every construction passes through bind's null checks; the argument order here
   * must match the order used in the constructor call at the end of bind.
   */
  private ActivityUserDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView LVHomeMenu2, @NonNull Button btnUpdateDetails,
      @NonNull EditText edFirstname, @NonNull EditText edMobileNumber,
      @NonNull EditText edOccupation, @NonNull EditText edPassword, @NonNull EditText edSurname,
      @NonNull EditText edUsername, @NonNull Spinner spnAccess, @NonNull Spinner spnSite,
      @NonNull TableRow trSites, @NonNull ImageView tvBackground, @NonNull TextView tvHeading,
      @NonNull TextView tvShowPassword, @NonNull TextView tvSite, @NonNull TextView tvTemplate) {
    this.rootView = rootView;
    this.LVHomeMenu2 = LVHomeMenu2;
    this.btnUpdateDetails = btnUpdateDetails;
    this.edFirstname = edFirstname;
    this.edMobileNumber = edMobileNumber;
    this.edOccupation = edOccupation;
    this.edPassword = edPassword;
    this.edSurname = edSurname;
    this.edUsername = edUsername;
    this.spnAccess = spnAccess;
    this.spnSite = spnSite;
    this.trSites = trSites;
    this.tvBackground = tvBackground;
    this.tvHeading = tvHeading;
    this.tvShowPassword = tvShowPassword;
    this.tvSite = tvSite;
    this.tvTemplate = tvTemplate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and not attached, so the caller attaches getRoot()
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, rather than passed to the inflater, so
    // the inflater still gets the parent for building layout params; a null parent combined with
    // true fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_user_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDetailsBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // A break from any of the sixteen checks leaves this block with id naming the view that was
    // absent, and skips the return that builds the binding.
    missingId: {
      id = R.id.LVHomeMenu2;
      // findChildViewById looks beneath rootView; null means no descendant has this ID, and that
      // sends control to the error path.
      ScrollView LVHomeMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (LVHomeMenu2 == null) {
        break missingId;
      }

      id = R.id.btnUpdateDetails;
      Button btnUpdateDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateDetails == null) {
        break missingId;
      }

      id = R.id.edFirstname;
      EditText edFirstname = ViewBindings.findChildViewById(rootView, id);
      if (edFirstname == null) {
        break missingId;
      }

      id = R.id.edMobileNumber;
      EditText edMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (edMobileNumber == null) {
        break missingId;
      }

      id = R.id.edOccupation;
      EditText edOccupation = ViewBindings.findChildViewById(rootView, id);
      if (edOccupation == null) {
        break missingId;
      }

      id = R.id.edPassword;
      EditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.edSurname;
      EditText edSurname = ViewBindings.findChildViewById(rootView, id);
      if (edSurname == null) {
        break missingId;
      }

      id = R.id.edUsername;
      EditText edUsername = ViewBindings.findChildViewById(rootView, id);
      if (edUsername == null) {
        break missingId;
      }

      id = R.id.spnAccess;
      Spinner spnAccess = ViewBindings.findChildViewById(rootView, id);
      if (spnAccess == null) {
        break missingId;
      }

      id = R.id.spnSite;
      Spinner spnSite = ViewBindings.findChildViewById(rootView, id);
      if (spnSite == null) {
        break missingId;
      }

      id = R.id.trSites;
      TableRow trSites = ViewBindings.findChildViewById(rootView, id);
      if (trSites == null) {
        break missingId;
      }

      id = R.id.tvBackground;
      // Each lookup's result is cast to its declared type, so the view under R.id.tvBackground
      // must be an ImageView; a view of another class throws ClassCastException rather than taking
      // the missing-view path.
      ImageView tvBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvBackground == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvShowPassword;
      TextView tvShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPassword == null) {
        break missingId;
      }

      id = R.id.tvSite;
      TextView tvSite = ViewBindings.findChildViewById(rootView, id);
      if (tvSite == null) {
        break missingId;
      }

      id = R.id.tvTemplate;
      TextView tvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplate == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; it runs only after every child is found, so a
      // wrong root class fails here and not earlier.
      return new ActivityUserDetailsBinding((RelativeLayout) rootView, LVHomeMenu2,
          btnUpdateDetails, edFirstname, edMobileNumber, edOccupation, edPassword, edSurname,
          edUsername, spnAccess, spnSite, trSites, tvBackground, tvHeading, tvShowPassword, tvSite,
          tvTemplate);
    }
    // Checks stop at the first absent child: with both edPassword and tvTemplate missing, id is
    // R.id.edPassword and the message ends in id/edPassword, and tvTemplate goes unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
