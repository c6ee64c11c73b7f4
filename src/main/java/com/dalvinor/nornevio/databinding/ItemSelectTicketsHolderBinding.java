/*
 * Binds one ticket-type card from a view the caller has already inflated, since no inflate method
 * is offered. bind finds the name and availability texts under the CardView root, then the
 * included quantity selector. Inside the selector it finds the decrease and increase images and
 * the quantity text, and builds a QuantitySelectorBinding from those directly. All six ids must
 * resolve, or bind throws naming the first one missing.
 */
package com.dalvinor.nornevio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;

import viewbinding.QuantitySelectorBinding;

/**
 * Binding for item_select_tickets_holder.xml, one ticket type of the select-tickets list. Field
 * names are the ones TicketsAdapter reads: labelText the name, countText how many are left and
 * extraView the included quantity selector.
 */
public final class ItemSelectTicketsHolderBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final QuantitySelectorBinding extraView;

    public ItemSelectTicketsHolderBinding(@NonNull CardView rootView, @NonNull TextView labelText,
            @NonNull TextView countText, @NonNull QuantitySelectorBinding extraView) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.countText = countText;
        this.extraView = extraView;
    }

    @Override
    @NonNull
    public final CardView getRoot() {
        return rootView;
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     */
    @NonNull
    public static ItemSelectTicketsHolderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvTicketName;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.tvTicketAvailable;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.quantitySelector;
            // Kept as a plain View because it only serves as the search root: its three children
            // are looked up from selector, not rootView, so only views inside the included layout
            // can match.
            View selector = ViewBindings.findChildViewById(rootView, id);
            if (selector == null) {
                break missingId;
            }

            // A gap inside the selector leaves the block the same way: with no btnDecrease there,
            // id is R.id.btnDecrease and the message names it.
            id = R.id.btnDecrease;
            ImageView decrease = ViewBindings.findChildViewById(selector, id);
            if (decrease == null) {
                break missingId;
            }

            id = R.id.btnIncrease;
            ImageView increase = ViewBindings.findChildViewById(selector, id);
            if (increase == null) {
                break missingId;
            }

            id = R.id.tvQuantity;
            TextView quantity = ViewBindings.findChildViewById(selector, id);
            if (quantity == null) {
                break missingId;
            }

            // The selector binding is made from the views found above, not through a bind of its
            // own. The casts throw ClassCastException unless the selector is a ConstraintLayout
            // and the card root a CardView.
            return new ItemSelectTicketsHolderBinding((CardView) rootView, labelText, countText,
                    new QuantitySelectorBinding((ConstraintLayout) selector, decrease, increase, quantity, 0));
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
