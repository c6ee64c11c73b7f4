/*
 * Binds a LinearLayout holding two address TextViews of a purchase order, a main line and a third
 * line. bind finds textViewAddressLine3 first and textViewAddressMain second. It returns a binding
 * only when both exist and otherwise throws a NullPointerException naming the first absent id.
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
 * Binding for partial_purchase_order.xml: the address lines of an order.
 */
public final class PartialPurchaseOrderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView textViewAddressLine3;

    @NonNull
    public final TextView textViewAddressMain;

    /**
     * No checks here; bind is what guarantees both TextViews came from the layout.
     */
    public PartialPurchaseOrderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textViewAddressLine3,
            @NonNull TextView textViewAddressMain) {
        this.rootView = rootView;
        this.textViewAddressLine3 = textViewAddressLine3;
        this.textViewAddressMain = textViewAddressMain;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     */
    @NonNull
    public static PartialPurchaseOrderBinding bind(@NonNull View rootView) {
        // Example: with both address views missing, the checks stop at textViewAddressLine3, so
        // the message names that id and not textViewAddressMain.
        int id;
        missingId: {
            id = R.id.textViewAddressLine3;
            TextView textViewAddressLine3 = ViewBindings.findChildViewById(rootView, id);
            if (textViewAddressLine3 == null) {
                break missingId;
            }

            id = R.id.textViewAddressMain;
            TextView textViewAddressMain = ViewBindings.findChildViewById(rootView, id);
            if (textViewAddressMain == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new PartialPurchaseOrderBinding((LinearLayout) rootView,
                    textViewAddressLine3, textViewAddressMain);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
