/*
 * Lists an event's sales in a RecyclerView. Position 0 is a header bound with the whole
 * SalesEntity, and each later position shows one sale from the entity's list. The header's views
 * are wrapped in a SocialLinksBinding for SalesViewHolder, and sale rows use the private
 * SaleHolder. Rows are shifted by one against the list, so position 3 shows rows[2].
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.news.ViewHolderFactory
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.Sale
import com.dalvinor.nornevio.data.entities.SalesEntity
import viewbinding.SocialLinksBinding

/** An event's paid sales: the totals first, then one row per sale. */
class SalesAdapter(private val sales: SalesEntity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null sales list is read as empty, so the adapter then shows only the header.
     */
    private val rows: List<Sale> = sales.sales.orEmpty()

    /**
     * The extra item is the header, so two sales give a count of 3.
     */
    override fun getItemCount(): Int = rows.size + 1

    override fun getItemViewType(position: Int): Int = if (position == 0) HEADER else ROW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == HEADER) {
            val root = inflater.inflate(R.layout.item_sales_header, parent, false) as ConstraintLayout
            val amount = root.findViewById<TextView>(R.id.tvAmount)
            val tickets = root.findViewById<TextView>(R.id.tvTickets)
            return SalesViewHolder(SocialLinksBinding(root, root, amount, tickets, null, root, HEADER_VARIANT))
        }
        return SaleHolder(inflater.inflate(R.layout.item_sale, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only position 0 gets a SalesViewHolder, so any other holder is a SaleHolder and position
        // - 1 indexes rows.
        if (holder is SalesViewHolder) holder.bind(sales) else (holder as SaleHolder).bind(rows[position - 1])
    }

    private class SaleHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val buyer = view.requireViewById<TextView>(R.id.tvBuyer)
        private val detail = view.requireViewById<TextView>(R.id.tvDetail)

        fun bind(sale: Sale) {
            // Falls back from the name to the email, then to empty text.
            buyer.text = sale.buyerName ?: sale.buyerEmail ?: ""
            // A missing ticket count shows as 0.
            detail.text = "${sale.ticketCount ?: 0} × ${ViewHolderFactory.formatPriceWhole(sale.amount)}"
        }
    }

    private companion object {
        const val HEADER = 0
        const val ROW = 1
        const val HEADER_VARIANT = 0
    }
}
