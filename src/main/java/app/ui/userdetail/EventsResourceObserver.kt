/*
 * Observes Resource updates for EventsSellerFragment, and kind chooses the role. Kind 0 updates
 * the attend flag of one event already in the list. Any other kind drives the whole list, showing
 * loading, the events, an empty message or an error with a refresh action. The RecyclerView is set
 * up and given its adapter on the first non-empty success, and later successes only swap the
 * adapter's items. equals and hashCode go through a function reference to the fragment method that
 * the kind maps to, so two observers for the same fragment and kind compare equal.
 */
package app.ui.userdetail

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapters.CallbackDispatcher
import app.ui.adapters.EventIdMatcher
import app.ui.adapters.ItemListAdapter as EventsSimpleAdapter
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.EventEntity
import com.dalvinor.nornevio.ui.userDetail.EventsSellerFragment
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import proto.RecyclerViewSetup
import app.util.ViewUtils

class EventsResourceObserver(
    private val fragment: EventsSellerFragment,
    private val kind: Int
) : Observer<Resource<*>>, FunctionAdapter {

    private fun dispatchResource(resource: Resource<*>) {
        when (kind) {
            // Updates the attend state of the matching event in the list
            0 -> {
                // Loading carries no event to apply, so it is skipped; an Error updates the row as
                // well as a Success does, whenever its data is an EventEntity.
                if (resource is Resource.Loading) return
                val adapter = fragment.binding?.recycler?.adapter as? EventsSimpleAdapter ?: return
                val changed = resource.data as? EventEntity ?: return
                val items = adapter.items
                // Finds the listed event that matches the changed one; -1 means it is not shown,
                // so nothing is updated.
                val position = ViewUtils.findIndex(items, EventIdMatcher(changed, 1))
                if (position != -1) {
                    (items[position] as EventEntity).attend = changed.attend
                    adapter.notifyItemChanged(position)
                }
            }
            else -> {
                when (resource) {
                    is Resource.Loading -> fragment.stateView?.hideShowLoading(true)
                    is Resource.Success -> {
                        val events = resource.data as List<EventEntity>
                        if (events.isNotEmpty()) {
                            fragment.stateView?.hideShowLoading(false)
                            val rv = fragment.binding!!.recycler
                            // Setup runs only once, because a null adapter marks the first
                            // non-empty result. Setting clipToPadding to false lets rows scroll
                            // through the top and bottom padding.
                            if (rv.adapter == null) {
                                val padding = fragment.requireContext().resources
                                    .getDimensionPixelOffset(R.dimen.size_small_3)
                                rv.setPadding(rv.paddingLeft, padding, rv.paddingRight, padding)
                                rv.clipToPadding = false
                                rv.layoutManager = LinearLayoutManager(fragment.context)
                                RecyclerViewSetup.addItemSpacing(rv, R.dimen.margin_app_small, R.dimen.size_small_3)
                                rv.adapter = EventsSimpleAdapter(events, EventClickHandler(fragment, 0), EventClickHandler(fragment, 1), CallbackDispatcher(fragment, 18))
                            } else {
                                val adapter = rv.adapter as EventsSimpleAdapter
                                // Replaces the list wholesale, so every row rebinds.
                                adapter.items = events
                                adapter.notifyDataSetChanged()
                            }
                        } else {
                            // An empty list shows a message with no retry action instead of the
                            // recycler.
                            fragment.stateView?.showMessage(fragment.requireContext().getString(R.string.empty_recent_events), null)
                        }
                    }
                    is Resource.Error -> {
                        // Errors are dropped when the state view is null; errorType!! throws when
                        // the error has no type.
                        fragment.stateView?.let { stateView ->
                            val msg = resource.errorType!!.toMessage(fragment.requireContext())
                            stateView.showMessage(msg, ProfileRefreshAction(fragment, 1))
                        }
                    }
                }
            }
        }
    }

    override fun onChanged(value: Resource<*>) {
        dispatchResource(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        return other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    /**
     * Kind 0 maps to onObservedAttendEvent and other kinds map to onObservedEvents, bound to this
     * fragment.
     */
    override fun getFunctionDelegate(): Function<*> = when (kind) {
            0 -> FunctionReferenceImpl(
                1,
                fragment,
                EventsSellerFragment::class.java,
                "onObservedAttendEvent",
                "onObservedAttendEvent(Lcom/dalvinor/nornevio/data/Resource;)V",
                0
            )
            else -> FunctionReferenceImpl(
                1,
                fragment,
                EventsSellerFragment::class.java,
                "onObservedEvents",
                "onObservedEvents(Lcom/dalvinor/nornevio/data/Resource;)V",
                0
            )
        }
}
