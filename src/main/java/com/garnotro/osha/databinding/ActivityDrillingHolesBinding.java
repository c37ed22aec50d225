/*
 * Binds the activity_drilling_holes layout to typed final fields. The layout holds three text
 * inputs, a spinner, a list view, a linear layout of options, a button and four text views.
 * inflate turns the layout into a view tree and gives its root to bind. Callers that already have
 * that tree can call bind directly. bind checks each view in field order and builds the binding
 * only when none is missing. The first one it cannot find is reported by name in a
 * NullPointerException.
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

public final class ActivityDrillingHolesBinding implements ViewBinding {
    /**
     * The top view of the layout, returned by getRoot and cast to RelativeLayout in bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button button1;

    @NonNull
    public final EditText edActual;

    @NonNull
    public final EditText edComments;

    @NonNull
    public final EditText edRequired;

    /**
     * Container and list views are bound like any other child. bind checks only that they exist
     * and have the right class; it does not touch their children or adapters.
     */
    @NonNull
    public final LinearLayout linOptions;

    @NonNull
    public final ListView lvHoles;

    @NonNull
    public final Spinner spinner1;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvBack2;

    /**
     * Private; bind is the only caller and passes the views in the order it found them.
     */
    private ActivityDrillingHolesBinding(@NonNull RelativeLayout rootView, @NonNull Button button1,
            @NonNull EditText edActual, @NonNull EditText edComments, @NonNull EditText edRequired,
            @NonNull LinearLayout linOptions, @NonNull ListView lvHoles, @NonNull Spinner spinner1,
            @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView tvBack,
            @NonNull TextView tvBack2) {
        this.rootView = rootView;
        this.button1 = button1;
        this.edActual = edActual;
        this.edComments = edComments;
        this.edRequired = edRequired;
        this.linOptions = linOptions;
        this.lvHoles = lvHoles;
        this.spinner1 = spinner1;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.tvBack = tvBack;
        this.tvBack2 = tvBack2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDrillingHolesBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root's layout params from the file are
        // not applied against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDrillingHolesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that root is the layout's own top view, which bind needs for
        // its RelativeLayout cast. The optional attach below requires a non-null parent, or
        // parent.addView throws.
        View root = inflater.inflate(R.layout.activity_drilling_holes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDrillingHolesBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A null lookup breaks to the throw, skipping the return, and id still holds the id that
        // failed.
        missingId: {
            id = R.id.button1;
            Button button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.edActual;
            EditText edActual = ViewBindings.findChildViewById(rootView, id);
            if (edActual == null) {
                break missingId;
            }

            id = R.id.edComments;
            EditText edComments = ViewBindings.findChildViewById(rootView, id);
            if (edComments == null) {
                break missingId;
            }

            id = R.id.edRequired;
            EditText edRequired = ViewBindings.findChildViewById(rootView, id);
            if (edRequired == null) {
                break missingId;
            }

            id = R.id.linOptions;
            LinearLayout linOptions = ViewBindings.findChildViewById(rootView, id);
            if (linOptions == null) {
                break missingId;
            }

            id = R.id.lvHoles;
            // If another class was declared under this id, assigning the generic result to a
            // ListView throws ClassCastException here, before any later view is checked.
            ListView lvHoles = ViewBindings.findChildViewById(rootView, id);
            if (lvHoles == null) {
                break missingId;
            }

            id = R.id.spinner1;
            Spinner spinner1 = ViewBindings.findChildViewById(rootView, id);
            if (spinner1 == null) {
                break missingId;
            }

            id = R.id.textView1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // tvBack and tvBack2 are separate ids, each looked up and checked on its own.
            id = R.id.tvBack;
            TextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tvBack2;
            TextView tvBack2 = ViewBindings.findChildViewById(rootView, id);
            if (tvBack2 == null) {
                break missingId;
            }

            // Reached only when all eleven child views were found. The cast throws
            // ClassCastException if the top view is not a RelativeLayout.
            return new ActivityDrillingHolesBinding((RelativeLayout) rootView, button1, edActual, edComments,
                    edRequired, linOptions, lvHoles, spinner1, textView1, textView2, tvBack, tvBack2);
        }
        // Builds a readable message from the failing id, for example one ending in id/linOptions
        // when linOptions was the first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
