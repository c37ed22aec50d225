/*
 * Binds the activity_download_tasks layout, which has an animated image view and one text view, to
 * typed final fields. inflate produces the view tree and passes its root to bind. bind finds both
 * views or throws a NullPointerException naming the first one it could not find.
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

import pl.droidsonroids.gif.GifImageView;

public final class ActivityDownloadTasksBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as GifImageView from the pl.droidsonroids.gif library, so the layout must declare that
     * class under this id for the lookup's cast to succeed.
     */
    @NonNull
    public final GifImageView imgExcavator;

    @NonNull
    public final TextView tvCompanyName;

    private ActivityDownloadTasksBinding(@NonNull RelativeLayout rootView, @NonNull GifImageView imgExcavator,
            @NonNull TextView tvCompanyName) {
        this.rootView = rootView;
        this.imgExcavator = imgExcavator;
        this.tvCompanyName = tvCompanyName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDownloadTasksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDownloadTasksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so root is the layout's own top view; attaching, if asked,
        // happens on the next lines and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_download_tasks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDownloadTasksBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Only two lookups. If imgExcavator is missing, tvCompanyName is never searched and the
        // error names imgExcavator.
        missingId: {
            id = R.id.imgExcavator;
            GifImageView imgExcavator = ViewBindings.findChildViewById(rootView, id);
            if (imgExcavator == null) {
                break missingId;
            }

            id = R.id.tvCompanyName;
            TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyName == null) {
                break missingId;
            }

            // Casts the root to RelativeLayout, which throws ClassCastException if the layout's
            // top view is any other type.
            return new ActivityDownloadTasksBinding((RelativeLayout) rootView, imgExcavator, tvCompanyName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
