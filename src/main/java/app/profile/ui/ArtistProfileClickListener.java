/*
 * Handles three taps on the artist profile by action code. Code 0 closes the activity and code 1
 * dismisses the bottom sheet. Any other code launches the account editor through the activity's
 * result launcher.
 */
package app.profile.ui;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dalvinor.nornevio.ui.profile.EditAccountActivity;
import com.dalvinor.nornevio.ui.profile.artistProfile.ArtistProfileActivity;

public final class ArtistProfileClickListener implements View.OnClickListener {
    public final int action;
    public final ArtistProfileActivity activity;

    public ArtistProfileClickListener(ArtistProfileActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        int ignored = ArtistProfileActivity.DEFAULT_VALUE;
        ArtistProfileActivity activity = this.activity;

        switch (action) {
            case 0:
                activity.finish();
                return;
            case 1:
                final BottomSheetDialogFragment sheet = activity.bottomSheet;
                // If the activity holds no bottom sheet, the tap does nothing.
                if (sheet != null) {
                    sheet.dismiss();
                    return;
                }
                return;
            default:
                Intent intent = new Intent(activity, EditAccountActivity.class);
                // Launching through profileLauncher instead of startActivity lets the activity
                // receive the editor's result when it returns.
                activity.profileLauncher.launch(intent);
                return;
        }
    }
}
