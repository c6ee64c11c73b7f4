package app.nornevio.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.tabs.TabPageFactory

/**
 * The five tabs of MainActivity, in bottom-navigation order. Each fragment is made when its page
 * is first needed and then kept, so selectTab reaches the same instance the pager shows.
 */
class MainTabsPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    val homeFragment: Fragment by lazy { TabPageFactory.homeTab() as Fragment }
    val eventsFragment: Fragment by lazy { TabPageFactory.eventsTab() as Fragment }
    val newsFragment: Fragment by lazy { TabPageFactory.newsTab() as Fragment }
    val artistsFragment: Fragment by lazy { TabPageFactory.artistsTab() as Fragment }
    val moreFragment: Fragment by lazy { TabPageFactory.moreTab() as Fragment }

    override fun getItemCount(): Int = 5

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> homeFragment
        1 -> eventsFragment
        2 -> newsFragment
        3 -> artistsFragment
        4 -> moreFragment
        else -> throw IllegalArgumentException("Invalid position $position")
    }
}
