/*
 * One click handler class serves several buttons of EditDescPhotoActivity. The int given to the
 * constructor fixes, once per instance, which branch every click takes.
 */
package app.photodetail;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dalvinor.nornevio.ui.profile.photoDetail.EditDescPhotoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EditDescClickListener implements View.OnClickListener {

    public final EditDescPhotoActivity activity;
    public final int action;

    public EditDescClickListener(EditDescPhotoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EditDescPhotoActivity activity = this.activity;
        // Action 0 closes the screen, any other action closes the open bottom sheet
        switch (this.action) {
            case 0:
                {
                    // Throws if the listener was built with a null activity, so neither branch
                    // reaches the activity in that case.
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.finish();
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    BottomSheetDialogFragment bottomSheet = activity.bottomSheet;
                    // If no sheet is stored in the field, the click does nothing.
                    if (bottomSheet != null) {
                        bottomSheet.dismiss();
                    }
                    return;
                }
        }
    }
}
