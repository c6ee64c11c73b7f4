/*
 * Holds typed references to the date and event texts of one history heading row under a
 * LinearLayout root. inflate builds the row from R.layout.item_history_event and passes it to
 * bind, which finds both children and constructs the binding, or throws naming the missing id.
 */
package com.dalvinor.nornevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;

/**
 * Binding for item_history_event.xml: the event and date heading the check-ins of one event.
 */
public final class ItemHistoryEventBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvEvent;

    public ItemHistoryEventBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvDate,
            @NonNull TextView tvEvent) {
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.tvEvent = tvEvent;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHistoryEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without a parent attached; attachToParent then adds it to parent.
     */
    @NonNull
    public static ItemHistoryEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed even when not attaching so the inflater can build the root's layout
        // parameters from it.
        View root = inflater.inflate(R.layout.item_history_event, parent, false);
        // Needs a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     */
    @NonNull
    public static ItemHistoryEventBinding bind(@NonNull View rootView) {
        int id;
        // Only a break reaches the code after this block, and id then holds the failed id: with
        // tvDate present and tvEvent absent, the message names tvEvent.
        missingId: {
            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvEvent;
            TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
            if (tvEvent == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new ItemHistoryEventBinding((LinearLayout) rootView, tvDate,
                    tvEvent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
