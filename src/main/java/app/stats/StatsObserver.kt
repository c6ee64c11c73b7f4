/*
 * Routes one Resource stream to one of three UI handlers, chosen by an integer variant: 0 fills
 * the event spinner, 1 shows sales, and any other value shows frees. Each handler reacts to
 * Loading, Success and Error states. It does this by toggling the fragment's loading controller,
 * inline progress bar, empty-results text and list. Once the events handler has data, it installs
 * a spinner selection listener, calls loadSelectedRange and attaches a tab listener. Error
 * messages offer a retry: loadStats for events, and loadSelectedRange for sales and frees.
 */
package app.stats

import velviDor.SpinnerItemSelectedListener
import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import app.ui.adapters.FreesAdapter
import app.ui.adapters.SalesAdapter
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.EventEntity
import com.dalvinor.nornevio.data.entities.FreesEntity
import com.dalvinor.nornevio.data.entities.SalesEntity
import com.dalvinor.nornevio.ui.main.more.stats.StatsFragment
import tabs.TabSelectedListener

internal class StatsObserver(
    val fragment: StatsFragment,
    private val variant: Int,
) : Observer<Resource<*>> {
    /**
     * Any variant other than 0 or 1, such as 2 or -1, falls through to the frees handler; .let {}
     * turns the when expression into Unit.
     */
    override fun onChanged(value: Resource<*>): Unit = when (variant) {
        0    -> onObservedEvents(value)
        1    -> onObservedSales(value)
        else -> onObservedFrees(value)
    }.let {}
}

// ------------------------------------------------------------------
// Variant 0 – events resource
// ------------------------------------------------------------------
@Suppress("unchecked_cast")
private fun StatsObserver.onObservedEvents(value: Resource<*>): Unit {
    // A value that is not Loading, Success or Error leaves the UI unchanged.
    when {
        value is Resource.Loading ->
            fragment.loadingController?.setLoading(true)

        value is Resource.Success -> {
            // Success must carry non-null data; the list's element type is not checked at this
            // cast.
            val events = value.data!! as List<EventEntity>
            if (events.isNotEmpty()) {
                // The listener gets the same list that the labels are built from, so spinner
                // positions match events by index.
                fragment.binding.spinnerEvent.onItemSelectedListener = SpinnerItemSelectedListener(fragment, events, 1)
                // Example: name "gala" with place "Hall" gives "GALA - Hall". Name "gala" with an
                // empty place gives "GALA". A null name with place "Hall" gives " - Hall". Neither
                // gives "".
                val names = events.map { event ->
                    val hasPlace = event.place?.name?.isNotEmpty() == true
                    when {
                        hasPlace    -> "${event.name?.uppercase() ?: ""} - ${event.place?.name ?: ""}"
                        event.name  != null -> event.name!!.uppercase()
                        else        -> ""
                    }
                }
                // The selected view and the drop-down rows use separate layouts.
                val adapter = ArrayAdapter(fragment.requireContext(), R.layout.spinner_item_selected, names)
                adapter.setDropDownViewResource(R.layout.spinner_item_option)
                fragment.binding.spinnerEvent.setAdapter(adapter)
                fragment.loadSelectedRange()
                fragment.loadingController?.setLoading(false)
                // Old tab listeners are cleared first, so repeated Success deliveries do not stack
                // duplicate listeners.
                fragment.binding.tabLayout.clearOnTabSelectedListeners()
                fragment.binding.tabLayout.addOnTabSelectedListener(TabSelectedListener(fragment, 2))
            } else {
                // An empty event list shows a message whose action reruns loadStats.
                fragment.loadingController?.showMessage(fragment.getString(R.string.empty_sections_home), fragment::loadStats)
            }
        }

        value is Resource.Error -> {
            // Error must carry a non-null errorType; its message is built with the fragment's
            // context, and the retry action reruns loadStats.
            fragment.loadingController?.showMessage(value.errorType!!.toMessage(fragment.requireContext()), fragment::loadStats)
        }
    }
}

// ------------------------------------------------------------------
// Variant 1 – sales resource
// ------------------------------------------------------------------
private fun StatsObserver.onObservedSales(value: Resource<*>): Unit {
    when {
        value is Resource.Loading -> {
            // The shared loading overlay is turned off here; the inline progress bar shows loading
            // instead, with the list and the empty text hidden.
            fragment.loadingController?.setLoading(false)
            fragment.binding.progress.visibility = View.VISIBLE
            fragment.binding.tvEmptyResults.visibility = View.GONE
            fragment.binding.recyclerView.visibility = View.GONE
        }

        value is Resource.Success -> {
            val salesEntity = value.data!! as SalesEntity
            // A null sales list is treated the same as an empty one.
            val isEmpty = salesEntity.sales.isNullOrEmpty()
            if (isEmpty) {
                fragment.binding.tvEmptyResults.visibility = View.VISIBLE
                fragment.binding.recyclerView.visibility   = View.GONE
                // App bar dragging is disabled when there are no rows and enabled when the list
                // has data.
                fragment.disableAppBarDrag(fragment.binding.appBar)
            } else {
                fragment.binding.tvEmptyResults.visibility = View.GONE
                fragment.binding.recyclerView.visibility   = View.VISIBLE
                // A new SalesAdapter is set on each Success, replacing the previous adapter.
                fragment.binding.recyclerView.setAdapter(SalesAdapter(salesEntity))
                fragment.enableAppBarDrag(fragment.binding.appBar)
            }
            // The progress bar is hidden in both branches.
            fragment.binding.progress.visibility = View.GONE
        }

        value is Resource.Error -> {
            // The retry reruns loadSelectedRange rather than loadStats.
            fragment.loadingController?.showMessage(value.errorType!!.toMessage(fragment.requireContext()), fragment::loadSelectedRange)
            fragment.binding.progress.visibility = View.GONE
            // The recycler view's visibility is left as it was before the error.
            fragment.binding.tvEmptyResults.visibility = View.GONE
        }
    }
}

// ------------------------------------------------------------------
// Variant 2 – frees resource
// ------------------------------------------------------------------
private fun StatsObserver.onObservedFrees(value: Resource<*>): Unit {
    // This handler follows the same flow as the sales handler, but reads orders from FreesEntity
    // and uses FreesAdapter.
    when {
        value is Resource.Loading -> {
            fragment.loadingController?.setLoading(false)
            fragment.binding.progress.visibility = View.VISIBLE
            fragment.binding.tvEmptyResults.visibility = View.GONE
            fragment.binding.recyclerView.visibility = View.GONE
        }

        value is Resource.Success -> {
            val freesEntity = value.data!! as FreesEntity
            // Null or empty orders both show the empty-results text.
            val isEmpty = freesEntity.orders.isNullOrEmpty()
            if (isEmpty) {
                fragment.binding.tvEmptyResults.visibility = View.VISIBLE
                fragment.binding.recyclerView.visibility   = View.GONE
                fragment.disableAppBarDrag(fragment.binding.appBar)
            } else {
                fragment.binding.tvEmptyResults.visibility = View.GONE
                fragment.binding.recyclerView.visibility   = View.VISIBLE
                fragment.binding.recyclerView.setAdapter(FreesAdapter(freesEntity))
                fragment.enableAppBarDrag(fragment.binding.appBar)
            }
            fragment.binding.progress.visibility = View.GONE
        }

        value is Resource.Error -> {
            // The retry reruns loadSelectedRange; the recycler view's visibility is left
            // unchanged.
            fragment.loadingController?.showMessage(value.errorType!!.toMessage(fragment.requireContext()), fragment::loadSelectedRange)
            fragment.binding.progress.visibility = View.GONE
            fragment.binding.tvEmptyResults.visibility = View.GONE
        }
    }
}
