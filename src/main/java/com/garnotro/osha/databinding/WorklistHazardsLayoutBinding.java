/*
 * Gives typed access to the lblUsername text view and the spnConsequence and spnLikelihood
 * spinners of the worklist_hazards_layout layout under a RelativeLayout root. Both inflate methods
 * hand the root to bind, which looks the three up in that order and throws a NullPointerException
 * naming the first one absent. Otherwise it wraps them in a holder with final fields.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class WorklistHazardsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lblUsername;

  @NonNull
  public final Spinner spnConsequence;

  @NonNull
  public final Spinner spnLikelihood;

  /**
   * Private, so a holder only exists once bind has found all three children.
   */
  private WorklistHazardsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView lblUsername, @NonNull Spinner spnConsequence,
      @NonNull Spinner spnLikelihood) {
    this.rootView = rootView;
    this.lblUsername = lblUsername;
    this.spnConsequence = spnConsequence;
    this.spnLikelihood = spnLikelihood;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorklistHazardsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorklistHazardsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps attaching to one explicit
    // step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.worklist_hazards_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorklistHazardsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lblUsername;
      TextView lblUsername = ViewBindings.findChildViewById(rootView, id);
      if (lblUsername == null) {
        break missingId;
      }

      id = R.id.spnConsequence;
      Spinner spnConsequence = ViewBindings.findChildViewById(rootView, id);
      if (spnConsequence == null) {
        break missingId;
      }

      id = R.id.spnLikelihood;
      Spinner spnLikelihood = ViewBindings.findChildViewById(rootView, id);
      if (spnLikelihood == null) {
        break missingId;
      }

      return new WorklistHazardsLayoutBinding((RelativeLayout) rootView, lblUsername,
          spnConsequence, spnLikelihood);
    }
    // If both spinners are missing, id still names spnConsequence when the block is left, so the
    // message reports only that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
