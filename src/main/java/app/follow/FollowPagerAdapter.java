/*
 * Gives a ViewPager2 two FollowFragment pages for one user: followers and following. The page
 * count comes from the titles array, so the titles and the pages always match in number and order.
 */
package app.follow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dalvinor.nornevio.R;

import com.dalvinor.nornevio.ui.profile.follow.FollowFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FollowPagerAdapter extends FragmentStateAdapter {

    public final String userId;

    public final String[] titles;

    public FollowPagerAdapter(FragmentActivity fragmentActivity, String userId) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.userId = userId;
        // The order of the titles matches the page positions: followers at position 0 and
        // following at position 1.
        this.titles = new String[]{fragmentActivity.getString(R.string.followers), fragmentActivity.getString(R.string.following)};
    }

    public Fragment createFragment(int position) {
        // Page 1 shows the users being followed, page 0 the followers.
        return FollowFragment.newInstance(userId, position == 1);
    }

    public int getItemCount() {
        // The titles array has two entries, so this returns 2.
        return this.titles.length;
    }
}
