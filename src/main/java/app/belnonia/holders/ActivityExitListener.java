/*
 * Click handler that ends the owning BaseBottomSheetActivity in one of three ways, picked by the
 * type given at construction. Type 0 opens LoginActivity and then calls finishAffinity, type 1
 * calls finishAffinity alone, and any other value finishes just that activity. Each branch first
 * checks that the captured activity is non-null.
 */
package app.belnonia.holders;

import android.content.Intent;
import android.view.View;

import com.dalvinor.nornevio.ui.start.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityExitListener implements View.OnClickListener {
    public final BaseBottomSheetActivity activity;

    public ActivityExitListener(BaseBottomSheetActivity baseBottomSheetActivity, int type) {
        this.type = type;
        this.activity = baseBottomSheetActivity;
    }

    public final int type;

    @Override
    public final void onClick(View view) {
        int type = this.type;
        BaseBottomSheetActivity baseBottomSheetActivity = this.activity;
        switch (type) {

            case 0:
                Intrinsics.checkNotNullParameter(baseBottomSheetActivity, "this$0");
                // Starting LoginActivity before finishAffinity leaves it running after this
                // activity and those below it with the same affinity close.
                baseBottomSheetActivity.startActivity(new Intent(baseBottomSheetActivity, LoginActivity.class));
                baseBottomSheetActivity.finishAffinity();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(baseBottomSheetActivity, "this$0");
                baseBottomSheetActivity.finishAffinity();
                return;
            default:
                Intrinsics.checkNotNullParameter(baseBottomSheetActivity, "this$0");
                baseBottomSheetActivity.finish();
                return;
        }
    }
}
