/*
 * Renders a home feed whose elements must be HomeAdapterItem values: EventsState, HeaderInfo or
 * NewsState. The events of all EventsState entries are merged into one flat list and shown in a
 * horizontal nested EventListAdapter. That adapter is built in onCreateViewHolder and kept in
 * eventsAdapter, so later binds can resubmit the list. Headers bind through ShowMoreViewHolder and
 * news through NewsViewHolder. The constructor's handlers are passed into these holders and the
 * nested adapter when they are created.
 */
package app.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nornevio.main.EventClickHandler
import app.callbacks.BiCallback
import kotlin.jvm.functions.Function1
import app.models.SectionItem
import app.news.NewsViewHolder
import app.news.ShowMoreViewHolder

class HomeAdapter(
    var items: List<Any>,
    onEventClick: EventClickHandler,
    onEventAttend: EventClickHandler,
    onAssistClick: CallbackDispatcher,
    onHeaderClick: EventClickHandler,
    onNewsClick: EventClickHandler,
    onNewsLike: EventClickHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until the first events row is created; each new events holder replaces it, so
     * binds update only the most recently created nested adapter.
     */
    var eventsAdapter: EventListAdapter? = null
    val onEventClick: (Any) -> Unit = onEventClick
    val onEventAttend: (Any) -> Unit = onEventAttend
    val onAssistClick: BiCallback = onAssistClick
    val onHeaderClick: (Any) -> Unit = onHeaderClick
    val onNewsClick: (Any) -> Unit = onNewsClick
    val onNewsLike: (Any) -> Unit = onNewsLike

    /**
     * Returns a new list each call, keeping the EventsState entries in their order in items.
     */
    fun getEventItems(): ArrayList<Any> {
        return items.filterTo(ArrayList()) { it is EventsState }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Every element must be a HomeAdapterItem, or this cast throws.
        return when (items[position] as HomeAdapterItem) {
            is EventsState -> VIEW_EVENTS
            is HeaderInfo -> VIEW_HEADER
            is NewsState -> VIEW_NEWS
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ShowMoreViewHolder) {
            val header = items[position] as HeaderInfo
            // A null hasNews is treated as false.
            holder.bindItem(SectionItem(header.headers, header.hasNews == true))
        } else if (holder is NewsViewHolder) {
            val newsInfo = items[position] as NewsState
            holder.bindNews(newsInfo.news)
        } else if (holder is LinearViewHolder) {
            // Each bind resubmits the combined events of every EventsState entry, not only the one
            // at this position.
            eventsAdapter?.submitList(flattenEvents(getEventItems()))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_EVENTS -> {
                val binding = LinearViewHolder.inflate(parent)
                val eventItems = getEventItems()
                val onAssist = onAssistClick
                val onClick = onEventClick
                val onAttend = onEventAttend
                val adapter = EventListAdapter(onClick, onAttend, onAssist, true)
                binding.recyclerView.apply {
                    setHasFixedSize(true)
                    layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    this.adapter = adapter
                }
                // The list is also submitted at creation, so the nested adapter has content before
                // the first bind.
                adapter.submitList(flattenEvents(eventItems))
                eventsAdapter = adapter
                LinearViewHolder(binding.root)
            }
            VIEW_HEADER -> {
                val binding = ShowMoreViewHolder.inflate(parent)
                ShowMoreViewHolder(binding, onHeaderClick)
            }
            VIEW_NEWS-> {
                NewsViewHolder.createNewsHolder(parent, false, onNewsClick, onNewsLike, true)
            }
            else -> {
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    companion object {
        const val VIEW_EVENTS = 0
        const val VIEW_HEADER = 1
        const val VIEW_NEWS = 2

        fun flattenEvents(items: ArrayList<Any>): ArrayList<Any> {
            // Concatenates the events in order; for example, two EventsState with 2 and 3 events
            // give 5 elements. Any element that is not an EventsState fails the cast, so callers
            // filter first as getEventItems does.
            return items.flatMapTo(ArrayList()) { (it as EventsState).events as List<Any> }
        }
    }
}
