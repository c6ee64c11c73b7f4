/*
 * Gives a ViewPager2 a single followers page for one user, titled from the followers string
 * resource. The page count is the length of the titles array.
 */
package app.follow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dalvinor.nornevio.R;

import com.dalvinor.nornevio.ui.profile.follow.FollowFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FollowersPagerAdapter extends FragmentStateAdapter {
    public final String userId;

    public final String[] titles;

    public FollowersPagerAdapter(FragmentActivity fragmentActivity, String userId) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.userId = userId;
        // With one title, getItemCount returns 1, so position is always 0.
        this.titles = new String[]{fragmentActivity.getString(R.string.followers)};
    }

    public Fragment createFragment(int position) {
        // Passes false whatever the position, so the page shows followers.
        return FollowFragment.newInstance(userId, false);
    }

    public int getItemCount() {
        return this.titles.length;
    }
}
