/*
 * Dispatches clicks for ShoppingCartPendingActivity by an action code fixed at construction. Codes
 * 0, 1, 4 and any code outside 0 to 5 finish the activity. Codes 2 and 3 dismiss the bottom sheet
 * if one is set and otherwise do nothing. Code 5 selects the second payment card as "mercadopago",
 * clears the first card's stroke and rebuilds the order summary, mirroring what the first card's
 * listener does for "binance".
 */
package app.checkout;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.card.MaterialCardView;
import com.dalvinor.nornevio.ui.shoppingCart.ShoppingCartPendingActivity;

import viewbinding.ShoppingCartBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PendingActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; PaymentResultHandler passes 5 for the second payment card.
     */
    public final int action;
    public final ShoppingCartPendingActivity activity;

    public PendingActionClickListener(ShoppingCartPendingActivity shoppingCartPendingActivity, int i) {
        this.action = i;
        this.activity = shoppingCartPendingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ShoppingCartPendingActivity shoppingCartPendingActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = ShoppingCartPendingActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(shoppingCartPendingActivity, "this$0");
                shoppingCartPendingActivity.finish();
                return;
            case 1:
                int i2 = ShoppingCartPendingActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(shoppingCartPendingActivity, "this$0");
                shoppingCartPendingActivity.finish();
                return;
            case 2:
                int i3 = ShoppingCartPendingActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(shoppingCartPendingActivity, "this$0");
                BottomSheetDialogFragment bottomSheetDialogFragment = shoppingCartPendingActivity.bottomSheet;
                // A null bottomSheet is skipped silently instead of throwing.
                if (bottomSheetDialogFragment != null) {
                    bottomSheetDialogFragment.dismiss();
                    return;
                }
                return;
            case 3:
                int i4 = ShoppingCartPendingActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(shoppingCartPendingActivity, "this$0");
                BottomSheetDialogFragment bottomSheetDialogFragment2 = shoppingCartPendingActivity.bottomSheet;
                if (bottomSheetDialogFragment2 != null) {
                    bottomSheetDialogFragment2.dismiss();
                    return;
                }
                return;
            case 4:
                int i5 = ShoppingCartPendingActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(shoppingCartPendingActivity, "this$0");
                shoppingCartPendingActivity.finish();
                return;
            case 5:
                int i6 = ShoppingCartPendingActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(shoppingCartPendingActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // Same order as the first card's listener: record the selection, clear the other
                // card's stroke, then rebuild the summary last.
                shoppingCartPendingActivity.selectPaymentMethod(view, "mercadopago");
                ShoppingCartBinding shoppingCartBinding = shoppingCartPendingActivity.binding;
                if (shoppingCartBinding != null) {
                    MaterialCardView cardBinancePay = (MaterialCardView) shoppingCartBinding.paymentModes.firstView;
                    Intrinsics.checkNotNullExpressionValue(cardBinancePay, "binding.partialPaymentModes.cardBinancePay");
                    cardBinancePay.setStrokeWidth(0);
                    shoppingCartPendingActivity.bindOrderSummary();
                    return;
                }
                // Only reached when binding is unset; this call throws.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                int i7 = ShoppingCartPendingActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(shoppingCartPendingActivity, "this$0");
                shoppingCartPendingActivity.finish();
                return;
        }
    }
}
