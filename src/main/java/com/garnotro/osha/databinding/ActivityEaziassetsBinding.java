/*
 * Builds or wraps the activity_eaziassets layout and hands back its six child views as final
 * fields. Callers either inflate, which always goes through bind, or call bind on a view they
 * already have. bind checks each id in turn, so either every field is set or no binding exists and
 * an exception names the absent view.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class ActivityEaziassetsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView LVHomeMenu2;

  @NonNull
  public final Button btnSearchButton;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final LinearLayout linBranchName;

  @NonNull
  public final Spinner spnBranchName;

  @NonNull
  public final TextView tvLastSignOut;

  /**
   * Arguments are positional and match the field order. Swapping the two views that share a type
   * would still compile but bind the wrong view.
   */
  private ActivityEaziassetsBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView LVHomeMenu2, @NonNull Button btnSearchButton,
      @NonNull EditText editText1, @NonNull LinearLayout linBranchName,
      @NonNull Spinner spnBranchName, @NonNull TextView tvLastSignOut) {
    this.rootView = rootView;
    this.LVHomeMenu2 = LVHomeMenu2;
    this.btnSearchButton = btnSearchButton;
    this.editText1 = editText1;
    this.linBranchName = linBranchName;
    this.spnBranchName = spnBranchName;
    this.tvLastSignOut = tvLastSignOut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEaziassetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEaziassetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself and not
    // the parent, which is what bind expects to receive.
    View root = inflater.inflate(R.layout.activity_eaziassets, parent, false);
    if (attachToParent) {
      // parent is only dereferenced on this branch, so it may be null only when attachToParent is
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEaziassetsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every lookup either succeeds or breaks out of this labelled block. Reaching the return means
    // all six views were found.
    missingId: {
      id = R.id.LVHomeMenu2;
      ListView LVHomeMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (LVHomeMenu2 == null) {
        break missingId;
      }

      id = R.id.btnSearchButton;
      Button btnSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchButton == null) {
        break missingId;
      }

      id = R.id.editText1;
      EditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.linBranchName;
      LinearLayout linBranchName = ViewBindings.findChildViewById(rootView, id);
      if (linBranchName == null) {
        break missingId;
      }

      id = R.id.spnBranchName;
      Spinner spnBranchName = ViewBindings.findChildViewById(rootView, id);
      if (spnBranchName == null) {
        break missingId;
      }

      id = R.id.tvLastSignOut;
      TextView tvLastSignOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSignOut == null) {
        break missingId;
      }

      // Casting rootView assumes the inflated or supplied root is a RelativeLayout.
      return new ActivityEaziassetsBinding((RelativeLayout) rootView, LVHomeMenu2, btnSearchButton,
          editText1, linBranchName, spnBranchName, tvLastSignOut);
    }
    // Checks run in field order, so if spnBranchName and tvLastSignOut were both missing, the
    // message would name spnBranchName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
