/*
 * Holds typed references to the seven children of a sent-ticket row and its FrameLayout root.
 * inflate builds the row from R.layout.item_send_one_ticket_sent, optionally adds it to a parent
 * and passes the root to bind. bind looks the children up by id and hands them to the constructor,
 * which only stores them. The cancel and resend actions are typed as TextView, not Button.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;

/**
 * Binding for item_send_one_ticket_sent.xml: a ticket already sent, with its receiver, status and
 * the resend and cancel actions.
 */
public final class ItemSendOneTicketSentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Though named as a button, it is typed TextView; the assignment in bind throws
     * ClassCastException if the view under R.id.btnCancel is not a TextView.
     */
    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnResend;

    @NonNull
    public final ImageView ivNft;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTicketName;

    public ItemSendOneTicketSentBinding(@NonNull FrameLayout rootView,
            @NonNull TextView btnCancel,
            @NonNull TextView btnResend,
            @NonNull ImageView ivNft,
            @NonNull TextView tvDate,
            @NonNull TextView tvEmail,
            @NonNull TextView tvStatus,
            @NonNull TextView tvTicketName) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnResend = btnResend;
        this.ivNft = ivNft;
        this.tvDate = tvDate;
        this.tvEmail = tvEmail;
        this.tvStatus = tvStatus;
        this.tvTicketName = tvTicketName;
    }

    @Override
    @NonNull
    public final FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSendOneTicketSentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout attributes have nothing to build layout parameters
        // from, and the view is added nowhere.
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without a parent attached; attachToParent then adds it to parent.
     */
    @NonNull
    public static ItemSendOneTicketSentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed even when not attaching so the inflater can build the root's layout
        // parameters from it.
        View root = inflater.inflate(R.layout.item_send_one_ticket_sent, parent, false);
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
    public static ItemSendOneTicketSentBinding bind(@NonNull View rootView) {
        int id;
        // If ivNft is missing, id is R.id.ivNft on leaving the block, and tvDate and the later ids
        // are never tried.
        missingId: {
            id = R.id.btnCancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnResend;
            TextView btnResend = ViewBindings.findChildViewById(rootView, id);
            if (btnResend == null) {
                break missingId;
            }

            id = R.id.ivNft;
            ImageView ivNft = ViewBindings.findChildViewById(rootView, id);
            if (ivNft == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvEmail;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvTicketName;
            TextView tvTicketName = ViewBindings.findChildViewById(rootView, id);
            if (tvTicketName == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned views; the cast throws
            // ClassCastException if the layout root is not a FrameLayout.
            return new ItemSendOneTicketSentBinding((FrameLayout) rootView, btnCancel,
                    btnResend, ivNft, tvDate, tvEmail, tvStatus, tvTicketName);
        }
        // getResourceName turns the failed numeric id into its readable name, of the form
        // package:id/entry, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
