package app.purchases;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import app.purchases.ui.ActionMyPurchasesOrderToMyPurchases;

import com.dalvinor.nornevio.ui.purchases.home.HomePurchasesFragment;
import com.dalvinor.nornevio.ui.purchases.order.MyPurchasedOrderFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Enabled from construction, so back presses are intercepted as soon as the callback is
 * registered.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    // 0 handles the home purchases screen, any other value the order screen
    public final int mode;
    public final Fragment fragment;
    public BackPressCallback(Fragment fragment, int mode) {
        super(true);
        this.mode = mode;
        this.fragment = fragment;
    }
    @Override
    public final void handleOnBackPressed() {
        int mode = this.mode;
        Fragment fragment = this.fragment;
        switch (mode) {
            case 0:
                ((HomePurchasesFragment) fragment).requireActivity().finish();
                break;
            default:
                MyPurchasedOrderFragment orderFragment = (MyPurchasedOrderFragment) fragment;
                NavController controller = FragmentKt.findNavController(orderFragment);
                // The navigation action is read from the fragment's action. If it is unset, this throws an
                // uninitialized-property error naming "action" instead of navigating.
                ActionMyPurchasesOrderToMyPurchases action = orderFragment.action;
                if (action != null) {
                    controller.navigate(action);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("action");
                    throw null;
                }
        }
    }
}
