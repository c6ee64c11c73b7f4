/*
 * Gives typed access to the main toolbar's views: three image buttons, a logo, a shaped profile
 * picture and three text views under a ConstraintLayout root. bind looks up each child under the
 * given root by id and passes the children with the root to the constructor; getRoot hands the
 * root back for setContentView or for adding to a parent. The fields are final and set once, so a
 * binding keeps the views found at bind time. If a required child is missing, the lookup stops and
 * an exception is thrown that names that child's resource.
 */
package com.dalvinor.nornevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for partial_toolbar_main.xml, the main toolbar included by the main screens.
 */
public final class PartialToolbarMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnConversation;

    @NonNull
    public final ImageButton btnMyTickets;

    @NonNull
    public final ImageButton btnNotification;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ShapeableImageView ivProfile;

    @NonNull
    public final TextView mUnread;

    @NonNull
    public final TextView mUnreadNotifications;

    @NonNull
    public final TextView tvTitleToolbar;

    public PartialToolbarMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton btnConversation,
            @NonNull ImageButton btnMyTickets,
            @NonNull ImageButton btnNotification,
            @NonNull ImageView ivLogo,
            @NonNull ShapeableImageView ivProfile,
            @NonNull TextView mUnread,
            @NonNull TextView mUnreadNotifications,
            @NonNull TextView tvTitleToolbar) {
        this.rootView = rootView;
        this.btnConversation = btnConversation;
        this.btnMyTickets = btnMyTickets;
        this.btnNotification = btnNotification;
        this.ivLogo = ivLogo;
        this.ivProfile = ivProfile;
        this.mUnread = mUnread;
        this.mUnreadNotifications = mUnreadNotifications;
        this.tvTitleToolbar = tvTitleToolbar;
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
    public static PartialToolbarMainBinding bind(@NonNull View rootView) {
        // Holds the id being looked up at that moment, so after a break it names the view that
        // failed. For example, if btnConversation and btnMyTickets are found but btnNotification
        // is not, id is still R.id.btnNotification when the block is left.
        int id;
        // A failed lookup breaks out of this labelled block to the throw below it; the return
        // inside runs only when all eight views are found.
        missingId: {
            id = R.id.btnConversation;
            // Searches the views inside rootView for this id; null means the inflated layout has
            // no view with it.
            ImageButton btnConversation = ViewBindings.findChildViewById(rootView, id);
            if (btnConversation == null) {
                break missingId;
            }

            id = R.id.btnMyTickets;
            ImageButton btnMyTickets = ViewBindings.findChildViewById(rootView, id);
            if (btnMyTickets == null) {
                break missingId;
            }

            id = R.id.btnNotification;
            ImageButton btnNotification = ViewBindings.findChildViewById(rootView, id);
            if (btnNotification == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ivProfile;
            ShapeableImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
            if (ivProfile == null) {
                break missingId;
            }

            id = R.id.mUnread;
            TextView mUnread = ViewBindings.findChildViewById(rootView, id);
            if (mUnread == null) {
                break missingId;
            }

            id = R.id.mUnreadNotifications;
            TextView mUnreadNotifications = ViewBindings.findChildViewById(rootView, id);
            if (mUnreadNotifications == null) {
                break missingId;
            }

            id = R.id.tvTitleToolbar;
            TextView tvTitleToolbar = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleToolbar == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root fails here
            // with a ClassCastException, not with the missing-view message.
            return new PartialToolbarMainBinding((ConstraintLayout) rootView,
                    btnConversation, btnMyTickets, btnNotification, ivLogo, ivProfile,
                    mUnread, mUnreadNotifications, tvTitleToolbar);
        }
        // getResourceName gives the full package:type/entry name, so the message shows which view
        // the layout lacks; an id unknown to the resources would throw here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
