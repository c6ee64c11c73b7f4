/*
 * Navigation arguments for the home purchases screen, holding a single refresh flag read from a
 * Bundle, with equality and hashing based on that flag.
 */
package app.purchases;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class HomePurchasesFragmentArgs implements NavArgs {
    public final boolean refresh;
    public HomePurchasesFragmentArgs(boolean refresh) {
        this.refresh = refresh;
    }
    public static final HomePurchasesFragmentArgs fromBundle(Bundle bundle) {
        HomePurchasesFragmentArgs HomePurchasesFragmentArgs;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets the bundle's class loader to this class's loader before any value is read.
        bundle.setClassLoader(HomePurchasesFragmentArgs.class.getClassLoader());
        // A missing "refresh" key means refresh is true; only an explicit false disables it.
        if (bundle.containsKey("refresh")) {
            HomePurchasesFragmentArgs = new HomePurchasesFragmentArgs(bundle.getBoolean("refresh"));
        }else{
            HomePurchasesFragmentArgs = new HomePurchasesFragmentArgs(true);
        }
        return HomePurchasesFragmentArgs;
    }
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HomePurchasesFragmentArgs)) {
            return false;
        }
        HomePurchasesFragmentArgs other = (HomePurchasesFragmentArgs) o;
        return this.refresh == other.refresh;
    }
    @Override
    public final int hashCode() {
        // Returns 1 for true and 0 for false, matching equals.
        boolean z = this.refresh;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }
    @Override
    public final String toString() {
        return "HomePurchasesFragmentArgs(refresh=" + this.refresh + ')';
    }
}
