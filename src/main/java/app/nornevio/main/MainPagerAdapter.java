package app.nornevio.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dalvinor.nornevio.ui.main.AvailableEventsFragment;
import com.dalvinor.nornevio.ui.main.HistoryFragment;
import com.dalvinor.nornevio.ui.profile.checkerProfile.CheckerProfileFragment;

import app.tabs.TabPageFactory;
import text.ErrorThrower;
import util.LazyFactory;
import kotlin.Lazy;

public final class MainPagerAdapter extends FragmentStateAdapter {

    public final Lazy<AvailableEventsFragment> availableEvents;

    public final Lazy<CheckerProfileFragment> checkerProfile;

    public final Lazy<HistoryFragment> history;

    /**
     * Each page fragment is created only when its page is first requested.
     */
    public MainPagerAdapter(FragmentActivity fa) {
        super(fa);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fa, "fa");
        this.availableEvents = LazyFactory.create(TabPageFactory.availableEventsTab);
        this.history = LazyFactory.create(TabPageFactory.historyTab);
        this.checkerProfile = LazyFactory.create(CheckerProfilePageFactory.checkerProfileTab);
    }

    @Override
    public int getItemCount() {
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
        throw new IllegalArgumentException(ErrorThrower.concat("Invalid position ", position));
    }
}
