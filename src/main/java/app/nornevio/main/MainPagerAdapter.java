/*
 * Supplies the three pages of a ViewPager2: available events at position 0, history at 1 and
 * checker profile at 2. Each page sits in a Lazy, so it is built on first request and later
 * createFragment calls return that same instance. Building a page first looks for the page the
 * pager already restored in the activity, and only calls the factory when none is found.
 */
package app.nornevio.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dalvinor.nornevio.ui.main.AvailableEventsFragment;
import com.dalvinor.nornevio.ui.main.HistoryFragment;
import com.dalvinor.nornevio.ui.profile.checkerProfile.CheckerProfileFragment;

import app.tabs.TabPageFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MainPagerAdapter extends FragmentStateAdapter {

    public final Lazy<AvailableEventsFragment> availableEvents;

    public final Lazy<CheckerProfileFragment> checkerProfile;

    public final Lazy<HistoryFragment> history;

    public MainPagerAdapter(FragmentActivity fa) {
        super(fa);
        Intrinsics.checkNotNullParameter(fa, "fa");
        // The positions given to restoredOr must match the ones createFragment maps, or a restored
        // page would be served for the wrong tab.
        this.availableEvents = LazyKt.lazy(() -> (AvailableEventsFragment) restoredOr(fa, 0, TabPageFactory.availableEventsTab));
        this.history = LazyKt.lazy(() -> (HistoryFragment) restoredOr(fa, 1, TabPageFactory.historyTab));
        this.checkerProfile = LazyKt.lazy(() -> (CheckerProfileFragment) restoredOr(fa, 2, LazyFactory.Companion.getFACTORY_0()));
    }

    /**
     * A recreated activity shows the pages that the pager restored, so those are the ones the tabs
     * reach; a page not made yet comes from factory.
     */
    private static Object restoredOr(FragmentActivity fa, int position, Function0<?> factory) {
        Fragment page = MainTabsPagerAdapter.pageShown(fa, position);
        return page != null ? page : factory.invoke();
    }

    @Override
    public int getItemCount() {
        // Must agree with the branches in createFragment, which throw for any position outside 0
        // to 2.
        return 3;
    }

    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return availableEvents.getValue();
        }
        if (position == 1) {
            return history.getValue();
        }
        if (position == 2) {
            return checkerProfile.getValue();
        }
        throw new IllegalArgumentException("Invalid position " + position);
    }
}
