/*
 * Wraps the R.layout.activity_web_dashboard tree, exposing its single WebView child and its
 * RelativeLayout root; the inflate overloads build the tree and delegate to bind, which fails when
 * the child is absent.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class ActivityWebDashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView webView1;

  private ActivityWebDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView webView1) {
    this.rootView = rootView;
    this.webView1 = webView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching, and addView then attaches when asked; a
    // true flag with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_web_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebDashboardBinding bind(@NonNull View rootView) {
    // Look up the required child view; if it is missing, it is reported by its ID.
    int id;
    // With one child, the labeled block only separates the success return from the error path; id
    // stays R.id.webView1 for the message.
    missingId: {
      id = R.id.webView1;
      WebView webView1 = ViewBindings.findChildViewById(rootView, id);
      if (webView1 == null) {
        break missingId;
      }

      // Casting requires a RelativeLayout root, otherwise ClassCastException.
      return new ActivityWebDashboardBinding((RelativeLayout) rootView, webView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
