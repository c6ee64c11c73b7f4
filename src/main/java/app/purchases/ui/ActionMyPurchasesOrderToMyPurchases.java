/*
 * Navigation action from the purchased-order screen to the purchases screen, carrying one refresh
 * flag as its argument bundle. The flag is fixed at false, so every instance compares equal,
 * hashes to 0 and yields a bundle holding refresh=false.
 */
package app.purchases.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.dalvinor.nornevio.R;

public final class ActionMyPurchasesOrderToMyPurchases implements NavDirections {

    public final boolean refresh = false;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ActionMyPurchasesOrderToMyPurchases)) return false;
        ActionMyPurchasesOrderToMyPurchases object = (ActionMyPurchasesOrderToMyPurchases) other;
        return this.refresh == object.refresh;
    }

    @Override
    public final int getActionId() {
        return R.id.action_myPurchasesOrder_to_myPurchases;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("refresh", this.refresh);
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Maps the flag to 1 or 0; the next line leaves that value unchanged, so false hashes to 0
        // and true would hash to 1.
        int refresh = this.refresh ? 1 : 0;
        if (refresh != 0) refresh = 1;
        return refresh;
    }

    @Override
    public final String toString() {
        return "ActionMyPurchasesOrderToMyPurchases(refresh=" + this.refresh + ")";
    }

}
