/*
 * Holds typed references to the four text views of one check-in row under a ConstraintLayout root.
 * inflate builds the row from R.layout.item_history_checkin, optionally attaches it and passes it
 * to bind. bind finds the four children by id and hands them to the constructor, or throws naming
 * the first one missing, so no binding exists with a null view.
 */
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

/**
 * Binding for item_history_checkin.xml: one check-in attempt with its user, hour, status and the
 * reason of a failure.
 */
public final class ItemHistoryCheckinBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvFailReason;

    @NonNull
    public final TextView tvHour;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvStatus;

    public ItemHistoryCheckinBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvFailReason,
            @NonNull TextView tvHour,
            @NonNull TextView tvName,
            @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.tvFailReason = tvFailReason;
        this.tvHour = tvHour;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHistoryCheckinBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's layout attributes have nothing to build layout parameters
        // from; the three-argument form with a parent and false keeps them without attaching.
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without a parent attached; attachToParent then adds it to parent.
     */
    @NonNull
    public static ItemHistoryCheckinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed even when not attaching so the inflater can build the root's layout
        // parameters from it.
        View root = inflater.inflate(R.layout.item_history_checkin, parent, false);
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
    public static ItemHistoryCheckinBinding bind(@NonNull View rootView) {
        int id;
        // Only a break leaves this block early. If tvHour is absent, id stays at R.id.tvHour and
        // the message names it even when tvName and tvStatus are missing too, since they are never
        // looked up.
        missingId: {
            id = R.id.tvFailReason;
            TextView tvFailReason = ViewBindings.findChildViewById(rootView, id);
            if (tvFailReason == null) {
                break missingId;
            }

            id = R.id.tvHour;
            TextView tvHour = ViewBindings.findChildViewById(rootView, id);
            if (tvHour == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ItemHistoryCheckinBinding((ConstraintLayout) rootView,
                    tvFailReason, tvHour, tvName, tvStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
