/*
 * Binds the activity_farm_user_edit layout, a form of text fields, spinners, table rows, buttons
 * and a progress bar, to twenty-three final fields plus the RelativeLayout root. Callers get an
 * instance only from inflate or bind, and inflate always funnels into bind. bind looks up every id
 * under the root in declaration order. It either passes all the found views to the private
 * constructor or throws, naming the first absent id. After construction the binding only hands out
 * the same view references.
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

public final class ActivityFarmUserEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ScrollView despite its name. The lookup in bind assigns whatever view carries this id
   * to a ScrollView variable.
   */
  @NonNull
  public final ScrollView LVHomeMenu2;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnUpdateDetails;

  @NonNull
  public final EditText edEmailAddress;

  @NonNull
  public final EditText edFirstname;

  @NonNull
  public final EditText edMobileNumber;

  @NonNull
  public final EditText edSurname;

  @NonNull
  public final ProgressBar pbCircular;

  @NonNull
  public final Spinner spnAccess;

  @NonNull
  public final Spinner spnOccupation;

  @NonNull
  public final Spinner spnSite;

  @NonNull
  public final Spinner spnTeam;

  @NonNull
  public final TableRow trDelete;

  @NonNull
  public final TableRow trOccupation;

  @NonNull
  public final TableRow trSites;

  @NonNull
  public final TableRow trTeam;

  /**
   * Typed as ImageView, not TextView, so callers get image-view methods on this field.
   */
  @NonNull
  public final ImageView tvBackground;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvOccupation;

  @NonNull
  public final TextView tvSite;

  @NonNull
  public final TextView tvSpace2;

  @NonNull
  public final TextView tvTeam;

  @NonNull
  public final TextView tvTemplate;

  /**
   * Twenty-four positional parameters in the same order as the fields. Several share a type: four
   * EditTexts, four Spinners, four TableRows and six TextViews. Reordering arguments such as
   * spnSite and spnTeam would still compile but wire the wrong views.
   */
  private ActivityFarmUserEditBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView LVHomeMenu2, @NonNull Button btnDelete,
      @NonNull Button btnUpdateDetails, @NonNull EditText edEmailAddress,
      @NonNull EditText edFirstname, @NonNull EditText edMobileNumber,
      @NonNull EditText edSurname, @NonNull ProgressBar pbCircular, @NonNull Spinner spnAccess,
      @NonNull Spinner spnOccupation, @NonNull Spinner spnSite, @NonNull Spinner spnTeam,
      @NonNull TableRow trDelete, @NonNull TableRow trOccupation, @NonNull TableRow trSites,
      @NonNull TableRow trTeam, @NonNull ImageView tvBackground, @NonNull TextView tvHeading,
      @NonNull TextView tvOccupation, @NonNull TextView tvSite, @NonNull TextView tvSpace2,
      @NonNull TextView tvTeam, @NonNull TextView tvTemplate) {
    // Each assignment copies one argument into its final field, so the binding never changes after
    // this.
    this.rootView = rootView;
    this.LVHomeMenu2 = LVHomeMenu2;
    this.btnDelete = btnDelete;
    this.btnUpdateDetails = btnUpdateDetails;
    this.edEmailAddress = edEmailAddress;
    this.edFirstname = edFirstname;
    this.edMobileNumber = edMobileNumber;
    this.edSurname = edSurname;
    this.pbCircular = pbCircular;
    this.spnAccess = spnAccess;
    this.spnOccupation = spnOccupation;
    this.spnSite = spnSite;
    this.spnTeam = spnTeam;
    this.trDelete = trDelete;
    this.trOccupation = trOccupation;
    this.trSites = trSites;
    this.trTeam = trTeam;
    this.tvBackground = tvBackground;
    this.tvHeading = tvHeading;
    this.tvOccupation = tvOccupation;
    this.tvSite = tvSite;
    this.tvSpace2 = tvSpace2;
    this.tvTeam = tvTeam;
    this.tvTemplate = tvTemplate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFarmUserEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent. The caller is responsible for placing getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFarmUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is supplied. That way bind receives the layout root
    // rather than the parent, and the parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.activity_farm_user_edit, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFarmUserEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Twenty-three lookups follow, all required. The first null result jumps past the constructor
    // call to the throw at the end.
    missingId: {
      id = R.id.LVHomeMenu2;
      ScrollView LVHomeMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (LVHomeMenu2 == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnUpdateDetails;
      Button btnUpdateDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateDetails == null) {
        break missingId;
      }

      id = R.id.edEmailAddress;
      EditText edEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (edEmailAddress == null) {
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

      id = R.id.edSurname;
      EditText edSurname = ViewBindings.findChildViewById(rootView, id);
      if (edSurname == null) {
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

      id = R.id.spnOccupation;
      Spinner spnOccupation = ViewBindings.findChildViewById(rootView, id);
      if (spnOccupation == null) {
        break missingId;
      }

      id = R.id.spnSite;
      Spinner spnSite = ViewBindings.findChildViewById(rootView, id);
      if (spnSite == null) {
        break missingId;
      }

      id = R.id.spnTeam;
      Spinner spnTeam = ViewBindings.findChildViewById(rootView, id);
      if (spnTeam == null) {
        break missingId;
      }

      // The four table rows are looked up like every other view, so a layout that drops one of
      // them makes bind throw instead of leaving a null row.
      id = R.id.trDelete;
      TableRow trDelete = ViewBindings.findChildViewById(rootView, id);
      if (trDelete == null) {
        break missingId;
      }

      id = R.id.trOccupation;
      TableRow trOccupation = ViewBindings.findChildViewById(rootView, id);
      if (trOccupation == null) {
        break missingId;
      }

      id = R.id.trSites;
      TableRow trSites = ViewBindings.findChildViewById(rootView, id);
      if (trSites == null) {
        break missingId;
      }

      id = R.id.trTeam;
      TableRow trTeam = ViewBindings.findChildViewById(rootView, id);
      if (trTeam == null) {
        break missingId;
      }

      // Whatever view carries this id is assigned to an ImageView variable.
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

      id = R.id.tvOccupation;
      TextView tvOccupation = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupation == null) {
        break missingId;
      }

      id = R.id.tvSite;
      TextView tvSite = ViewBindings.findChildViewById(rootView, id);
      if (tvSite == null) {
        break missingId;
      }

      id = R.id.tvSpace2;
      TextView tvSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpace2 == null) {
        break missingId;
      }

      id = R.id.tvTeam;
      TextView tvTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam == null) {
        break missingId;
      }

      id = R.id.tvTemplate;
      TextView tvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplate == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeed. The root must be a RelativeLayout or
      // the cast throws ClassCastException.
      return new ActivityFarmUserEditBinding((RelativeLayout) rootView, LVHomeMenu2, btnDelete,
          btnUpdateDetails, edEmailAddress, edFirstname, edMobileNumber, edSurname, pbCircular,
          spnAccess, spnOccupation, spnSite, spnTeam, trDelete, trOccupation, trSites, trTeam,
          tvBackground, tvHeading, tvOccupation, tvSite, tvSpace2, tvTeam, tvTemplate);
    }
    // getResourceName gives the package:id/entry form. So a missing delete row yields "Missing
    // required view with ID: " followed by that name ending in id/trDelete. If several views are
    // missing, only the earliest one checked is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
