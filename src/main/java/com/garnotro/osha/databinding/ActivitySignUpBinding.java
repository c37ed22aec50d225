/*
 * Exposes the views of the activity_sign_up layout as typed fields: a ScrollView, one button,
 * seven text inputs, a progress bar, two Spinners, a TableRow, an ImageView and four TextViews.
 * inflate produces the tree and hands it to bind, which is also the entry point for a tree built
 * elsewhere. bind looks up eighteen children by ID in the order the fields are declared. It either
 * builds the binding with all of them or throws NullPointerException naming the first one absent.
 * The fields are final, and getRoot returns the RelativeLayout root.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

public final class ActivitySignUpBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a RelativeLayout cast. It is private, so outside code
   * reaches it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView LVHomeMenu2;

  @NonNull
  public final Button btnUpdateDetails;

  @NonNull
  public final EditText edCompany;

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
  public final ProgressBar pbCircular;

  @NonNull
  public final Spinner spnAccess;

  @NonNull
  public final Spinner spnIndustry;

  /**
   * The lookup for this ID succeeds only if the view there is a TableRow or a subclass; any other
   * class throws ClassCastException.
   */
  @NonNull
  public final TableRow trSites;

  /**
   * Typed as ImageView, so the view under this ID must be an ImageView or a subclass for bind to
   * succeed.
   */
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
   * Receives the eighteen children in lookup order plus the root. Because only bind calls it,
   * every argument is already known to be non-null.
   */
  private ActivitySignUpBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView LVHomeMenu2,
      @NonNull Button btnUpdateDetails, @NonNull EditText edCompany, @NonNull EditText edFirstname,
      @NonNull EditText edMobileNumber, @NonNull EditText edOccupation,
      @NonNull EditText edPassword, @NonNull EditText edSurname, @NonNull EditText edUsername,
      @NonNull ProgressBar pbCircular, @NonNull Spinner spnAccess, @NonNull Spinner spnIndustry,
      @NonNull TableRow trSites, @NonNull ImageView tvBackground, @NonNull TextView tvHeading,
      @NonNull TextView tvShowPassword, @NonNull TextView tvSite, @NonNull TextView tvTemplate) {
    this.rootView = rootView;
    this.LVHomeMenu2 = LVHomeMenu2;
    this.btnUpdateDetails = btnUpdateDetails;
    this.edCompany = edCompany;
    this.edFirstname = edFirstname;
    this.edMobileNumber = edMobileNumber;
    this.edOccupation = edOccupation;
    this.edPassword = edPassword;
    this.edSurname = edSurname;
    this.edUsername = edUsername;
    this.pbCircular = pbCircular;
    this.spnAccess = spnAccess;
    this.spnIndustry = spnIndustry;
    this.trSites = trSites;
    this.tvBackground = tvBackground;
    this.tvHeading = tvHeading;
    this.tvShowPassword = tvShowPassword;
    this.tvSite = tvSite;
    this.tvTemplate = tvTemplate;
  }

  /**
   * Returns the stored root reference. Its static type is RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is neither attached nor given a
   * parent's layout params.
   */
  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches. With attachToParent true, the root is added by addView, which
   * throws NullPointerException if parent is null.
   */
  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a missing child is reported only once the root is
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Every lookup first stores its ID in id. A null result breaks out of this block, skipping the
    // return, with id still naming that view.
    missingId: {
      id = R.id.LVHomeMenu2;
      ScrollView LVHomeMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (LVHomeMenu2 == null) {
        break missingId;
      }

      id = R.id.btnUpdateDetails;
      Button btnUpdateDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateDetails == null) {
        break missingId;
      }

      id = R.id.edCompany;
      EditText edCompany = ViewBindings.findChildViewById(rootView, id);
      if (edCompany == null) {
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

      id = R.id.pbCircular;
      ProgressBar pbCircular = ViewBindings.findChildViewById(rootView, id);
      if (pbCircular == null) {
        break missingId;
      }

      id = R.id.spnAccess;
      Spinner spnAccess = ViewBindings.findChildViewById(rootView, id);
      if (spnAccess == null) {
        break missingId;
      }

      id = R.id.spnIndustry;
      Spinner spnIndustry = ViewBindings.findChildViewById(rootView, id);
      if (spnIndustry == null) {
        break missingId;
      }

      id = R.id.trSites;
      TableRow trSites = ViewBindings.findChildViewById(rootView, id);
      if (trSites == null) {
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

      // All eighteen views were found; the cast fails with ClassCastException unless the root is a
      // RelativeLayout.
      return new ActivitySignUpBinding((RelativeLayout) rootView, LVHomeMenu2, btnUpdateDetails,
          edCompany, edFirstname, edMobileNumber, edOccupation, edPassword, edSurname, edUsername,
          pbCircular, spnAccess, spnIndustry, trSites, tvBackground, tvHeading, tvShowPassword,
          tvSite, tvTemplate);
    }
    // If edOccupation is absent, for example, this yields "com.garnotro.osha:id/edOccupation" and the
    // lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name. The exception type is
    // NullPointerException even though no null was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
