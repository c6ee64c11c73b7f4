/*
 * Handles two clicks on the checker profile fragment, chosen by the id: 0 asks the host activity
 * to show its logout dialog, and any other id opens CheckerProfileActivity.
 */
package app.profile.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalvinor.nornevio.ui.profile.checkerProfile.CheckerProfileActivity;
import com.dalvinor.nornevio.ui.profile.checkerProfile.CheckerProfileFragment;

import app.nornevio.main.SessionActivity;

public final class ProfileFragmentClickListener implements View.OnClickListener {
   // 0 asks the host to log out, otherwise opens the profile editor
   public final int id;
   public final CheckerProfileFragment fragment;

   public ProfileFragmentClickListener(CheckerProfileFragment fragment, int id) {
      super();
      this.id = id;
      this.fragment = fragment;
   }

   public final void onClick(View view) {
      Fragment fragment = this.fragment;
      switch(this.id) {
      case 0: {
         int code = CheckerProfileFragment.DEFAULT_CODE;
         FragmentActivity hostActivity = fragment.getActivity();
         SessionActivity sessionActivity;
         // Under any host other than SessionActivity, or when getActivity returns null because the
         // fragment is detached, the click does nothing.
         if (hostActivity instanceof SessionActivity) {
            sessionActivity = (SessionActivity)hostActivity;
         } else {
            sessionActivity = null;
         }

         if (sessionActivity != null) {
            sessionActivity.showLogoutDialog();
         }
         return;
      }
      default: {
         int code = CheckerProfileFragment.DEFAULT_CODE;
         // The intent uses the clicked view's context but is started through the fragment.
         fragment.startActivity(new Intent(view.getContext(), CheckerProfileActivity.class));
         return;
      }
      }
   }
}
