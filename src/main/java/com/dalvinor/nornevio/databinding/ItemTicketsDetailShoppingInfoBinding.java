/*
 * Holds typed references to the order-detail card: a LinearLayout root, a CardView, a RecyclerView
 * of tickets and a nested PartialPurchaseAmountTableBinding for the amounts. Inflation always goes
 * through bind. bind finds each child in alphabetical id order and binds the included amount table
 * through that class's own bind. It then either returns a fully populated binding or throws a
 * NullPointerException naming the first absent id.
 */
package com.dalvinor.nornevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;

/**
 * Binding for item_tickets_detail_shopping_info.xml: the bought tickets and the amounts of the order.
 */
public final class ItemTicketsDetailShoppingInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CardView cardView;

    /**
     * A binding rather than a View, so the table's nine TextViews are reached as
     * partialPurchaseAmountTable.tvTotal and the like.
     */
    @NonNull
    public final PartialPurchaseAmountTableBinding partialPurchaseAmountTable;

    @NonNull
    public final RecyclerView rvTickets;

    public ItemTicketsDetailShoppingInfoBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cardView,
            @NonNull PartialPurchaseAmountTableBinding partialPurchaseAmountTable,
            @NonNull RecyclerView rvTickets) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.partialPurchaseAmountTable = partialPurchaseAmountTable;
        this.rvTickets = rvTickets;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTicketsDetailShoppingInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without a parent attached; attachToParent then adds it to parent.
     */
    @NonNull
    public static ItemTicketsDetailShoppingInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_tickets_detail_shopping_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     */
    @NonNull
    public static ItemTicketsDetailShoppingInfoBinding bind(@NonNull View rootView) {
        // id keeps the last id tried, so after a break it is the missing one; e.g. if cardView is
        // found but the amount table is not, the message names partialPurchaseAmountTable.
        int id;
        missingId: {
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.partialPurchaseAmountTable;
            View partialPurchaseAmountTableView = ViewBindings.findChildViewById(rootView, id);
            if (partialPurchaseAmountTableView == null) {
                break missingId;
            }
            // This nested bind can throw by itself, naming a missing child of the table such as
            // tvTotal rather than an id of this layout, and it casts the included root to
            // GridLayout.
            PartialPurchaseAmountTableBinding partialPurchaseAmountTable =
                    PartialPurchaseAmountTableBinding.bind(partialPurchaseAmountTableView);

            id = R.id.rvTickets;
            RecyclerView rvTickets = ViewBindings.findChildViewById(rootView, id);
            if (rvTickets == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout, for example
            // when bind is handed a view from another layout.
            return new ItemTicketsDetailShoppingInfoBinding((LinearLayout) rootView,
                    cardView, partialPurchaseAmountTable, rvTickets);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
