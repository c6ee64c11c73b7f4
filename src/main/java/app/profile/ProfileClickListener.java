/*
 * Handles the profile screen's button taps with one listener class, where the id given at
 * construction picks the action: closing the screen, opening account editing, opening the follow
 * list in one of two modes, or refreshing the profile. Every id from 6 up also dismisses the
 * activity's bottom sheet when one is set.
 */
package app.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dalvinor.nornevio.ui.profile.EditAccountActivity;
import com.dalvinor.nornevio.ui.profile.ProfileActivity;

import analytics.AnalyticsHolder;

public final class ProfileClickListener implements View.OnClickListener {

	public final int id;

	public final ProfileActivity profileActivity;

	public ProfileClickListener(ProfileActivity activity, int id) {
		super();
		this.id = id;
		this.profileActivity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Ids 2 and 3 share one mode and ids 4 and 5 the other, so two buttons can open the same
		// list. Any id other than 0 to 6 only dismisses the sheet.
		switch (this.id) {
		case 0: {
			this.profileActivity.finish();
			break;
		}

		case 1: {
			AnalyticsHolder.analytics.logEvent("app_tapped_button_editar", new Bundle());
			this.profileActivity.startActivity(new Intent(this.profileActivity, EditAccountActivity.class));
			break;
		}

		case 2: {
			this.profileActivity.openFollowScreen(false);
			break;
		}

		case 3: {
			this.profileActivity.openFollowScreen(false);
			break;
		}

		case 4: {
			this.profileActivity.openFollowScreen(true);
			break;
		}

		case 5: {
			this.profileActivity.openFollowScreen(true);
			break;
		}

		case 6: {
			((ProfileViewModel) this.profileActivity.viewModelLazy.getValue()).refresh();
			BottomSheetDialogFragment bottomSheet = this.profileActivity.bottomSheet;
			if (bottomSheet != null) {
				bottomSheet.dismiss();
			}
			break;
		}

		default: {
			BottomSheetDialogFragment bottomSheet = this.profileActivity.bottomSheet;
			if (bottomSheet != null) {
				bottomSheet.dismiss();
			}
			break;
		}
		}

	}
}
