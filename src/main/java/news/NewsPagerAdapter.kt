package news

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalvinor.nornevio.ui.main.news.CalendarEventsListFragment
import com.dalvinor.nornevio.ui.main.news.NewsListFragment

/** The two tabs of NewsFragment: the news list first, then the calendar of events. */
class NewsPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) NewsListFragment() else CalendarEventsListFragment()
}
