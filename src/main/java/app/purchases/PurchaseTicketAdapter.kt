/*
 * Shows a flat list that mixes date headers and purchased tickets in one RecyclerView. The caller
 * builds items, for example from toHeaderItems and toTicketItems, and assigns it. getItemViewType
 * maps each entry to 0 or 1, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder fills it. Clicks are not handled here but forwarded: ticket rows go through
 * ClickDispatcher with code 11 to clickHandler, and header rows go through PositionClickListener
 * with code 1, the holder and the item.
 */
package app.purchases

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import app.nornevio.callbacks.MultiActionCallback
import app.nornevio.main.ClickDispatcher
import app.click.PositionClickListener
import com.bumptech.glide.loadImage
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.purchases.PurchaseTicket
import com.dalvinor.nornevio.data.entities.purchases.UserPurchasedTickets
import viewbinding.ProfileCardBinding
import viewbinding.SocialLinksBinding

class PurchaseTicketAdapter(
    var headers: List<UserPurchasedTickets>,
    val clickHandler:  MultiActionCallback
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list starts empty, so it shows nothing until items is assigned, and assigning it does
     * not notify the RecyclerView by itself.
     */
    var items = emptyList<ListItem>()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // ListItem has only these two subtypes. 0 and 1 must match the cases in
        // onCreateViewHolder.
        return when (items[position]) {
            is HeaderItem -> 0
            else -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The header holder also gets this adapter, and any view type other than 0 or 1
            // throws.
            0 -> HeaderViewHolder(
                this,
                SocialLinksBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            1 -> TicketViewHolder(
                ProfileCardBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                clickHandler
            )

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            // These casts hold because the holder class was picked from the same entry's type in
            // getItemViewType.
            bindHeaderItem(holder, position, items[position] as HeaderItem)
        } else if (holder is TicketViewHolder) {
            bindTicketItem(holder, items[position] as TicketItem)
        }
    }

    private fun bindTicketItem(holder: TicketViewHolder, item: TicketItem) {
        holder.binding.tvTicketTitle.text = item.ticket.eventTitleName
        holder.binding.tvTicketDescription.text = item.ticket.eventDescriptionName
        val eventImage = holder.binding.eventImage
        eventImage.loadImage(
            item.ticket.eventImage,
            AppCompatResources.getDrawable(eventImage.context, R.drawable.ic_placeholder_smile),
            0f,
            Color.BLACK
        )
        // The listener is set on every bind, so a recycled row reports the ticket it now shows.
        holder.binding.root.setOnClickListener(ClickDispatcher(11, holder.clickHandler, item))
    }

    private fun bindHeaderItem(holder: HeaderViewHolder, position: Int, item: HeaderItem) {
        holder.binding.tvTitle.text = item.date
        // Expanded headers show the button turned 180 degrees, and collapsed ones show it at 0.
        holder.binding.btnShowMore.rotation = if (item.isExpanded) 180f else 0f

        holder.binding.headerContainer.setOnClickListener(PositionClickListener(holder, position, 1, item))
    }

    companion object {
        @JvmStatic
        fun toHeaderItems(headers: List<UserPurchasedTickets>): ArrayList<ListItem> {
            // Each header starts collapsed. The list is presized and keeps input order, and empty
            // input gives an empty list.
            return headers.mapTo(ArrayList<ListItem>(headers.size)) { header ->
                HeaderItem(header.getDate, header.id, false)
            }
        }

        @JvmStatic
        fun toTicketItems(tickets: List<PurchaseTicket>): ArrayList<ListItem> {
            return tickets.mapTo(ArrayList<ListItem>(tickets.size)) { ticket ->
                app.purchases.TicketItem(ticket)
            }
        }
    }
}
