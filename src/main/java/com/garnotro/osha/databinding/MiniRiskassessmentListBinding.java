/*
 * Binds the mini_riskassessment_list layout by looking up three TextViews under its RelativeLayout
 * root and storing them in final fields. The inflate overloads inflate without attaching,
 * optionally add the view to the parent, and then call bind. Because bind is the only path to the
 * private constructor, every returned binding has all three views set.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class MiniRiskassessmentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView TextView01;

  @NonNull
  public final TextView lblComment;

  @NonNull
  public final TextView lblUsername;

  /**
   * All three view parameters are TextView, so the order in bind's constructor call is the only
   * thing keeping each reference in its matching field.
   */
  private MiniRiskassessmentListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView TextView01, @NonNull TextView lblComment, @NonNull TextView lblUsername) {
    this.rootView = rootView;
    this.TextView01 = TextView01;
    this.lblComment = lblComment;
    this.lblUsername = lblUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniRiskassessmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true calls parent.addView, so it needs a non-null parent; the parent otherwise
   * only shapes the root's layout params.
   */
  @NonNull
  public static MiniRiskassessmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mini_riskassessment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with TextView01 and lblComment present but lblUsername missing, the third check
   * breaks with id set to R.id.lblUsername, and that name appears in the thrown message.
   */
  @NonNull
  public static MiniRiskassessmentListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.TextView01;
      TextView TextView01 = ViewBindings.findChildViewById(rootView, id);
      if (TextView01 == null) {
        break missingId;
      }

      id = R.id.lblComment;
      TextView lblComment = ViewBindings.findChildViewById(rootView, id);
      if (lblComment == null) {
        break missingId;
      }

      id = R.id.lblUsername;
      TextView lblUsername = ViewBindings.findChildViewById(rootView, id);
      if (lblUsername == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new MiniRiskassessmentListBinding((RelativeLayout) rootView, TextView01, lblComment,
          lblUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
