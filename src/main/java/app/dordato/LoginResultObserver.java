/*
 * Hands each Resource emitted by an observed LiveData to the activity's handleResource, and kind
 * decides the flag passed with it. Kind 0 passes false and any other value passes true. Which
 * LiveData each instance watches is decided where it is registered.
 */
package app.dordato;

import com.dalvinor.nornevio.data.Resource;
import com.dalvinor.nornevio.ui.start.LoginActivity;

public final class LoginResultObserver implements androidx.lifecycle.Observer {

    /**
     * Only 0 versus anything else matters; it becomes handleResource's second argument.
     */
    public final int kind;
    public final LoginActivity activity;

    public LoginResultObserver(LoginActivity loginActivity, int i) {

        this.kind = i;
        this.activity = loginActivity;
    }

    @Override
    public final void onChanged(Object obj) {

        switch (this.kind) {
            case 0:
                Resource res = (Resource) obj;
                int defaultValue = LoginActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // A null emission throws here, so handleResource never receives null.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(res, "it");
                this.activity.handleResource(res, false);
                return;

            default:
                Resource res2 = (Resource) obj;
                int defaultValue1 = LoginActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(res2, "it");
                this.activity.handleResource(res2, true);
                return;
        }
    }
}
