package tabs

import androidx.fragment.app.Fragment
import com.dalvinor.nornevio.ui.main.more.stats.StatsFragment
import com.google.android.material.tabs.TabLayout

/**
 * Tab changes of a fragment's tab row. Kind 2: the stats screen reloads the picked event's range
 * for the newly selected tab (free or paid).
 */
class TabSelectedListener(private val fragment: Fragment, private val kind: Int) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        if (kind == 2) (fragment as StatsFragment).loadSelectedRange()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
