/*
 * Click handler for FriendsActivity views where the action code picks the effect: 0 or 1 finishes
 * the activity, and any other value dismisses the activity's bottom sheet.
 */
package app.friends;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dalvinor.nornevio.ui.friends.FriendsActivity;

public final class FriendsClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; only 0 and 1 have their own cases.
     */
    public final int action;

    public final FriendsActivity activity;

    public FriendsClickListener(FriendsActivity friendsActivity, int action) {
        this.action = action;
        this.activity = friendsActivity;
    }

    @Override
    public final void onClick(View it) {
        int i = this.action;
        FriendsActivity friendsActivity = this.activity;
        switch (i) {
            case 0:
                friendsActivity.finish();
                return;
            case 1:
                friendsActivity.finish();
                return;
            default:
                BottomSheetDialogFragment bottomSheetDialog = friendsActivity.bottomSheet;
                // The bottom sheet may be null, in which case a click does nothing.
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                }
                return;
        }
    }
}
