/*
 * Holds typed references to the views of the mint-ticket layout so callers need no lookups of
 * their own. inflate builds the view tree from R.layout.fragment_order_ticket_nft, optionally adds
 * it to a parent and hands the root to bind. bind finds seven required children and passes them
 * with the root to the constructor, which only stores them. A binding is never made partly: a
 * missing child makes bind throw before any object exists, and every field is final, so the
 * references stay fixed once built.
 */
package com.dalvinor.nornevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;

/**
 * Binding for fragment_order_ticket_nft.xml: the ticket picture or animation, its texts, the
 * main-ticket check box and the mint button.
 */
public final class FragmentOrderTicketNftBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final Button btnMint;

    @NonNull
    public final CheckBox cbUseAsMainTicket;

    @NonNull
    public final ImageView ivNftPicture;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final VideoView videoView;

    public FragmentOrderTicketNftBinding(@NonNull NestedScrollView rootView,
            @NonNull Button btnMint,
            @NonNull CheckBox cbUseAsMainTicket,
            @NonNull ImageView ivNftPicture,
            @NonNull ProgressBar progress,
            @NonNull TextView tvSubtitle,
            @NonNull TextView tvTitle,
            @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.btnMint = btnMint;
        this.cbUseAsMainTicket = cbUseAsMainTicket;
        this.ivNftPicture = ivNftPicture;
        this.progress = progress;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public final NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderTicketNftBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout attributes have nothing to build layout parameters
        // from, and the view is added nowhere.
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without a parent attached; attachToParent then adds it to parent.
     */
    @NonNull
    public static FragmentOrderTicketNftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed even when not attaching so the inflater can build the root's layout
        // parameters from it; false leaves the adding to the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_order_ticket_nft, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     */
    @NonNull
    public static FragmentOrderTicketNftBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If btnMint is found but cbUseAsMainTicket is not, the break leaves id at
            // R.id.cbUseAsMainTicket, and the message ends with a name of the form
            // package:id/cbUseAsMainTicket; the later ids are never tried.
            id = R.id.btnMint;
            Button btnMint = ViewBindings.findChildViewById(rootView, id);
            if (btnMint == null) {
                break missingId;
            }

            id = R.id.cbUseAsMainTicket;
            CheckBox cbUseAsMainTicket = ViewBindings.findChildViewById(rootView, id);
            if (cbUseAsMainTicket == null) {
                break missingId;
            }

            id = R.id.ivNftPicture;
            ImageView ivNftPicture = ViewBindings.findChildViewById(rootView, id);
            if (ivNftPicture == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.videoView;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned views; the cast throws
            // ClassCastException if the layout root is not a NestedScrollView.
            return new FragmentOrderTicketNftBinding((NestedScrollView) rootView,
                    btnMint, cbUseAsMainTicket, ivNftPicture, progress, tvSubtitle,
                    tvTitle, videoView);
        }
        // Only a break reaches here, so id is the failed one; getResourceName turns that number
        // into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
