/*
 * One click listener class serves four buttons of the account editing screen, with type choosing
 * the action. 0 closes the screen, 1 opens profile editing, 2 opens privacy settings, and any
 * other value opens the password change screen. Case 1 picks the editor from the stored user's
 * role. Artists get the artist editor, launched through the activity's launcher, and everyone else
 * gets the plain profile editor through startActivity.
 */
package app.profile;

import android.content.Intent;
import android.view.View;

import com.dalvinor.nornevio.data.Role;
import com.dalvinor.nornevio.data.entities.UserEntity;
import com.dalvinor.nornevio.data.local.AppPreferences;
import com.dalvinor.nornevio.ui.main.more.settings.changePassword.ChangePasswordActivity;
import com.dalvinor.nornevio.ui.profile.EditAccountActivity;
import com.dalvinor.nornevio.ui.profile.EditPrivacyActivity;
import com.dalvinor.nornevio.ui.profile.EditProfileActivity;
import com.dalvinor.nornevio.ui.profile.artistProfile.EditArtistProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EditAccountClickListener implements View.OnClickListener {
    public final int type;
    public final EditAccountActivity activity;

    public EditAccountClickListener(EditAccountActivity editAccountActivity, int type) {
        this.type = type;
        this.activity = editAccountActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        EditAccountActivity editAccountActivity = this.activity;
        switch (type) {
            case 0: {
                int defaultTab = EditAccountActivity.DEFAULT_TAB;
                // Throws if the activity reference is null.
                Intrinsics.checkNotNullParameter(editAccountActivity, "this$0");
                editAccountActivity.finish();
                return;
            }
            case 1: {
                int defaultTab = EditAccountActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(editAccountActivity, "this$0");
                // A missing stored user has no role, so it counts as non-artist and opens the
                // regular profile editor.
                UserEntity user = AppPreferences.Companion.getUser(view.getContext());
                if ((user != null ? user.getRole() : null) == Role.Artist) {
                    Intent intent = new Intent(view.getContext(), EditArtistProfileActivity.class);
                    // Only this path goes through launcher rather than startActivity.
                    editAccountActivity.launcher.launch(intent);
                    return;
                } else {
                    editAccountActivity.startActivity(new Intent(view.getContext(), EditProfileActivity.class));
                    return;
                }
            }
            case 2: {
                int defaultTab = EditAccountActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(editAccountActivity, "this$0");
                editAccountActivity.startActivity(new Intent(view.getContext(), EditPrivacyActivity.class));
                return;
            }
            default: {
                int defaultTab = EditAccountActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(editAccountActivity, "this$0");
                editAccountActivity.startActivity(new Intent(view.getContext(), ChangePasswordActivity.class));
                return;
            }
        }
    }
}
