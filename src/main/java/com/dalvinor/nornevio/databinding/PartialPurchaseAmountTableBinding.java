/*
 * Binds the order-amount grid, a GridLayout root with nine TextViews: quantity, subtotal, service
 * percentage and amount, crypto discount title and amount, payment method, total title and total.
 * It has only bind and no inflate. ItemTicketsDetailShoppingInfoBinding calls this bind on its
 * included view. bind checks the nine ids in alphabetical order and throws a NullPointerException
 * naming the first absent one; only a complete set produces a binding.
 */
package com.dalvinor.nornevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;

/**
 * Binding for partial_purchase_amount_table.xml: quantity, subtotal, service, crypto discount,
 * payment method and total of an order.
 */
public final class PartialPurchaseAmountTableBinding implements ViewBinding {
    /**
     * Typed GridLayout, so bind fails with ClassCastException when the view passed to it has any
     * other root type.
     */
    @NonNull
    public final GridLayout rootView;

    @NonNull
    public final TextView cryptoDiscountAmount;

    @NonNull
    public final TextView cryptoDiscountTitle;

    /**
     * The m prefix comes from the layout id itself, as the lookup uses R.id.mServicePercent.
     */
    @NonNull
    public final TextView mServicePercent;

    @NonNull
    public final TextView shoppingCartTotalTitle;

    @NonNull
    public final TextView tvModePayment;

    @NonNull
    public final TextView tvQuantity;

    @NonNull
    public final TextView tvServiceAmount;

    @NonNull
    public final TextView tvSubtotal;

    @NonNull
    public final TextView tvTotal;

    /**
     * Argument order follows the alphabetical field order; because all nine share one type,
     * swapping two TextView arguments still compiles but puts each value in the wrong cell.
     */
    public PartialPurchaseAmountTableBinding(@NonNull GridLayout rootView,
            @NonNull TextView cryptoDiscountAmount,
            @NonNull TextView cryptoDiscountTitle,
            @NonNull TextView mServicePercent,
            @NonNull TextView shoppingCartTotalTitle,
            @NonNull TextView tvModePayment,
            @NonNull TextView tvQuantity,
            @NonNull TextView tvServiceAmount,
            @NonNull TextView tvSubtotal,
            @NonNull TextView tvTotal) {
        this.rootView = rootView;
        this.cryptoDiscountAmount = cryptoDiscountAmount;
        this.cryptoDiscountTitle = cryptoDiscountTitle;
        this.mServicePercent = mServicePercent;
        this.shoppingCartTotalTitle = shoppingCartTotalTitle;
        this.tvModePayment = tvModePayment;
        this.tvQuantity = tvQuantity;
        this.tvServiceAmount = tvServiceAmount;
        this.tvSubtotal = tvSubtotal;
        this.tvTotal = tvTotal;
    }

    @Override
    @NonNull
    public final GridLayout getRoot() {
        return rootView;
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     */
    @NonNull
    public static PartialPurchaseAmountTableBinding bind(@NonNull View rootView) {
        // Example: when both tvQuantity and tvTotal are absent, the checks stop at tvQuantity,
        // which comes first, and only that id is reported.
        int id;
        missingId: {
            id = R.id.cryptoDiscountAmount;
            TextView cryptoDiscountAmount = ViewBindings.findChildViewById(rootView, id);
            if (cryptoDiscountAmount == null) {
                break missingId;
            }

            id = R.id.cryptoDiscountTitle;
            TextView cryptoDiscountTitle = ViewBindings.findChildViewById(rootView, id);
            if (cryptoDiscountTitle == null) {
                break missingId;
            }

            id = R.id.mServicePercent;
            TextView mServicePercent = ViewBindings.findChildViewById(rootView, id);
            if (mServicePercent == null) {
                break missingId;
            }

            id = R.id.shoppingCartTotalTitle;
            TextView shoppingCartTotalTitle = ViewBindings.findChildViewById(rootView, id);
            if (shoppingCartTotalTitle == null) {
                break missingId;
            }

            id = R.id.tvModePayment;
            TextView tvModePayment = ViewBindings.findChildViewById(rootView, id);
            if (tvModePayment == null) {
                break missingId;
            }

            id = R.id.tvQuantity;
            TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantity == null) {
                break missingId;
            }

            id = R.id.tvServiceAmount;
            TextView tvServiceAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceAmount == null) {
                break missingId;
            }

            id = R.id.tvSubtotal;
            TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtotal == null) {
                break missingId;
            }

            id = R.id.tvTotal;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            // Reached only after all nine lookups returned non-null views.
            return new PartialPurchaseAmountTableBinding((GridLayout) rootView,
                    cryptoDiscountAmount, cryptoDiscountTitle, mServicePercent,
                    shoppingCartTotalTitle, tvModePayment, tvQuantity, tvServiceAmount,
                    tvSubtotal, tvTotal);
        }
        // The message carries the full resource name, e.g. com.dalvinor.nornevio:id/tvTotal; the
        // shopping-info binding does not catch it, so this exception passes through that caller
        // unchanged.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
