/*
 * Serves two profile buttons with one listener. The constructor's parameter order picks the
 * action: user first shares the profile, and activity first opens a full preview of the profile
 * picture.
 */
package app.profile;

import android.content.Context;
import android.view.View;

import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.entities.UserEntity;
import com.dalvinor.nornevio.ui.preview.PreviewFromImageViewActivity;
import com.dalvinor.nornevio.ui.profile.ProfileActivity;

import app.nornevio.callbacks.MultiActionCallback;

import java.util.Arrays;

import proto.RecyclerViewSetup;

public final class UserShareClickListener implements View.OnClickListener {

	public final int id;

	public final UserEntity user;

	public final ProfileActivity activity;

	public UserShareClickListener(UserEntity user, ProfileActivity activity) {
		super();
		this.id = 0;
		this.user = user;
		this.activity = activity;
	}

	public UserShareClickListener(ProfileActivity activity, UserEntity user) {
		super();
		this.id = 1;
		this.activity = activity;
		this.user = user;
	}

	@Override
	public final void onClick(View view) {
		switch (id) {
		case 0: {
			Context context = activity;
			// The user id is substituted into the share URL pattern. The Arrays.copyOf wrapper
			// only builds the varargs array for a single argument.
			String url = String.format("https://share.example/user/%s", Arrays.copyOf(new Object[]{user.getId()}, 1));
			// The user's display name is used both as the share title and inside the localized
			// description.
			RecyclerViewSetup.share(context, user.getNameToShow(), context.getString(R.string.share_profile_description, user.getNameToShow()), user.getProfilePicture(), url, new MultiActionCallback(18, context));
			break;
		}

		default: {
			PreviewFromImageViewActivity.Companion companion = PreviewFromImageViewActivity.Companion;
			Context context = activity;
			String picture = user.getProfilePicture();
			activity.startActivity(companion.createIntent(context, picture));
			break;
		}

		}

	}
}
