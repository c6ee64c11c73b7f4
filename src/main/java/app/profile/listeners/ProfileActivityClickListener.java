/*
 * Handles clicks on the profile editing screen, with one class serving several buttons and the id
 * given at construction picking the action. Ids 0 and 1 close the activity, 2 submits the profile,
 * 3 starts image picking through the activity's view model, and 4 or any other id dismisses the
 * activity's current bottom sheet.
 */
package app.profile.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dalvinor.nornevio.ui.profile.checkerProfile.CheckerProfileActivity;

public final class ProfileActivityClickListener implements View.OnClickListener {
   // selects which click action this listener performs
   public final int id;
   public final CheckerProfileActivity activity;

   public ProfileActivityClickListener(CheckerProfileActivity activity, int id) {
      super();
      this.id = id;
      this.activity = activity;
   }

   public final void onClick(View v) {
      CheckerProfileActivity activity = this.activity;
      // An id outside 0 to 4, such as the 5 that ProfileActivityObserver gives its error dialog's
      // confirm button, falls to the default branch.
      switch(this.id) {
      case 0: {
         int code = CheckerProfileActivity.DEFAULT_CODE;
         activity.finish();
         break;
      }
      case 1: {
         int code = CheckerProfileActivity.DEFAULT_CODE;
         activity.finish();
         break;
      }
      case 2: {
         int code = CheckerProfileActivity.DEFAULT_CODE;
         activity.submitProfile();
         break;
      }
      case 3: {
         int code = CheckerProfileActivity.DEFAULT_CODE;
         activity.getViewModel().pickImage(activity);
         break;
      }
      case 4: {
         int code = CheckerProfileActivity.DEFAULT_CODE;
         BottomSheetDialogFragment bottomSheet = activity.bottomSheet;
         // bottomSheet can be null when no dialog has been stored, and the dismiss is then
         // skipped.
         if (bottomSheet != null) {
            bottomSheet.dismiss();
         }
         break;
      }
      default: {
         int code = CheckerProfileActivity.DEFAULT_CODE;
         BottomSheetDialogFragment bottomSheet = activity.bottomSheet;
         if (bottomSheet != null) {
            bottomSheet.dismiss();
         }
      }
      }

   }
}
