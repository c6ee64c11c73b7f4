package velviDor

import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import com.dalvinor.nornevio.data.entities.EventEntity
import com.dalvinor.nornevio.ui.main.more.stats.StatsFragment

/**
 * Picks an event from a spinner whose rows match [events] by position. Kind 1: the stats screen
 * keeps the event and loads its figures for the chosen range.
 */
class SpinnerItemSelectedListener(
    private val fragment: Fragment,
    private val events: List<EventEntity>,
    private val kind: Int,
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (kind == 1) {
            val stats = fragment as StatsFragment
            stats.selectedEvent = events[position].id
            stats.loadSelectedRange()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
