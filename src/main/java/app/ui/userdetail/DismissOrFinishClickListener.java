/*
 * Handles one kind of click on a user-profile screen, with the kind fixed when the listener is
 * built. Kinds 0 and 1 take the same path and finish the activity; any other value, negative ones
 * included, closes the bottom sheet instead.
 */
package app.ui.userdetail;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Kinds 0 and 1 finish the activity; any other kind dismisses the activity's bottom sheet, if one is shown.
 */
public final class DismissOrFinishClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseUserProfileActivity activity;

    public DismissOrFinishClickListener(BaseUserProfileActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                activity.finish();
                return;
            default:
                {
                    // The sheet is read from the activity at click time, and a null sheet makes
                    // this click do nothing.
                    BottomSheetDialogFragment bottomSheet = activity.bottomSheet;
                    if (bottomSheet != null) {
                        bottomSheet.dismiss();
                    }
                    return;
                }
        }
    }
}
