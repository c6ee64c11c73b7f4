package refresh

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalvinor.nornevio.ui.main.news.CalendarEventsListFragment

/** Pull to refresh of a list screen. Kind 12: the calendar starts over from its first page. */
class RefreshListener(private val fragment: Fragment, private val kind: Int) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        if (kind == 12) (fragment as CalendarEventsListFragment).resetList()
    }
}
