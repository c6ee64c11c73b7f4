/*
 * Gathers the thirteen children of an artist header, one of them a nested binding, under a
 * ConstraintLayout root into final typed fields. The class has only bind and no inflate, so it
 * wraps a view tree already inflated elsewhere. bind looks up the children in alphabetical id
 * order and delegates the social-links block to PartialSocialLinksBinding.bind. It builds the
 * binding only once every child is present; otherwise it throws a NullPointerException naming the
 * first absent id. The binding only holds references and sets no text, images or listeners.
 */
package com.dalvinor.nornevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for partial_artist_header.xml: banner, picture, name, country, description, booking,
 * social links, song player and the follow and message buttons of an artist.
 */
public final class PartialArtistHeaderBinding implements ViewBinding {
    /**
     * The view passed to bind, after a cast; getRoot returns this same object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnFollow;

    @NonNull
    public final AppCompatButton btnSendMessage;

    @NonNull
    public final FrameLayout containerPlayer;

    @NonNull
    public final ImageView ivBanner;

    @NonNull
    public final ImageView ivCountry;

    /**
     * Typed as the Material ShapeableImageView, so if the view with this id is a plain ImageView,
     * bind fails with ClassCastException rather than NullPointerException.
     */
    @NonNull
    public final ShapeableImageView ivProfile;

    /**
     * Nested binding for the social icons; all five of its ImageViews must exist for this header
     * to bind.
     */
    @NonNull
    public final PartialSocialLinksBinding partialSocialNetworks;

    /**
     * The binding keeps just the container view and adds no fragment to it.
     */
    @NonNull
    public final FragmentContainerView playerFragment;

    @NonNull
    public final TextView tvBooking;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvFollowers;

    @NonNull
    public final TextView tvNameBig;

    @NonNull
    public final TextView tvVerifyLabel;

    /**
     * Performs no checks of its own; bind is the path that guarantees every argument was found in
     * the layout.
     */
    public PartialArtistHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnFollow,
            @NonNull AppCompatButton btnSendMessage,
            @NonNull FrameLayout containerPlayer,
            @NonNull ImageView ivBanner,
            @NonNull ImageView ivCountry,
            @NonNull ShapeableImageView ivProfile,
            @NonNull PartialSocialLinksBinding partialSocialNetworks,
            @NonNull FragmentContainerView playerFragment,
            @NonNull TextView tvBooking,
            @NonNull TextView tvDescription,
            @NonNull TextView tvFollowers,
            @NonNull TextView tvNameBig,
            @NonNull TextView tvVerifyLabel) {
        this.rootView = rootView;
        this.btnFollow = btnFollow;
        this.btnSendMessage = btnSendMessage;
        this.containerPlayer = containerPlayer;
        this.ivBanner = ivBanner;
        this.ivCountry = ivCountry;
        this.ivProfile = ivProfile;
        this.partialSocialNetworks = partialSocialNetworks;
        this.playerFragment = playerFragment;
        this.tvBooking = tvBooking;
        this.tvDescription = tvDescription;
        this.tvFollowers = tvFollowers;
        this.tvNameBig = tvNameBig;
        this.tvVerifyLabel = tvVerifyLabel;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     */
    @NonNull
    public static PartialArtistHeaderBinding bind(@NonNull View rootView) {
        // One int tracks the id being tried, and the labelled block lets any failed lookup jump to
        // the error path with that id still set. Example: if btnFollow exists but btnSendMessage
        // does not, the checks stop at the second lookup and the message names btnSendMessage,
        // even when later views are also missing.
        int id;
        missingId: {
            id = R.id.btnFollow;
            AppCompatButton btnFollow = ViewBindings.findChildViewById(rootView, id);
            if (btnFollow == null) {
                break missingId;
            }

            id = R.id.btnSendMessage;
            AppCompatButton btnSendMessage = ViewBindings.findChildViewById(rootView, id);
            if (btnSendMessage == null) {
                break missingId;
            }

            id = R.id.containerPlayer;
            FrameLayout containerPlayer = ViewBindings.findChildViewById(rootView, id);
            if (containerPlayer == null) {
                break missingId;
            }

            id = R.id.ivBanner;
            ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivBanner == null) {
                break missingId;
            }

            id = R.id.ivCountry;
            ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
            if (ivCountry == null) {
                break missingId;
            }

            id = R.id.ivProfile;
            ShapeableImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
            if (ivProfile == null) {
                break missingId;
            }

            id = R.id.partialSocialNetworks;
            View partialSocialNetworksView = ViewBindings.findChildViewById(rootView, id);
            if (partialSocialNetworksView == null) {
                break missingId;
            }
            // Errors from this nested bind name a social-link id such as btnTikTok, not an id of
            // the header, and the included root must be a LinearLayout.
            PartialSocialLinksBinding partialSocialNetworks =
                    PartialSocialLinksBinding.bind(partialSocialNetworksView);

            id = R.id.playerFragment;
            FragmentContainerView playerFragment = ViewBindings.findChildViewById(rootView, id);
            if (playerFragment == null) {
                break missingId;
            }

            id = R.id.tvBooking;
            TextView tvBooking = ViewBindings.findChildViewById(rootView, id);
            if (tvBooking == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvFollowers;
            TextView tvFollowers = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowers == null) {
                break missingId;
            }

            id = R.id.tvNameBig;
            TextView tvNameBig = ViewBindings.findChildViewById(rootView, id);
            if (tvNameBig == null) {
                break missingId;
            }

            id = R.id.tvVerifyLabel;
            TextView tvVerifyLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvVerifyLabel == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded; the ConstraintLayout cast throws
            // ClassCastException if bind was given the root of a different layout.
            return new PartialArtistHeaderBinding((ConstraintLayout) rootView,
                    btnFollow, btnSendMessage, containerPlayer, ivBanner, ivCountry,
                    ivProfile, partialSocialNetworks, playerFragment, tvBooking,
                    tvDescription, tvFollowers, tvNameBig, tvVerifyLabel);
        }
        // getResourceName returns the full package:type/entry form, so the message reads like
        // com.dalvinor.nornevio:id/tvNameBig; it throws Resources.NotFoundException if the id is
        // unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
