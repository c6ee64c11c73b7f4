/*
 * Binds collected items into card rows, each a CollectableEntity or a bare OrderTicketEntity, with
 * the collectable's own fields taking precedence over its ticket's. The card tap reads the
 * listener at click time, so it may be set after binding. Because holders are recycled, the "see"
 * link's visibility and click handler are reset on every bind.
 */
package tickets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.sheets.TicketClickCallback
import com.bumptech.glide.Glide
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.CollectableEntity
import com.dalvinor.nornevio.data.entities.OrderTicketEntity

/**
 * The tickets a user collected (CollectableEntity, or a plain OrderTicketEntity), one card each.
 * A tap on a card goes to [listener]; "see" on a ticket not minted yet asks [mintCallback] to mint it.
 */
class TicketAdapter(
    private val mintCallback: TicketMintCallback,
    val items: List<*>,
) : RecyclerView.Adapter<TicketAdapter.TicketHolder>() {

    private var listener: TicketClickCallback? = null

    fun setListener(listener: TicketClickCallback?) {
        this.listener = listener
    }

    class TicketHolder(view: View) : RecyclerView.ViewHolder(view) {
        val picture: ImageView = view.findViewById(R.id.ivPicture)!!
        val title: TextView = view.findViewById(R.id.tvTitle)!!
        val subtitle: TextView = view.findViewById(R.id.tvSubtitle)!!
        val date: TextView = view.findViewById(R.id.tvDate)!!
        val see: TextView = view.findViewById(R.id.tvSee)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketHolder =
        TicketHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_nft_ticket, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: TicketHolder, position: Int) {
        val item = items[position]
        val collectable = item as? CollectableEntity
        // The ticket is the collectable's orderTicket, or else the item itself. Any other item
        // type leaves both null, so the card shows empty texts.
        val ticket = collectable?.orderTicket ?: item as? OrderTicketEntity
        holder.title.text = collectable?.title ?: ticket?.ticket?.name
        holder.subtitle.text = collectable?.description ?: ticket?.fullName
        holder.date.text = ticket?.date
        val image = collectable?.imageUrl ?: ticket?.ticket?.picture
        Glide.with(holder.picture).load(image).placeholder(R.drawable.bind_placeholder).into(holder.picture)
        // The ticket passed here may be null when neither source yields one.
        holder.itemView.setOnClickListener { listener?.onTicketClick(ticket) }
        // A plain OrderTicketEntity has no collectable, so its "see" link always shows.
        if (collectable?.minted == true) {
            holder.see.visibility = View.GONE
            // Clearing the handler keeps a recycled holder from holding the previous row's ticket.
            holder.see.setOnClickListener(null)
        } else {
            holder.see.visibility = View.VISIBLE
            holder.see.setOnClickListener { mintCallback.onMintRequested(ticket) }
        }
    }
}
