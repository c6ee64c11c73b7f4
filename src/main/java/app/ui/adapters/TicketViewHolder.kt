/*
 * Binds a ticket group row showing the name, a unit count and a quantity selector whose value
 * lives in the row's tag. Each selector change updates the tag, passes the position and value to
 * the callback, and recomputes the unit text against the adapter's selection counts.
 */
package app.ui.adapters

import android.graphics.Color
import androidx.core.text.HtmlCompat
import app.belnonia.holders.BaseViewHolder
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.ShortOrderTicketEntity
import com.dalvinor.nornevio.databinding.TicketRowBinding
import app.util.ViewUtils

class TicketViewHolder(
    val parentAdapter: SentTicketsAdapter,
    val binding: TicketRowBinding,
    val listener: CallbackDispatcher
) : BaseViewHolder<Any>(binding.root) {

    override fun bind(item: Any) {
        item as List<ShortOrderTicketEntity>
        binding.firstView.text = item.firstOrNull()?.ticket?.name
        updateUnits(item)
        binding.thirdView.apply {
            listener = null
            // The tag must already hold an Int, or this cast throws.
            quantity = itemView.tag as Int
            listener = { selected ->
                itemView.tag = selected
                this@TicketViewHolder.listener(adapterPosition, selected)
                updateUnits(item)
            }
        }
    }

    fun updateUnits(item: List<ShortOrderTicketEntity>) {
        val selections = item.size
        // A missing selection count is treated as zero, and the key is taken from the adapter's
        // sorted keys at this row's position.
        val entry = parentAdapter.selectionCounts[parentAdapter.sortedKeys[adapterPosition]] ?: 0
        // units already taken by the selected quantity across all headers
        val totalUsed = entry * (parentAdapter.headers?.size ?: 0)
        // For example, 5 units with a count of 2 and 3 headers gives 5 - 6 = -1, so the text turns
        // red and gains the insufficient-balance line.
        val unsold = selections - totalUsed
        var unsoldString = "<b>${item.size}</b> " + itemView.context.resources
            .getQuantityString(R.plurals.format_d_units, item.size)
        if(unsold < 0) {
            unsoldString += "<br>" + binding.root.context.getString(R.string.insufficient_balance)
        }
        binding.tvUnits.apply {
            text = HtmlCompat.fromHtml(
                unsoldString,
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            setTextColor(if (unsold < 0) Color.RED else Color.BLACK)
        }
        ViewUtils.show(binding.tvUnits)
    }



}
