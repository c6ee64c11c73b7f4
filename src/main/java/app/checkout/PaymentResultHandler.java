/*
 * Serves ShoppingCartPendingActivity as two callbacks. As an activity-result callback it closes
 * the screen with an OK result, but only when the launched activity returned OK; any other code
 * leaves the screen open. As a task-completion listener it picks the initial payment card:
 * "binance" when that is the stored method and the payment client reports ready, otherwise
 * "mercadopago". It then wires both cards' click listeners, passing the same readiness flag to the
 * first card so that its tap behaviour matches the initial choice.
 */
package app.checkout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.card.MaterialCardView;
import com.dalvinor.nornevio.ui.shoppingCart.ShoppingCartPendingActivity;

import viewbinding.ShoppingCartBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentResultHandler implements ActivityResultCallback, OnCompleteListener {
    public final ShoppingCartPendingActivity activity;

    public PaymentResultHandler(ShoppingCartPendingActivity shoppingCartPendingActivity) {
        this.activity = shoppingCartPendingActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        int i = ShoppingCartPendingActivity.defaultIndex;
        ShoppingCartPendingActivity shoppingCartPendingActivity = this.activity;
        Intrinsics.checkNotNullParameter(shoppingCartPendingActivity, "this$0");
        // -1 is Activity.RESULT_OK. It is passed on through setResult so the screen that started
        // this one also sees success.
        if (activityResult.getResultCode() == -1) {
            shoppingCartPendingActivity.setResult(-1);
            shoppingCartPendingActivity.finish();
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        int i = ShoppingCartPendingActivity.defaultIndex;
        ShoppingCartPendingActivity shoppingCartPendingActivity = this.activity;
        Intrinsics.checkNotNullParameter(shoppingCartPendingActivity, "this$0");
        // The task's result and success are never read, so the card choice runs the same way
        // whether the task succeeded or failed.
        Intrinsics.checkNotNullParameter(task, "it");
        // Whether Remote Config's values are active, as the cart reads it (ActivityResultDispatcher kind 16).
        boolean isAvailable = shoppingCartPendingActivity.paymentClient.isReady();
        // Example: paymentMethod "binance" with a ready client selects the first card; "binance"
        // with a client that is not ready, or any other method, falls back to the second card as
        // "mercadopago".
        if (Intrinsics.areEqual(shoppingCartPendingActivity.paymentMethod, "binance") && isAvailable) {
            ShoppingCartBinding shoppingCartBinding = shoppingCartPendingActivity.binding;
            if (shoppingCartBinding != null) {
                MaterialCardView cardBinancePay = (MaterialCardView) shoppingCartBinding.paymentModes.firstView;
                Intrinsics.checkNotNullExpressionValue(cardBinancePay, "binding.partialPaymentModes.cardBinancePay");
                shoppingCartPendingActivity.selectPaymentMethod(cardBinancePay, "binance");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            ShoppingCartBinding shoppingCartBinding2 = shoppingCartPendingActivity.binding;
            if (shoppingCartBinding2 != null) {
                MaterialCardView cardMercadoPago = (MaterialCardView) shoppingCartBinding2.paymentModes.secondView;
                Intrinsics.checkNotNullExpressionValue(cardMercadoPago, "binding.partialPaymentModes.cardMercadoPago");
                shoppingCartPendingActivity.selectPaymentMethod(cardMercadoPago, "mercadopago");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Listeners are attached only after the initial selection above. Action 5 handles taps on
        // the second card; variant 1 handles the first card, using the readiness flag captured at
        // this moment.
        ShoppingCartBinding shoppingCartBinding3 = shoppingCartPendingActivity.binding;
        if (shoppingCartBinding3 != null) {
            ((MaterialCardView) shoppingCartBinding3.paymentModes.secondView).setOnClickListener(new PendingActionClickListener(shoppingCartPendingActivity, 5));
            ShoppingCartBinding shoppingCartBinding4 = shoppingCartPendingActivity.binding;
            if (shoppingCartBinding4 != null) {
                ((MaterialCardView) shoppingCartBinding4.paymentModes.firstView).setOnClickListener(new PaymentOptionClickListener(isAvailable, shoppingCartPendingActivity, 1));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Reached only when binding is null; this call throws.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
