/*
 * Holds typed references to the admin tickets layout under a FrameLayout root, including a nested
 * binding for an included placeholder layout. inflate builds the tree from
 * R.layout.fragment_velvi_dor and passes the root to bind. bind looks up ten required views in a
 * fixed order and creates the binding through the private constructor, so those two static methods
 * are the only way to obtain one. Only the three-argument inflate exists, so a caller without a
 * parent passes null and false.
 */
package com.dalvinor.nornevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;

import viewbinding.PlaceholderBinding;

/**
 * Binding for fragment_velvi_dor.xml: the admin tickets screen with its event spinner, the
 * tickets to send and the tickets sent, each with a progress bar and an empty text.
 */
public final class FragmentVelviDorBinding implements ViewBinding {
    /**
     * Private, unlike the view fields, so outside code reaches the root only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnSentTickets;

    @NonNull
    public final LinearLayout containerAll;

    /**
     * Holds the binding built from the view found under R.id.partialPlaceholder, so that layout's
     * own children are reached through it rather than through this class.
     */
    @NonNull
    public final PlaceholderBinding partialPlaceholder;

    @NonNull
    public final ProgressBar progressBarSentTickets;

    @NonNull
    public final ProgressBar progressBarTicketDetails;

    @NonNull
    public final RecyclerView rvSentTickets;

    @NonNull
    public final RecyclerView rvTicketDetails;

    @NonNull
    public final Spinner spinnerEvents;

    @NonNull
    public final TextView tvEmptySentTickets;

    @NonNull
    public final TextView tvEmptyTicketDetails;

    /**
     * Private, so instances come only from bind after every required view has been found.
     */
    private FragmentVelviDorBinding(@NonNull FrameLayout rootView, @NonNull Button btnSentTickets,
            @NonNull LinearLayout containerAll, @NonNull PlaceholderBinding partialPlaceholder,
            @NonNull ProgressBar progressBarSentTickets, @NonNull ProgressBar progressBarTicketDetails,
            @NonNull RecyclerView rvSentTickets, @NonNull RecyclerView rvTicketDetails,
            @NonNull Spinner spinnerEvents, @NonNull TextView tvEmptySentTickets,
            @NonNull TextView tvEmptyTicketDetails) {
        this.rootView = rootView;
        this.btnSentTickets = btnSentTickets;
        this.containerAll = containerAll;
        this.partialPlaceholder = partialPlaceholder;
        this.progressBarSentTickets = progressBarSentTickets;
        this.progressBarTicketDetails = progressBarTicketDetails;
        this.rvSentTickets = rvSentTickets;
        this.rvTicketDetails = rvTicketDetails;
        this.spinnerEvents = spinnerEvents;
        this.tvEmptySentTickets = tvEmptySentTickets;
        this.tvEmptyTicketDetails = tvEmptyTicketDetails;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVelviDorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed even when not attaching so the inflater can build the root's layout
        // parameters from it; the addView below does the attaching.
        View root = inflater.inflate(R.layout.fragment_velvi_dor, parent, false);
        // A true attachToParent needs a non-null parent, as addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first id the view lacks. */
    @NonNull
    public static FragmentVelviDorBinding bind(@NonNull View rootView) {
        // id is set before every lookup and left as it is on failure. A null ends that branch, and
        // control drops past all the closing braces to the throw, with id naming the first missing
        // view.
        int id = R.id.btnSentTickets;
        Button btnSentTickets = ViewBindings.findChildViewById(rootView, id);
        if (btnSentTickets != null) {
            id = R.id.containerAll;
            LinearLayout containerAll = ViewBindings.findChildViewById(rootView, id);
            if (containerAll != null) {
                id = R.id.partialPlaceholder;
                // The included layout is first found as a plain View, then bound;
                // PlaceholderBinding.bind runs before progressBarSentTickets is looked up, so it
                // is called even when a later view turns out to be missing.
                View placeholder = ViewBindings.findChildViewById(rootView, id);
                if (placeholder != null) {
                    PlaceholderBinding partialPlaceholder = PlaceholderBinding.bind(placeholder);
                    id = R.id.progressBarSentTickets;
                    ProgressBar progressBarSentTickets = ViewBindings.findChildViewById(rootView, id);
                    if (progressBarSentTickets != null) {
                        id = R.id.progressBarTicketDetails;
                        ProgressBar progressBarTicketDetails = ViewBindings.findChildViewById(rootView, id);
                        if (progressBarTicketDetails != null) {
                            id = R.id.rvSentTickets;
                            RecyclerView rvSentTickets = ViewBindings.findChildViewById(rootView, id);
                            if (rvSentTickets != null) {
                                id = R.id.rvTicketDetails;
                                RecyclerView rvTicketDetails = ViewBindings.findChildViewById(rootView, id);
                                if (rvTicketDetails != null) {
                                    id = R.id.spinnerEvents;
                                    Spinner spinnerEvents = ViewBindings.findChildViewById(rootView, id);
                                    if (spinnerEvents != null) {
                                        id = R.id.tvEmptySentTickets;
                                        TextView tvEmptySentTickets = ViewBindings.findChildViewById(rootView, id);
                                        if (tvEmptySentTickets != null) {
                                            id = R.id.tvEmptyTicketDetails;
                                            TextView tvEmptyTicketDetails = ViewBindings.findChildViewById(rootView, id);
                                            if (tvEmptyTicketDetails != null) {
                                                // Reached only when all ten lookups returned views;
                                                // the cast throws ClassCastException if the layout
                                                // root is not a FrameLayout.
                                                return new FragmentVelviDorBinding((FrameLayout) rootView,
                                                        btnSentTickets, containerAll, partialPlaceholder,
                                                        progressBarSentTickets, progressBarTicketDetails,
                                                        rvSentTickets, rvTicketDetails, spinnerEvents,
                                                        tvEmptySentTickets, tvEmptyTicketDetails);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with btnSentTickets and containerAll present but partialPlaceholder absent,
        // id still equals R.id.partialPlaceholder here, and the message ends with a name of the
        // form package:id/partialPlaceholder.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
