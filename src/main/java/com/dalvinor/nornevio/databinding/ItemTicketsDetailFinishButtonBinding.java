/*
 * Wraps the inflated finish-button layout, a FrameLayout root with one Button, so callers reach
 * the button through a typed field. Both inflate methods end in bind, which looks up the button
 * once and returns a binding only if it exists; otherwise it throws a NullPointerException naming
 * the id.
 */
package com.dalvinor.nornevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;

/**
 * Binding for item_tickets_detail_finish_button.xml. The button starts hidden.
 */
public final class ItemTicketsDetailFinishButtonBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final Button btnFinish;

    public ItemTicketsDetailFinishButtonBinding(@NonNull FrameLayout rootView,
            @NonNull Button btnFinish) {
        this.rootView = rootView;
        this.btnFinish = btnFinish;
    }

    /**
     * The return type narrows ViewBinding's View to FrameLayout, so callers get the concrete root
     * without a cast.
     */
    @Override
    @NonNull
    public final FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTicketsDetailFinishButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has no parent to build layout params from, so layout_
        // attributes on the root element are dropped.
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without a parent attached; attachToParent then adds it to parent.
     */
    @NonNull
    public static ItemTicketsDetailFinishButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_tickets_detail_finish_button, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null when attachToParent is true, or this call
            // throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     */
    @NonNull
    public static ItemTicketsDetailFinishButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnFinish;
            // findChildViewById searches the views under rootView, not rootView itself, and gives
            // null when no view has the id.
            Button btnFinish = ViewBindings.findChildViewById(rootView, id);
            if (btnFinish == null) {
                break missingId;
            }

            return new ItemTicketsDetailFinishButtonBinding((FrameLayout) rootView,
                    btnFinish);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
