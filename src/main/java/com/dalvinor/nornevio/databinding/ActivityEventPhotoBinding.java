/*
 * Holds typed references to the toolbar and the picture view of one inflated layout. inflate
 * builds the view tree and hands it to bind, which finds each required child by id and throws at
 * once if one is absent, so a built binding never holds a missing view.
 */
package com.dalvinor.nornevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;
import com.google.android.material.appbar.MaterialToolbar;

/** Binding for activity_event_photo.xml: the toolbar and the event picture shown full size. */
public final class ActivityEventPhotoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ImageView ivPicture;

    private ActivityEventPhotoBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar,
            @NonNull ImageView ivPicture) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.ivPicture = ivPicture;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEventPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller places getRoot in its own
        // container.
        return bind(inflater.inflate(R.layout.activity_event_photo, null, false));
    }

    @NonNull
    public static ActivityEventPhotoBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so the exception below names the child that was
        // not found, whether toolbar or ivPicture.
        int id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.ivPicture;
            ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
            if (ivPicture != null) {
                // The cast requires the layout's root to be a LinearLayout; any other root throws
                // ClassCastException.
                return new ActivityEventPhotoBinding((LinearLayout) rootView, toolbar, ivPicture);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
