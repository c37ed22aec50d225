/*
 * Gives typed access to the views of the activity_profile layout. The two inflate methods build
 * the tree from R.layout.activity_profile and pass its root to bind. bind looks up fifteen child
 * views by id in a fixed order and hands them, with the root, to the private constructor. Every
 * path ends in bind, so any instance holds all fifteen views, and building one fails with a
 * NullPointerException as soon as one id has no match. All fields are final and set once, so a
 * binding stays tied to the one tree it was built from.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * The top view of the tree; bind casts the view it was given to RelativeLayout and stores that
   * same object here rather than looking it up.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView LVHomeMenu2;

  @NonNull
  public final Button btnBilling;

  @NonNull
  public final Button btnCompanyProfile;

  @NonNull
  public final Button btnDetails;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final Button btnNotifications;

  @NonNull
  public final Button btnSubscriptions;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final CardView myCardView;

  @NonNull
  public final ProgressBar pbCircular;

  @NonNull
  public final ImageView tvBackground;

  @NonNull
  public final TextView tvHeadText;

  @NonNull
  public final TextView tvNotificationsBox;

  @NonNull
  public final TextView tvSiteName;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view; the parameters follow the lookup order.
   */
  private ActivityProfileBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView LVHomeMenu2,
      @NonNull Button btnBilling, @NonNull Button btnCompanyProfile, @NonNull Button btnDetails,
      @NonNull Button btnLogout, @NonNull Button btnNotifications, @NonNull Button btnSubscriptions,
      @NonNull ImageView ivProfilePic, @NonNull CardView myCardView, @NonNull ProgressBar pbCircular,
      @NonNull ImageView tvBackground, @NonNull TextView tvHeadText,
      @NonNull TextView tvNotificationsBox, @NonNull TextView tvSiteName,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.LVHomeMenu2 = LVHomeMenu2;
    this.btnBilling = btnBilling;
    this.btnCompanyProfile = btnCompanyProfile;
    this.btnDetails = btnDetails;
    this.btnLogout = btnLogout;
    this.btnNotifications = btnNotifications;
    this.btnSubscriptions = btnSubscriptions;
    this.ivProfilePic = ivProfilePic;
    this.myCardView = myCardView;
    this.pbCircular = pbCircular;
    this.tvBackground = tvBackground;
    this.tvHeadText = tvHeadText;
    this.tvNotificationsBox = tvNotificationsBox;
    this.tvSiteName = tvSiteName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into LayoutParams and
    // nothing is attached, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so that inflate returns the layout's own root
    // rather than parent; parent still supplies the LayoutParams, and attaching happens next
    // through addView.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first id that finds nothing, and only that id is reported. For example, if
   * btnBilling is absent, id still holds R.id.btnBilling and the message names it, even when later
   * views are missing too.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.LVHomeMenu2;
      // findChildViewById infers its return type from this variable, so a view of another class
      // under this id raises ClassCastException at this assignment rather than giving null.
      ScrollView LVHomeMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (LVHomeMenu2 == null) {
        break missingId;
      }

      id = R.id.btnBilling;
      Button btnBilling = ViewBindings.findChildViewById(rootView, id);
      if (btnBilling == null) {
        break missingId;
      }

      id = R.id.btnCompanyProfile;
      Button btnCompanyProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnCompanyProfile == null) {
        break missingId;
      }

      id = R.id.btnDetails;
      Button btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnNotifications;
      Button btnNotifications = ViewBindings.findChildViewById(rootView, id);
      if (btnNotifications == null) {
        break missingId;
      }

      id = R.id.btnSubscriptions;
      Button btnSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscriptions == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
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

      id = R.id.tvBackground;
      // Despite its prefix, tvBackground is bound as an ImageView, so the layout must declare this
      // id on an ImageView or a subclass.
      ImageView tvBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvBackground == null) {
        break missingId;
      }

      id = R.id.tvHeadText;
      TextView tvHeadText = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadText == null) {
        break missingId;
      }

      id = R.id.tvNotificationsBox;
      TextView tvNotificationsBox = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationsBox == null) {
        break missingId;
      }

      id = R.id.tvSiteName;
      TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups passed; the cast then requires the layout's root to be
      // a RelativeLayout, or ClassCastException is thrown here.
      return new ActivityProfileBinding((RelativeLayout) rootView, LVHomeMenu2, btnBilling,
          btnCompanyProfile, btnDetails, btnLogout, btnNotifications, btnSubscriptions, ivProfilePic,
          myCardView, pbCircular, tvBackground, tvHeadText, tvNotificationsBox, tvSiteName,
          tvUserName);
    }
    // Reached only through a break; getResourceName turns the int id left by the failed step into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
