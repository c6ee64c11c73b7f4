/*
 * Handles a tap on a payment card in either cart screen. When the option is available it records
 * "binance" as the chosen method on the tapped card, clears the outline of the other card and
 * refreshes the amounts shown; when it is not, it only shows the coming-soon message. The variant
 * decides which activity type the stored activity is cast to. The available flag is fixed at
 * construction, so a tap uses the availability seen when the listener was built.
 */
package app.checkout;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.ui.shoppingCart.ShoppingCartActivity;
import com.dalvinor.nornevio.ui.shoppingCart.ShoppingCartPendingActivity;

import analytics.AnalyticsHolder;
import app.belnonia.holders.BaseBottomSheetActivity;
import viewbinding.ShoppingCartBinding;
import kotlin.jvm.internal.Intrinsics;
import app.util.ViewUtils;

public final class PaymentOptionClickListener implements View.OnClickListener {
    /**
     * 0 selects the ShoppingCartActivity path; every other value selects the
     * ShoppingCartPendingActivity path, and the stored activity must be of that type or the cast
     * in onClick fails.
     */
    public final int variant;
    public final boolean available;
    public final BaseBottomSheetActivity activity;

    public PaymentOptionClickListener(boolean z, BaseBottomSheetActivity baseBottomSheetActivity, int i) {
        this.variant = i;
        this.available = z;
        this.activity = baseBottomSheetActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        BaseBottomSheetActivity baseBottomSheetActivity = this.activity;
        boolean z = this.available;
        switch (i) {
            case 0:
                ShoppingCartActivity shoppingCartActivity = (ShoppingCartActivity) baseBottomSheetActivity;
                int i2 = ShoppingCartActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(shoppingCartActivity, "this$0");
                // An unavailable option skips selection and analytics entirely and only shows the
                // coming-soon text.
                if (z) {
                    // Logged only on the available path of variant 0; the pending-cart path logs
                    // nothing.
                    AnalyticsHolder.analytics.logEvent("app_tapped_button_binance", new Bundle());
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    shoppingCartActivity.highlightPaymentCard(view, "binance");
                    ShoppingCartBinding shoppingCartBinding = shoppingCartActivity.binding;
                    if (shoppingCartBinding != null) {
                        MaterialCardView cardMercadoPago = (MaterialCardView) shoppingCartBinding.paymentModes.secondView;
                        Intrinsics.checkNotNullExpressionValue(cardMercadoPago, "binding.partialPaymentModes.cardMercadoPago");
                        // Zeroing the other card's stroke leaves only the tapped card outlined;
                        // updateTotals runs last, after the selection has been recorded.
                        cardMercadoPago.setStrokeWidth(0);
                        shoppingCartActivity.updateTotals();
                        return;
                    }
                    // A null binding means the activity's view binding was never assigned; this
                    // call throws, so the following throw is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String string = shoppingCartActivity.getString(R.string.coming_soon);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.coming_soon)");
                ViewUtils.showMessage(shoppingCartActivity, string);
                return;
            default:
                // Same flow as case 0 for the pending-cart screen, with selectPaymentMethod and
                // bindOrderSummary in place of highlightPaymentCard and updateTotals.
                ShoppingCartPendingActivity shoppingCartPendingActivity = (ShoppingCartPendingActivity) baseBottomSheetActivity;
                int i3 = ShoppingCartPendingActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(shoppingCartPendingActivity, "this$0");
                if (z) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    shoppingCartPendingActivity.selectPaymentMethod(view, "binance");
                    ShoppingCartBinding shoppingCartBinding2 = shoppingCartPendingActivity.binding;
                    if (shoppingCartBinding2 != null) {
                        MaterialCardView cardMercadoPago2 = (MaterialCardView) shoppingCartBinding2.paymentModes.secondView;
                        Intrinsics.checkNotNullExpressionValue(cardMercadoPago2, "binding.partialPaymentModes.cardMercadoPago");
                        cardMercadoPago2.setStrokeWidth(0);
                        shoppingCartPendingActivity.bindOrderSummary();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String string2 = shoppingCartPendingActivity.getString(R.string.coming_soon);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.coming_soon)");
                ViewUtils.showMessage(shoppingCartPendingActivity, string2);
                return;
        }
    }
}
