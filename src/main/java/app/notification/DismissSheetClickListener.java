/*
 * Click listener that dismisses the bottom sheet held by a NotificationTabFragment. Both mode
 * branches do the same thing, so mode does not change the result.
 */
package app.notification;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dalvinor.nornevio.ui.notification.NotificationTabFragment;

public final class DismissSheetClickListener implements View.OnClickListener {
   public final int mode;
   public final NotificationTabFragment fragment;

   public DismissSheetClickListener(NotificationTabFragment fragment, int mode) {
      super();
      this.mode = mode;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // A null bottomSheet, as before any sheet has been assigned, makes the click a no-op instead
      // of throwing.
      switch (this.mode) {
         case 0 -> {
            int defaultTab = NotificationTabFragment.DEFAULT_TAB;
            BottomSheetDialogFragment sheet = this.fragment.bottomSheet;
            if (sheet != null) {
               sheet.dismiss();
            }

         }
         default -> {
            BottomSheetDialogFragment sheet = this.fragment.bottomSheet;
            if (sheet != null) {
               sheet.dismiss();
            }

         }
      }
   }
}
