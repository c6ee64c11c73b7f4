package app.nornevio.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.tabs.TabPageFactory

/**
 * The five tabs of MainActivity, in bottom-navigation order. The pager gets a new fragment each
 * time it makes a page, and selectTab reaches the one it shows, restored ones included.
 */
class MainTabsPagerAdapter(private val activity: FragmentActivity) : FragmentStateAdapter(activity) {

    /** Tabs asked for before the pager made their page; createFragment hands each one out once. */
    private val waiting = arrayOfNulls<Fragment>(5)

    val homeFragment: Fragment get() = shown(0)
    val eventsFragment: Fragment get() = shown(1)
    val newsFragment: Fragment get() = shown(2)
    val artistsFragment: Fragment get() = shown(3)
    val moreFragment: Fragment get() = shown(4)

    override fun getItemCount(): Int = 5

    override fun createFragment(position: Int): Fragment =
        (waiting[position] ?: newTab(position)).also { waiting[position] = null }

    private fun newTab(position: Int): Fragment = when (position) {
        0 -> TabPageFactory.homeTab() as Fragment
        1 -> TabPageFactory.eventsTab() as Fragment
        2 -> TabPageFactory.newsTab() as Fragment
        3 -> TabPageFactory.artistsTab() as Fragment
        4 -> TabPageFactory.moreTab() as Fragment
        else -> throw IllegalArgumentException("Invalid position $position")
    }

    /** The page the pager holds, else the one it makes next. */
    private fun shown(position: Int): Fragment =
        pageShown(activity, position) ?: waiting[position] ?: newTab(position).also { waiting[position] = it }

    companion object {
        /**
         * The page at [position] that a FragmentStateAdapter of [activity] holds, restored ones
         * included (ViewPager2 tags each page "f" and its item id, the position here), or null.
         */
        @JvmStatic
        fun pageShown(activity: FragmentActivity, position: Int): Fragment? =
            activity.supportFragmentManager.findFragmentByTag("f$position")
    }
}
