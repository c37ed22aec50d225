/*
 * Binds the activity_drilling_report layout, which has four buttons and one text view, to typed
 * final fields. The inflate methods build the view tree and give its root to bind, or bind is
 * called directly on an existing tree. bind builds the binding only when all five views are found
 * under that root. Otherwise it throws a NullPointerException naming the first view it could not
 * find.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class ActivityDrillingReportBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Button01 and button1 are different ids, because resource names are case-sensitive. Each is
     * looked up and stored on its own.
     */
    @NonNull
    public final Button Button01;

    @NonNull
    public final Button Button02;

    @NonNull
    public final Button button1;

    @NonNull
    public final Button button2;

    @NonNull
    public final TextView textView1;

    private ActivityDrillingReportBinding(@NonNull RelativeLayout rootView, @NonNull Button Button01,
            @NonNull Button Button02, @NonNull Button button1, @NonNull Button button2, @NonNull TextView textView1) {
        this.rootView = rootView;
        this.Button01 = Button01;
        this.Button02 = Button02;
        this.button1 = button1;
        this.button2 = button2;
        this.textView1 = textView1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDrillingReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDrillingReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so root is the layout's own top view. Attaching with a
        // null parent makes parent.addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.activity_drilling_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDrillingReportBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Checked in the order Button01, Button02, button1, button2, textView1. If both Button02
        // and textView1 were absent, only Button02 would be reported.
        missingId: {
            id = R.id.Button01;
            Button Button01 = ViewBindings.findChildViewById(rootView, id);
            if (Button01 == null) {
                break missingId;
            }

            id = R.id.Button02;
            Button Button02 = ViewBindings.findChildViewById(rootView, id);
            if (Button02 == null) {
                break missingId;
            }

            id = R.id.button1;
            Button button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.button2;
            Button button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.textView1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            // All five views were found. The cast throws ClassCastException if the layout's top
            // view is not a RelativeLayout.
            return new ActivityDrillingReportBinding((RelativeLayout) rootView, Button01, Button02, button1, button2,
                    textView1);
        }
        // Converts the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
