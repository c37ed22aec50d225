/*
 * Wraps the activity_dash_techie layout so callers get each required child view as a typed,
 * non-null field instead of looking it up by id. A caller either uses one of the two inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind looks
 * up every id in a fixed order and calls the private constructor only when all of them are found,
 * so an instance never holds a missing view. The first id that is not found stops the lookup and
 * is reported in a NullPointerException.
 */
package com.garnotro.osha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotro.osha.R;

public final class ActivityDashTechieBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, as ViewBinding requires; it is the same object that was passed
     * to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field below is final and set once in the constructor from the view bind found
     * under the matching R.id, so callers can read it without null checks.
     */
    @NonNull
    public final ScrollView LVHomeMenu2;

    @NonNull
    public final Button btnA;

    @NonNull
    public final Button btnB;

    @NonNull
    public final Button btnC;

    @NonNull
    public final Button btnD;

    @NonNull
    public final Button btnE;

    @NonNull
    public final Button btnF;

    @NonNull
    public final Button btnReportFault;

    @NonNull
    public final Button btnSync;

    @NonNull
    public final Button btnUpdate;

    @NonNull
    public final SwipeRefreshLayout pullToRefresh;

    @NonNull
    public final TextView tvOutbox;

    @NonNull
    public final TextView tvWarningBanner;

    /**
     * Private, so bind is the only way to get an instance, and bind has already checked every view
     * for null.
     */
    private ActivityDashTechieBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView LVHomeMenu2,
            @NonNull Button btnA, @NonNull Button btnB, @NonNull Button btnC, @NonNull Button btnD,
            @NonNull Button btnE, @NonNull Button btnF, @NonNull Button btnReportFault, @NonNull Button btnSync,
            @NonNull Button btnUpdate, @NonNull SwipeRefreshLayout pullToRefresh, @NonNull TextView tvOutbox,
            @NonNull TextView tvWarningBanner) {
        this.rootView = rootView;
        this.LVHomeMenu2 = LVHomeMenu2;
        this.btnA = btnA;
        this.btnB = btnB;
        this.btnC = btnC;
        this.btnD = btnD;
        this.btnE = btnE;
        this.btnF = btnF;
        this.btnReportFault = btnReportFault;
        this.btnSync = btnSync;
        this.btnUpdate = btnUpdate;
        this.pullToRefresh = pullToRefresh;
        this.tvOutbox = tvOutbox;
        this.tvWarningBanner = tvWarningBanner;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDashTechieBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout's root gets no layout params from a container and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDashTechieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed so the root's layout params fit that container, but attachToRoot is
        // always false: with true, LayoutInflater would return parent rather than the layout's own
        // root, and bind would receive the wrong view.
        View root = inflater.inflate(R.layout.activity_dash_techie, parent, false);
        // Attaching is done by hand instead. If attachToParent is true, parent must be non-null,
        // otherwise parent.addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDashTechieBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every failed lookup breaks out of this labeled block and skips the return, while id
        // still holds the id that was just tried.
        missingId: {
            id = R.id.LVHomeMenu2;
            // findChildViewById returns null when no view with this id exists under rootView. The
            // checks run in field order, so only the first missing view is reported.
            ScrollView LVHomeMenu2 = ViewBindings.findChildViewById(rootView, id);
            if (LVHomeMenu2 == null) {
                break missingId;
            }

            id = R.id.btnA;
            Button btnA = ViewBindings.findChildViewById(rootView, id);
            if (btnA == null) {
                break missingId;
            }

            id = R.id.btnB;
            Button btnB = ViewBindings.findChildViewById(rootView, id);
            if (btnB == null) {
                break missingId;
            }

            id = R.id.btnC;
            Button btnC = ViewBindings.findChildViewById(rootView, id);
            if (btnC == null) {
                break missingId;
            }

            id = R.id.btnD;
            Button btnD = ViewBindings.findChildViewById(rootView, id);
            if (btnD == null) {
                break missingId;
            }

            id = R.id.btnE;
            Button btnE = ViewBindings.findChildViewById(rootView, id);
            if (btnE == null) {
                break missingId;
            }

            id = R.id.btnF;
            Button btnF = ViewBindings.findChildViewById(rootView, id);
            if (btnF == null) {
                break missingId;
            }

            id = R.id.btnReportFault;
            Button btnReportFault = ViewBindings.findChildViewById(rootView, id);
            if (btnReportFault == null) {
                break missingId;
            }

            id = R.id.btnSync;
            Button btnSync = ViewBindings.findChildViewById(rootView, id);
            if (btnSync == null) {
                break missingId;
            }

            id = R.id.btnUpdate;
            Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdate == null) {
                break missingId;
            }

            id = R.id.pullToRefresh;
            SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
            if (pullToRefresh == null) {
                break missingId;
            }

            id = R.id.tvOutbox;
            TextView tvOutbox = ViewBindings.findChildViewById(rootView, id);
            if (tvOutbox == null) {
                break missingId;
            }

            id = R.id.tvWarningBanner;
            TextView tvWarningBanner = ViewBindings.findChildViewById(rootView, id);
            if (tvWarningBanner == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast assumes the layout's root is a
            // RelativeLayout; any other root type throws ClassCastException here even though all
            // ids were found.
            return new ActivityDashTechieBinding((RelativeLayout) rootView, LVHomeMenu2, btnA, btnB, btnC, btnD, btnE,
                    btnF, btnReportFault, btnSync, btnUpdate, pullToRefresh, tvOutbox, tvWarningBanner);
        }
        // Turns the numeric id into its resource name, of the form package:id/btnSync when btnSync
        // was the first view not found, so the message names the view in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
