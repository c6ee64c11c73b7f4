/*
 * Binds a LinearLayout row of five ImageViews, one per social network, so callers reach each icon
 * by a typed field. bind checks them in alphabetical id order and throws a NullPointerException
 * naming the first absent one. PartialArtistHeaderBinding nests this binding, so a missing icon
 * here also stops that header from binding.
 */
package com.dalvinor.nornevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;

/**
 * Binding for partial_social_links.xml: the artist's social network buttons.
 */
public final class PartialSocialLinksBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The binding sets no click listener on this or any of the other four icons.
     */
    @NonNull
    public final ImageView btnInstagram;

    @NonNull
    public final ImageView btnSoundCloud;

    @NonNull
    public final ImageView btnSpotify;

    @NonNull
    public final ImageView btnTikTok;

    @NonNull
    public final ImageView btnYouTube;

    /**
     * No checks here; arguments follow alphabetical field order, and since all five are
     * ImageViews, swapping two still compiles.
     */
    public PartialSocialLinksBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btnInstagram,
            @NonNull ImageView btnSoundCloud,
            @NonNull ImageView btnSpotify,
            @NonNull ImageView btnTikTok,
            @NonNull ImageView btnYouTube) {
        this.rootView = rootView;
        this.btnInstagram = btnInstagram;
        this.btnSoundCloud = btnSoundCloud;
        this.btnSpotify = btnSpotify;
        this.btnTikTok = btnTikTok;
        this.btnYouTube = btnYouTube;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     */
    @NonNull
    public static PartialSocialLinksBinding bind(@NonNull View rootView) {
        // Example: if btnSpotify and btnYouTube are both absent, the checks stop at btnSpotify;
        // when called from the artist header, that name surfaces in the header's exception.
        int id;
        missingId: {
            id = R.id.btnInstagram;
            ImageView btnInstagram = ViewBindings.findChildViewById(rootView, id);
            if (btnInstagram == null) {
                break missingId;
            }

            id = R.id.btnSoundCloud;
            ImageView btnSoundCloud = ViewBindings.findChildViewById(rootView, id);
            if (btnSoundCloud == null) {
                break missingId;
            }

            id = R.id.btnSpotify;
            ImageView btnSpotify = ViewBindings.findChildViewById(rootView, id);
            if (btnSpotify == null) {
                break missingId;
            }

            id = R.id.btnTikTok;
            ImageView btnTikTok = ViewBindings.findChildViewById(rootView, id);
            if (btnTikTok == null) {
                break missingId;
            }

            id = R.id.btnYouTube;
            ImageView btnYouTube = ViewBindings.findChildViewById(rootView, id);
            if (btnYouTube == null) {
                break missingId;
            }

            // Reached only once all five lookups succeeded; the cast needs a LinearLayout root.
            return new PartialSocialLinksBinding((LinearLayout) rootView, btnInstagram,
                    btnSoundCloud, btnSpotify, btnTikTok, btnYouTube);
        }
        // The resource name gives the full package:id form, e.g.
        // com.dalvinor.nornevio:id/btnSpotify.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
