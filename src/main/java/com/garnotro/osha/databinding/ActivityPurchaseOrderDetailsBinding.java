/*
 * Gives typed access to the views of the activity_purchase_order_details layout. The inflate
 * overloads build the tree from R.layout.activity_purchase_order_details and end in bind. bind
 * resolves twenty-five ids in turn inside that tree and then calls the private constructor with
 * the root and every view it found. If any lookup returns null, no instance is made and bind
 * throws a NullPointerException naming the first id that had no match. The fields are final and
 * public, so calling code reads and updates the views through them and never looks an id up again.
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
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class ActivityPurchaseOrderDetailsBinding implements ViewBinding {
  /**
   * The view that was passed to bind, cast to RelativeLayout; it is not searched for, so it need
   * not carry an id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView SVAccount;

  @NonNull
  public final Button btnSaveChanges;

  @NonNull
  public final Button btnUploadDocument;

  /**
   * An EditText rather than a TextView, so the user can change its text; code that reads it gets
   * the current contents through getText.
   */
  @NonNull
  public final EditText edInvoiceComments;

  /**
   * Also editable, so its contents may not match any value the code set earlier.
   */
  @NonNull
  public final EditText edInvoiceTotal;

  @NonNull
  public final CardView myCardView;

  @NonNull
  public final ProgressBar pbCircular;

  /**
   * Bound as a TableLayout; only the container is held here, so any rows under it are reached
   * through this view.
   */
  @NonNull
  public final TableLayout tblDetails;

  @NonNull
  public final TextView tvCostCode;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDocumentDetails;

  /**
   * Its id in the layout is tvFleetNumber_Display, with an underscore, while the field drops it,
   * so a search for this field's exact name will not find the id.
   */
  @NonNull
  public final TextView tvFleetNumberDisplay;

  @NonNull
  public final TextView tvHoursDisplay;

  @NonNull
  public final TextView tvInvoiceDate;

  @NonNull
  public final TextView tvLicenseHeading;

  @NonNull
  public final TextView tvLoadTestHeading;

  @NonNull
  public final TextView tvLocationHeading;

  @NonNull
  public final TextView tvPDIHeading;

  @NonNull
  public final TextView tvPONumber;

  @NonNull
  public final TextView tvPriceHead;

  @NonNull
  public final TextView tvRevisionInfoHead;

  @NonNull
  public final TextView tvStatusColor;

  @NonNull
  public final TextView tvSupplier;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Twenty-six parameters, the root first and then the views in lookup order; private, so only
   * bind, which has checked each one for null, can call it.
   */
  private ActivityPurchaseOrderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView SVAccount, @NonNull Button btnSaveChanges,
      @NonNull Button btnUploadDocument, @NonNull EditText edInvoiceComments,
      @NonNull EditText edInvoiceTotal, @NonNull CardView myCardView,
      @NonNull ProgressBar pbCircular, @NonNull TableLayout tblDetails,
      @NonNull TextView tvCostCode, @NonNull TextView tvDate, @NonNull TextView tvDescription,
      @NonNull TextView tvDocumentDetails, @NonNull TextView tvFleetNumberDisplay,
      @NonNull TextView tvHoursDisplay, @NonNull TextView tvInvoiceDate,
      @NonNull TextView tvLicenseHeading, @NonNull TextView tvLoadTestHeading,
      @NonNull TextView tvLocationHeading, @NonNull TextView tvPDIHeading,
      @NonNull TextView tvPONumber, @NonNull TextView tvPriceHead,
      @NonNull TextView tvRevisionInfoHead, @NonNull TextView tvStatusColor,
      @NonNull TextView tvSupplier, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.SVAccount = SVAccount;
    this.btnSaveChanges = btnSaveChanges;
    this.btnUploadDocument = btnUploadDocument;
    this.edInvoiceComments = edInvoiceComments;
    this.edInvoiceTotal = edInvoiceTotal;
    this.myCardView = myCardView;
    this.pbCircular = pbCircular;
    this.tblDetails = tblDetails;
    this.tvCostCode = tvCostCode;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvDocumentDetails = tvDocumentDetails;
    this.tvFleetNumberDisplay = tvFleetNumberDisplay;
    this.tvHoursDisplay = tvHoursDisplay;
    this.tvInvoiceDate = tvInvoiceDate;
    this.tvLicenseHeading = tvLicenseHeading;
    this.tvLoadTestHeading = tvLoadTestHeading;
    this.tvLocationHeading = tvLocationHeading;
    this.tvPDIHeading = tvPDIHeading;
    this.tvPONumber = tvPONumber;
    this.tvPriceHead = tvPriceHead;
    this.tvRevisionInfoHead = tvRevisionInfoHead;
    this.tvStatusColor = tvStatusColor;
    this.tvSupplier = tvSupplier;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached and no parent LayoutParams apply; the caller must add getRoot() to a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns this layout's root and not parent; parent, when
    // given, still supplies the LayoutParams, and attaching is done just below.
    View root = inflater.inflate(R.layout.activity_purchase_order_details, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * R.id values are shared by every layout in the app, so ids such as pbCircular and myCardView
   * are found here only because the search stays inside this tree. If the layout used one id
   * twice, the first match in the tree's search order would be bound. The search stops at the
   * first id with no match: if tvDate and tvSupplier were both absent, only tvDate would be
   * reported.
   */
  @NonNull
  public static ActivityPurchaseOrderDetailsBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.SVAccount;
      // findChildViewById returns whatever type this variable asks for, so a view of another class
      // under this id fails with ClassCastException at this assignment, not with null.
      ScrollView SVAccount = ViewBindings.findChildViewById(rootView, id);
      if (SVAccount == null) {
        break missingId;
      }

      id = R.id.btnSaveChanges;
      Button btnSaveChanges = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveChanges == null) {
        break missingId;
      }

      id = R.id.btnUploadDocument;
      Button btnUploadDocument = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadDocument == null) {
        break missingId;
      }

      id = R.id.edInvoiceComments;
      EditText edInvoiceComments = ViewBindings.findChildViewById(rootView, id);
      if (edInvoiceComments == null) {
        break missingId;
      }

      id = R.id.edInvoiceTotal;
      EditText edInvoiceTotal = ViewBindings.findChildViewById(rootView, id);
      if (edInvoiceTotal == null) {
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

      id = R.id.tblDetails;
      TableLayout tblDetails = ViewBindings.findChildViewById(rootView, id);
      if (tblDetails == null) {
        break missingId;
      }

      id = R.id.tvCostCode;
      TextView tvCostCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCostCode == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDocumentDetails;
      TextView tvDocumentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentDetails == null) {
        break missingId;
      }

      // The id name differs from the local and field name tvFleetNumberDisplay; renaming either
      // side alone breaks this lookup or the constructor call.
      id = R.id.tvFleetNumber_Display;
      TextView tvFleetNumberDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvFleetNumberDisplay == null) {
        break missingId;
      }

      id = R.id.tvHoursDisplay;
      TextView tvHoursDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvHoursDisplay == null) {
        break missingId;
      }

      id = R.id.tvInvoiceDate;
      TextView tvInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceDate == null) {
        break missingId;
      }

      id = R.id.tvLicenseHeading;
      TextView tvLicenseHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseHeading == null) {
        break missingId;
      }

      id = R.id.tvLoadTestHeading;
      TextView tvLoadTestHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadTestHeading == null) {
        break missingId;
      }

      id = R.id.tvLocationHeading;
      TextView tvLocationHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationHeading == null) {
        break missingId;
      }

      id = R.id.tvPDIHeading;
      TextView tvPDIHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvPDIHeading == null) {
        break missingId;
      }

      id = R.id.tvPONumber;
      TextView tvPONumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPONumber == null) {
        break missingId;
      }

      id = R.id.tvPriceHead;
      TextView tvPriceHead = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceHead == null) {
        break missingId;
      }

      id = R.id.tvRevisionInfoHead;
      TextView tvRevisionInfoHead = ViewBindings.findChildViewById(rootView, id);
      if (tvRevisionInfoHead == null) {
        break missingId;
      }

      id = R.id.tvStatusColor;
      TextView tvStatusColor = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusColor == null) {
        break missingId;
      }

      id = R.id.tvSupplier;
      TextView tvSupplier = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplier == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; the cast still needs the layout's
      // root to be a RelativeLayout, or ClassCastException is thrown.
      return new ActivityPurchaseOrderDetailsBinding((RelativeLayout) rootView, SVAccount,
          btnSaveChanges, btnUploadDocument, edInvoiceComments, edInvoiceTotal, myCardView,
          pbCircular, tblDetails, tvCostCode, tvDate, tvDescription, tvDocumentDetails,
          tvFleetNumberDisplay, tvHoursDisplay, tvInvoiceDate, tvLicenseHeading, tvLoadTestHeading,
          tvLocationHeading, tvPDIHeading, tvPONumber, tvPriceHead, tvRevisionInfoHead,
          tvStatusColor, tvSupplier, tvTotalPrice);
    }
    // Only the break path reaches here; id still holds the value from the failed step, and
    // getResourceName expands it to the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
