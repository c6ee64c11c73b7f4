/*
 * Builds the pages of a ViewPager2 of friend lists, where the type fixes the tab count, the tab
 * titles and the boolean argument handed to each FriendsListFragment. Type 1 gives two tabs, with
 * tickets and attend. Any other type gives one tab titled with the likes string. For that single
 * tab, type 0 passes the likes flag and every other type passes likes_picture. The titles array
 * and getItemCount both follow the same type test, so each page has exactly one title.
 */
package app.friends;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.ui.friends.FriendsListFragment;

import kotlin.Pair;

public final class FriendsPagerAdapter extends TitledFragmentAdapter {
    public final int type;

    public FriendsPagerAdapter(FragmentActivity fragmentActivity, int type) {
        super(fragmentActivity);
        this.type = type;
        // Type 0 and any type other than 1 end up with the same single likes title.
        if (type == 0) {
            this.titles = new String[] {
                fragmentActivity.getString(R.string.tab_friends_likes), };
        } else if (type != 1) {
            this.titles = new String[] {
                fragmentActivity.getString(R.string.tab_friends_likes), };
        } else {
            String[] tabTitles = new String[2];
            tabTitles[0] = fragmentActivity.getString(R.string.friends_with_tickets);
            tabTitles[1] = fragmentActivity.getString(R.string.friends_attend);
            this.titles = tabTitles;
        }
    }

    @Override
    public int getItemCount() {
        // Must match the titles length set in the constructor: 2 for type 1, else 1.
        if (this.type != 1) {
            return 1;
        }
        return 2;
    }

    @Override
    public Fragment createFragment(int position) {
        switch (this.type) {
            case 0:
                FriendsListFragment friendsListFragment = new FriendsListFragment();
                friendsListFragment.setArguments(BundleKt.bundleOf(new Pair<>("likes", Boolean.valueOf(true))));
                return friendsListFragment;
            case 1:
                // Position 0 holds the with-tickets list and any other position the attend list,
                // matching the title order.
                if (position == 0) {
                    FriendsListFragment friendsListFragment2 = new FriendsListFragment();
                    friendsListFragment2.setArguments(BundleKt.bundleOf(new Pair<>("with_tickets", Boolean.valueOf(true))));
                    return friendsListFragment2;
                }
                FriendsListFragment friendsListFragment3 = new FriendsListFragment();
                friendsListFragment3.setArguments(BundleKt.bundleOf(
                    new Pair<>("attend", Boolean.valueOf(true))));
                return friendsListFragment3;
            // Any type other than 0 or 1 gets the likes_picture flag, although its title is the
            // same likes string as type 0.
            default:
                FriendsListFragment friendsListFragment4 = new FriendsListFragment();
                friendsListFragment4.setArguments(BundleKt.bundleOf(new Pair<>("likes_picture", Boolean.valueOf(true))));
                return friendsListFragment4;
        }
    }
}
