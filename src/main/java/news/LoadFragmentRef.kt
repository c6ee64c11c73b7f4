package news

import androidx.fragment.app.Fragment
import com.dalvinor.nornevio.ui.main.news.CalendarEventsListFragment
import com.dalvinor.nornevio.ui.main.news.NewsListFragment

// Calls the fragment's load(); kind 0 is the calendar list, any other kind the news list.
class LoadFragmentRef(private val fragment: Fragment, val kind : Int) : () -> Unit {
    override operator fun invoke() {
        when (kind) {
            // Each cast throws ClassCastException if kind does not match the fragment's actual
            // class.
            0 ->  (fragment as CalendarEventsListFragment).resetList()
            else ->  (fragment as NewsListFragment).refreshEvents()
        }
    }
}
