package app.nornevio.main

import com.dalvinor.nornevio.ui.main.AvailableEventsFragment
import com.dalvinor.nornevio.ui.main.HistoryFragment
import com.dalvinor.nornevio.ui.main.HomeFragment

/** Bound reference to the load method of one of the main fragments, picked by [kind]. */
class LoadDispatcher(val target: Any, val kind: Int) : () -> Unit {
    override fun invoke() {
        // Two kinds map to each list fragment; any value outside 0 to 3, including negatives,
        // reloads home.
        when (kind) {
            0, 1 -> (target as AvailableEventsFragment).loadEvents()
            2, 3 -> (target as HistoryFragment).loadHistory()
            else -> (target as HomeFragment).reloadProfile()
        }
    }
}
