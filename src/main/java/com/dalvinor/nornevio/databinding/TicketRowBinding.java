package com.dalvinor.nornevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.ui.views.ViewQuantitySelector;

/**
 * Binding for item_send_ticket.xml, one ticket type with the quantity to send. Field names are
 * the ones TicketViewHolder reads: firstView is the title (tvTitle) and thirdView the quantity
 * selector (viewQuantitySelector).
 */
public final class TicketRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView firstView;

    @NonNull
    public final ViewQuantitySelector thirdView;

    @NonNull
    public final TextView tvUnits;

    public TicketRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView firstView,
            @NonNull ViewQuantitySelector thirdView,
            @NonNull TextView tvUnits) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.thirdView = thirdView;
        this.tvUnits = tvUnits;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The name SentTicketsAdapter inflates the row under: inflate(inflater, parent, false).
     */
    @NonNull
    public static TicketRowBinding inflateTicket(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * The name SentTicketsAdapter2 inflates the row under: inflate(inflater, parent, false).
     */
    @NonNull
    public static TicketRowBinding inflateRow(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static TicketRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without a parent attached; attachToParent then adds it to parent.
     */
    @NonNull
    public static TicketRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_send_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     */
    @NonNull
    public static TicketRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvTitle;
            TextView firstView = ViewBindings.findChildViewById(rootView, id);
            if (firstView == null) {
                break missingId;
            }

            id = R.id.viewQuantitySelector;
            ViewQuantitySelector thirdView = ViewBindings.findChildViewById(rootView, id);
            if (thirdView == null) {
                break missingId;
            }

            id = R.id.tvUnits;
            TextView tvUnits = ViewBindings.findChildViewById(rootView, id);
            if (tvUnits == null) {
                break missingId;
            }

            return new TicketRowBinding((ConstraintLayout) rootView, firstView,
                    thirdView, tvUnits);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
