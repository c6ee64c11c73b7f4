/*
 * Passes each Resource posted on an observed LiveData to the sign-up activity's handleResource.
 * The action code chooses the boolean flag passed along: false for action 0 and true for any other
 * value. This lets two instances share one handler while telling their sources apart.
 */
package app.dordato;

import androidx.lifecycle.Observer;

import com.dalvinor.nornevio.data.Resource;
import com.dalvinor.nornevio.ui.start.SignUpActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SignUpResourceObserver implements Observer {
    public final int action;
    public final SignUpActivity activity;

    public SignUpResourceObserver(SignUpActivity signUpActivity, int i) {
        this.action = i;
        this.activity = signUpActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.action) {
            case 0:
                Resource resource = (Resource) obj;
                int i = SignUpActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // checkNotNullExpressionValue throws NullPointerException when a null value is
                // posted, so the observed LiveData must never carry null.
                Intrinsics.checkNotNullExpressionValue(resource, "it");
                this.activity.handleResource(resource, false);
                return;
            default:
                Resource resource2 = (Resource) obj;
                int i2 = SignUpActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(resource2, "it");
                this.activity.handleResource(resource2, true);
                return;
        }
    }
}
