/*
 * Binds a FrameLayout root that wraps a LinearLayout and a RecyclerView for the tickets of an
 * order. bind looks up layoutRoot and then recyclerView. It returns a binding only if both exist
 * and otherwise throws a NullPointerException naming the first one missing.
 */
package com.dalvinor.nornevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;

/**
 * Binding for partial_purchase_tickets.xml: the tickets of an order, hidden until they load.
 */
public final class PartialPurchaseTicketsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * A descendant found by id, distinct from rootView, which is what getRoot returns.
     */
    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final RecyclerView recyclerView;

    public PartialPurchaseTicketsBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout layoutRoot,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.layoutRoot = layoutRoot;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     */
    @NonNull
    public static PartialPurchaseTicketsBinding bind(@NonNull View rootView) {
        // Example: if only recyclerView is missing, layoutRoot passes, id is left at
        // R.id.recyclerView and the message names recyclerView.
        int id;
        missingId: {
            id = R.id.layoutRoot;
            LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
            if (layoutRoot == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a FrameLayout or this cast throws ClassCastException.
            return new PartialPurchaseTicketsBinding((FrameLayout) rootView, layoutRoot,
                    recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
