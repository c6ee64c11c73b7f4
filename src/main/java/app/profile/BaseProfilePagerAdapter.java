/*
 * Abstract base that lets profile pager adapters be built either from a fragment manager and
 * lifecycle or with no arguments.
 */
package app.profile;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public abstract class BaseProfilePagerAdapter extends FragmentStateAdapter {
    protected BaseProfilePagerAdapter() {
        super((Fragment) null);
    }

    protected BaseProfilePagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }
}
