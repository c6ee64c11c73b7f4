/*
 * Pager adapter with two uses, chosen by the constructor. For a user it builds one general
 * notification tab, plus a request tab when the user is private. For a SearchActivity it hands
 * back that activity's three prebuilt search fragments. The type field set in each constructor
 * picks the branch in getItemCount and createFragment, and source is cast to UserEntity or
 * SearchActivity to match.
 */
package app.notification;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.search.Section;
import app.util.ErrorThrower;

import com.dalvinor.nornevio.data.entities.UserEntity;
import com.dalvinor.nornevio.ui.notification.NotificationTabFragment;
import com.dalvinor.nornevio.ui.search.SearchActivity;
import com.dalvinor.nornevio.ui.search.SearchFragment;

public final class NotificationTabsAdapter extends FragmentStateAdapter {
   // 0: notification tabs of a user, 1: search tabs
   public final int type;
   /**
    * Holds a UserEntity when type is 0 and a SearchActivity when type is 1; the casts below rely
    * on that pairing.
    */
   public final Object source;

   public NotificationTabsAdapter(FragmentActivity fa, UserEntity user) {
      super(fa);
      this.type = 0;
      this.source = user;
   }

   @Override
   public final int getItemCount() {
      switch (this.type) {
         case 0:
            // isPrivate may be null; Boolean.TRUE.equals treats null like false, giving a single
            // tab.
            return Boolean.TRUE.equals(((UserEntity) this.source).isPrivate()) ? 2 : 1;
         default:
            return Section.values().length;
      }
   }

   @Override
   public final Fragment createFragment(int position) {
      switch (this.type) {
         case 0: {
            boolean requests = false;
            int defaultTab = NotificationTabFragment.DEFAULT_TAB;
            // Position 1 exists only for private users, so it becomes the "request" tab and
            // position 0 the "general" one.
            if (position == 1) {
               requests = true;
            }

            NotificationTabFragment fragment = new NotificationTabFragment();
            fragment.setArguments(BundleKt.bundleOf(new kotlin.Pair("mode", requests ? "request" : "general")));
            return fragment;
         }
         default: {
            SearchActivity activity = (SearchActivity) this.source;
            SearchFragment fragment;
            if (position == 0) {
               fragment = activity.firstFragment;
            } else if (position == 1) {
               fragment = activity.secondFragment;
            } else {
               // Any position above 2 throws, so the Section count returned by getItemCount must
               // not exceed three.
               if (position != 2) {
                  throw new IllegalArgumentException(ErrorThrower.concat("Invalid position: ", position));
               }
               fragment = activity.thirdFragment;
            }
            return fragment;
         }
      }
   }

   public NotificationTabsAdapter(SearchActivity activity, FragmentManager manager, Lifecycle lifecycle) {
      super(manager, lifecycle);
      this.type = 1;
      this.source = activity;
   }
}
