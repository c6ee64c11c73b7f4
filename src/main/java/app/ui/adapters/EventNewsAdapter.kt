/*
 * Shows a fixed mixed list, turning NetworkEvent elements into event rows and every other element
 * into a news row. getItemViewType picks the view type from the element class, and
 * onCreateViewHolder maps that type to a holder class. onBindViewHolder then checks the holder
 * class to decide the cast: events go through asDomainModel before binding, and everything else is
 * cast to NewsEntity. Both holders receive the adapter itself.
 */
package app.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.functions.Function1
import com.dalvinor.nornevio.data.asDomainModel
import com.dalvinor.nornevio.data.entities.NewsEntity
import com.dalvinor.nornevio.data.remote.NetworkEvent

class EventNewsAdapter(
    val items: List<Any>,
    val onItemClick: (Any?) -> Any?,
    val onItemAction: (Any?) -> Any?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int {
        return items.count()
    }

    override fun getItemViewType(position: Int): Int {
        // Any element that is not a NetworkEvent must be a NewsEntity, or the cast in
        // onBindViewHolder fails.
        return if (items[position] is NetworkEvent) VIEW_TYPE_EVENT else VIEW_TYPE_NEWS
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EventNewsSearchViewHolder) {
            val event = (items[position] as NetworkEvent).asDomainModel()
            holder.bindEventSearch(event)
        } else if (holder is EventNewsItemViewHolder) {
            val news = items[position] as NewsEntity
            holder.bindNews(news)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any unknown view type falls back to the event holder, though getItemViewType only
        // returns 1 or 2.
        return when (viewType) {
            VIEW_TYPE_EVENT -> return EventNewsSearchViewHolder(this, parent)
            VIEW_TYPE_NEWS -> return EventNewsItemViewHolder(this, parent)
            else -> EventNewsSearchViewHolder(this, parent)
        }
    }

    companion object {
        const val VIEW_TYPE_EVENT = 1
        const val VIEW_TYPE_NEWS = 2
    }

}
