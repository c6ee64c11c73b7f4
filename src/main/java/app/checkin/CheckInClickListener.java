/*
 * Handles clicks on the check-in screen, with the action fixed by the kind given at construction.
 * Kind 0 runs the activity's back handling and kind 1 finishes it. Every other kind either opens
 * the barcode scanner, passing on the activity's intent extras, or asks for the activity's
 * permission set with request code 10.
 */
package app.checkin;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.dalvinor.nornevio.ui.checkInEvent.BarcodeScanningActivity;
import com.dalvinor.nornevio.ui.checkInEvent.CheckInEventActivity;

public final class CheckInClickListener implements View.OnClickListener {
    /**
     * Set once per instance; any value other than 0 or 1 falls into the scanner branch.
     */
    public final int kind;
    public final CheckInEventActivity activity;

    public CheckInClickListener(CheckInEventActivity checkInEventActivity, int i) {
        this.kind = i;
        this.activity = checkInEventActivity;
    }

    @Override
    public final void onClick(View view) {
        Object obj;
        switch (this.kind) {
            case 0:
                obj = CheckInEventActivity.PERMISSIONS;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.onBackPressed();
                return;
            case 1:
                obj = CheckInEventActivity.PERMISSIONS;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.finish();
                return;
            default:
                CheckInEventActivity checkInEventActivity;
                obj = CheckInEventActivity.PERMISSIONS;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Opens the scanner when permissions are granted, otherwise asks for them
                if (this.activity.hasPermissions()) {
                    checkInEventActivity = this.activity;
                    checkInEventActivity.startActivity(new Intent(checkInEventActivity, BarcodeScanningActivity.class).putExtras(checkInEventActivity.getIntent()));
                    // Finishing right after starting the scanner removes the check-in screen, so
                    // leaving the scanner does not return to it.
                    this.activity.finish();
                    return;
                }
                checkInEventActivity = this.activity;
                // The answer comes back through the activity's permission callback under request
                // code 10; this click does not open the scanner.
                ActivityCompat.requestPermissions(checkInEventActivity, CheckInEventActivity.PERMISSIONS, 10);
                return;
        }
    }
}
