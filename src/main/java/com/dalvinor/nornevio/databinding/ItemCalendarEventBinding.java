package com.dalvinor.nornevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;

/**
 * Binding for item_calendar_event.xml. Field names are the ones CalendarEventViewHolder reads and
 * differ from the ids: btnInstagram is the banner (ivBanner), btnTikTok the title (tvTitle),
 * btnSpotify the subtitle (tvSubtitle) and btnSoundCloud the location (tvLocation).
 */
public final class ItemCalendarEventBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnInstagram;

    @NonNull
    public final TextView btnSoundCloud;

    @NonNull
    public final TextView btnSpotify;

    @NonNull
    public final TextView btnTikTok;

    public ItemCalendarEventBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnInstagram,
            @NonNull TextView btnSoundCloud,
            @NonNull TextView btnSpotify,
            @NonNull TextView btnTikTok) {
        this.rootView = rootView;
        this.btnInstagram = btnInstagram;
        this.btnSoundCloud = btnSoundCloud;
        this.btnSpotify = btnSpotify;
        this.btnTikTok = btnTikTok;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root as the ConstraintLayout it is.
     */
    @NonNull
    public final ConstraintLayout asConstraintLayout() {
        return rootView;
    }

    @NonNull
    public static ItemCalendarEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without a parent attached; attachToParent then adds it to parent.
     */
    @NonNull
    public static ItemCalendarEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_calendar_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     */
    @NonNull
    public static ItemCalendarEventBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivBanner;
            ImageView btnInstagram = ViewBindings.findChildViewById(rootView, id);
            if (btnInstagram == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            TextView btnSoundCloud = ViewBindings.findChildViewById(rootView, id);
            if (btnSoundCloud == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            TextView btnSpotify = ViewBindings.findChildViewById(rootView, id);
            if (btnSpotify == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView btnTikTok = ViewBindings.findChildViewById(rootView, id);
            if (btnTikTok == null) {
                break missingId;
            }

            return new ItemCalendarEventBinding((ConstraintLayout) rootView,
                    btnInstagram, btnSoundCloud, btnSpotify, btnTikTok);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
