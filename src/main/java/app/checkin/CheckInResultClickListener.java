/*
 * Handles clicks on the check-in result screen. Kind 0, kind 1 and every other kind all do the
 * same thing: they call the activity's back handling.
 */
package app.checkin;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.dalvinor.nornevio.ui.checkInEvent.CheckInResultActivity;

public final class CheckInResultClickListener implements View.OnClickListener {
    /**
     * Only picks a switch branch; every branch does the same thing, so the value never changes
     * what happens.
     */
    public final int kind;
    public final CheckInResultActivity activity;

    public CheckInResultClickListener(CheckInResultActivity checkInResultActivity, int i) {
        this.kind = i;
        this.activity = checkInResultActivity;
    }

    @Override
    public final void onClick(View view) {
        Object obj;
        switch (this.kind) {
            case 0:
                obj = CheckInResultActivity.defaultCode;
                // Throws a null-parameter exception if the listener was built with a null
                // activity.
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.onBackPressed();
                return;
            case 1:
                obj = CheckInResultActivity.defaultCode;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.onBackPressed();
                return;
            default:
                obj = CheckInResultActivity.defaultCode;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.onBackPressed();
                return;
        }
    }
}
