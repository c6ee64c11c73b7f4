package app.click

import android.view.View
import app.purchases.HeaderItem
import app.purchases.HeaderViewHolder
import app.purchases.PurchaseTicketAdapter

/**
 * A purchases header row's click: kind 1 expands or collapses the month at [position], inserting
 * that month's tickets right after the header or taking them out again.
 */
class PositionClickListener(
    private val holder: HeaderViewHolder,
    private val position: Int,
    private val kind: Int,
    private val item: HeaderItem
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (kind != 1) return
        val adapter: PurchaseTicketAdapter = holder.listener
        val tickets = adapter.headers.firstOrNull { it.id == item.id }?.events.orEmpty()
        val items = adapter.items.toMutableList()
        items[position] = HeaderItem.copy(item, !item.isExpanded)
        if (item.isExpanded) {
            repeat(tickets.size) { items.removeAt(position + 1) }
            adapter.items = items
            adapter.notifyItemChanged(position)
            adapter.notifyItemRangeRemoved(position + 1, tickets.size)
        } else {
            items.addAll(position + 1, PurchaseTicketAdapter.toTicketItems(tickets))
            adapter.items = items
            adapter.notifyItemChanged(position)
            adapter.notifyItemRangeInserted(position + 1, tickets.size)
        }
        // Rows after this one moved, so they are rebound to keep their listeners' positions right.
        adapter.notifyItemRangeChanged(position + 1, items.size - position - 1)
    }
}
