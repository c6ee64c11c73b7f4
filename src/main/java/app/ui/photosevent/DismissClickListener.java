/*
 * Click listener that closes whichever bottom sheet the photos-event fragment currently holds in
 * its static activeDialog field.
 */
package app.ui.photosevent;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dalvinor.nornevio.ui.profile.photosEvent.PhotosEventFragment;

/**
 * Every id runs the same action: dismiss the static PhotosEventFragment.activeDialog if one is set.
 * A null sheet is ignored.
 */
public final class DismissClickListener implements View.OnClickListener {

    public final int $r8$classId;

    public DismissClickListener(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0: {
                // The static field is read at click time rather than captured in the constructor,
                // so a sheet shown after this listener was created is still the one dismissed.
                BottomSheetDialogFragment bottomSheet = PhotosEventFragment.activeDialog;
                if (bottomSheet != null) {
                    bottomSheet.dismiss();
                }
                return;
            }
            default: {
                BottomSheetDialogFragment bottomSheet = PhotosEventFragment.activeDialog;
                if (bottomSheet != null) {
                    bottomSheet.dismiss();
                }
                return;
            }
        }
    }
}
