package com.dalvinor.nornevio.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.CallbackDispatcher
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.ArtistEventEntity
import com.dalvinor.nornevio.data.entities.EventEntity

/**
 * An artist's events: the app's events they play (EventEntity rows open the event) and the ones
 * on their own page (ArtistEventEntity rows, whose more button deletes them when [onDeleteEvent]
 * is given).
 */
class ArtistEventsAdapter(
    var items: ArrayList<Any>,
    private val onShowEvent: (EventEntity) -> Unit,
    private val onDeleteEvent: ((ArtistEventEntity) -> Unit)?,
    private val onEditEvent: (EventEntity) -> Unit,
    private val onCarLogo: CallbackDispatcher,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_artist_event, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        val title = view.findViewById<TextView>(R.id.tvTitle)!!
        val date = view.findViewById<TextView>(R.id.tvDate)!!
        val more = view.findViewById<View>(R.id.ivMore)!!
        when (val item = items[position]) {
            is EventEntity -> {
                title.text = item.name
                date.text = item.dateStart
                view.setOnClickListener { onShowEvent(item) }
                more.isVisible = false
            }
            is ArtistEventEntity -> {
                title.text = item.name
                date.text = item.date
                view.setOnClickListener(null)
                more.isVisible = onDeleteEvent != null
                more.setOnClickListener { onDeleteEvent?.invoke(item) }
            }
        }
    }
}
