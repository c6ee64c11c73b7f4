/*
 * Handles clicks on the edit profile screen, with type choosing the action. 0 and 1 both close the
 * screen, 2 submits the profile, and 3 and 4 start image picking for the banner or the profile
 * photo. 5 and any other value dismiss the bottom sheet when one exists. Both picking cases set
 * hasProfileImageChanged and isPickingBanner before calling pickImage, so the flags already
 * describe the pick when it starts.
 */
package app.profile;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dalvinor.nornevio.ui.profile.EditProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EditProfileClickListener implements View.OnClickListener {
    public final int type;
    public final EditProfileActivity activity;

    public EditProfileClickListener(EditProfileActivity editProfileActivity, int type) {
        this.type = type;
        this.activity = editProfileActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        EditProfileActivity editProfileActivity = this.activity;
        switch (type) {
            case 0: {
                int defaultCode = EditProfileActivity.defaultCode;
                Intrinsics.checkNotNullParameter(editProfileActivity, "this$0");
                editProfileActivity.finish();
                return;
            }
            case 1: {
                int defaultCode = EditProfileActivity.defaultCode;
                Intrinsics.checkNotNullParameter(editProfileActivity, "this$0");
                editProfileActivity.finish();
                return;
            }
            case 2: {
                int defaultCode = EditProfileActivity.defaultCode;
                Intrinsics.checkNotNullParameter(editProfileActivity, "this$0");
                editProfileActivity.submitProfile();
                return;
            }
            case 3: {
                int defaultCode = EditProfileActivity.defaultCode;
                Intrinsics.checkNotNullParameter(editProfileActivity, "this$0");
                // Banner pick sets isPickingBanner to true and hasProfileImageChanged to false
                // before pickImage runs.
                editProfileActivity.hasProfileImageChanged = false;
                editProfileActivity.isPickingBanner = true;
                editProfileActivity.getViewModel().pickImage(editProfileActivity);
                return;
            }
            case 4: {
                int defaultCode = EditProfileActivity.defaultCode;
                Intrinsics.checkNotNullParameter(editProfileActivity, "this$0");
                // Profile photo pick sets the opposite pair of flag values to case 3.
                editProfileActivity.hasProfileImageChanged = true;
                editProfileActivity.isPickingBanner = false;
                editProfileActivity.getViewModel().pickImage(editProfileActivity);
                return;
            }
            case 5: {
                int defaultCode = EditProfileActivity.defaultCode;
                Intrinsics.checkNotNullParameter(editProfileActivity, "this$0");
                // If bottomSheet is null, no sheet has been assigned and the click does nothing.
                BottomSheetDialogFragment bottomSheetDialogFragment = editProfileActivity.bottomSheet;
                if (bottomSheetDialogFragment != null) {
                    bottomSheetDialogFragment.dismiss();
                    return;
                }
                return;
            }
            default: {
                int defaultCode = EditProfileActivity.defaultCode;
                Intrinsics.checkNotNullParameter(editProfileActivity, "this$0");
                BottomSheetDialogFragment bottomSheetDialogFragment = editProfileActivity.bottomSheet;
                if (bottomSheetDialogFragment != null) {
                    bottomSheetDialogFragment.dismiss();
                    return;
                }
                return;
            }
        }
    }
}
