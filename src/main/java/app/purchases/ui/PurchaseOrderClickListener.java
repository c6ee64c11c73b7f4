/*
 * One click listener serving two controls of the purchased-order screen, chosen by clickType. Type
 * 0 opens a SendToDialog on the fragment's parent fragment manager after setting both of its
 * selection callbacks. Any other value navigates with the fragment's action through its
 * NavController.
 */
package app.purchases.ui;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import app.ui.adapters.BindingLambda;

import com.dalvinor.nornevio.ui.purchases.order.MyPurchasedOrderFragment;
import com.dalvinor.nornevio.ui.purchases.order.dialog.SendToDialog;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseOrderClickListener implements View.OnClickListener {

    public final int clickType;
    public final MyPurchasedOrderFragment fragment;

    public PurchaseOrderClickListener(MyPurchasedOrderFragment fragment, int clickType) {
        this.clickType = clickType;
        this.fragment  = fragment;
    }

    @Override
    public final void onClick(View v) {
        int mode = MyPurchasedOrderFragment.DEFAULT_MODE;
        switch (this.clickType) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                SendToDialog sendToDialog = new SendToDialog();
                // Both callbacks are set before show, so the dialog has a handler for either
                // choice as soon as it appears.
                sendToDialog.onBombersSelected = new BindingLambda(sendToDialog, 29);
                sendToDialog.onEmailSelected = new OrderScreenCallback(this.fragment, 2);
                sendToDialog.show(this.fragment.getParentFragmentManager(), null);
            } break;
            default: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // findNavController throws IllegalStateException if the fragment is not hosted in
                // a navigation graph.
                NavController navController = FragmentKt.findNavController(this.fragment);
                ActionMyPurchasesOrderToMyPurchases myPurchases = this.fragment.action;
                // If the action field was never set, this throws
                // UninitializedPropertyAccessException instead of navigating.
                if (myPurchases == null) Intrinsics.throwUninitializedPropertyAccessException("action");
                else navController.navigate(myPurchases);
            } break;
        }
    }

}
