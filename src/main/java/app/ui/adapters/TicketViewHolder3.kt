/*
 * Renders one ticket row for an event: title, whole-number price and description, plus either a
 * sold-out label or a quantity selector set up from the ticket's limits. The current cart quantity
 * is read from the row view's tag, so the tag must hold an Int before binding.
 * updateMaxByOrderState shows a warning when that quantity passes the order maximum or the stock.
 */
package app.ui.adapters

import android.view.View
import android.widget.TextView
import app.util.hide
import app.util.show
import app.belnonia.holders.BaseViewHolder
import app.news.ViewHolderFactory
import app.ui.widgets.SpanishFormatSymbols
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.EventEntity
import com.dalvinor.nornevio.data.entities.TicketEntity
import com.dalvinor.nornevio.ui.views.ViewQuantitySelectorRounded

class TicketViewHolder3(
    view: View,
    @JvmField
    var event: EventEntity,
    val listener: CallbackDispatcher
) : BaseViewHolder<Any>(view){

    companion object{
        const val DEFAULT_QTY = 0
    }

    private val titleView: TextView = itemView.findViewById(R.id.tvTitle)!!
    private val descriptionView: TextView = itemView.findViewById(R.id.tvDescription)!!
    private val priceView: TextView = itemView.findViewById(R.id.tvPrice)!!
    private val quantitySelector: ViewQuantitySelectorRounded = itemView.findViewById(R.id.viewQuantitySelector)!!
    private val soldOutView: TextView = itemView.findViewById(R.id.tvSoldOut)!!
    private val maxByOrderView: TextView = itemView.findViewById(R.id.tvMaxByOrder)!!

    override fun bind(data: Any) {
        // Any data other than a TicketEntity makes this cast throw.
        bindTicket(data as TicketEntity)
    }

    /* Funciones de enlace con las vistas */
    fun bindTicket(item: TicketEntity) {
        titleView.text = item.name
        val symbols = SpanishFormatSymbols.spanishSymbols
        priceView.text = ViewHolderFactory.formatPriceWhole(item.price)

        /* Auxiliar para indicar cuando ya no quedan entradas */
        val isSoldOut = event.soldOut == true || item.soldOut == true || (item.stock == null || item.stock!! <= 0)
        if (isSoldOut) {
            // Clears the price set above, so sold-out rows show no price.
            priceView.text = ""
            soldOutView.visibility = View.VISIBLE
            quantitySelector.visibility = View.GONE
            maxByOrderView.hide()
        }else{
            maxByOrderView.setTextColor(0xFFFF0000.toInt()) // rojo
            soldOutView.visibility = View.GONE
            quantitySelector.visibility = View.VISIBLE
            quantitySelector.listener = null

            /* la vista del ticket obtiene un tag con la cantidad del ticket en el carro */
            val cartQty = itemView.tag as Int
            quantitySelector.quantity = cartQty

            // Configurar los parametros de si cantidad
            quantitySelector.minValue = item.minByOrder ?: 0
            quantitySelector.default = item.defaultQty ?: DEFAULT_QTY
            // A null or zero interval falls back to a step of 1.
            val step = item.interval?.takeIf { it != 0 } ?: 1
            quantitySelector.interval = step

            quantitySelector.listener = MultiLambda(1, this, item)

            updateMaxByOrderState(item, quantitySelector.quantity)
        }
        descriptionView.text = item.description
    }

    /**
     * The order maximum is checked before stock, and only a quantity strictly above a limit shows
     * a warning: with maxByOrder 4 and stock 2, quantity 5 shows max_by_order, 3 shows no_stock,
     * and 2 hides the view.
     */
    fun updateMaxByOrderState(ticketEntity: TicketEntity, quantity: Int){
        if(ticketEntity.maxByOrder != null && quantity > ticketEntity.maxByOrder!!){
            maxByOrderView.show()
            maxByOrderView.text = itemView.context.getString(R.string.max_by_order, ticketEntity.maxByOrder)
        }else if(ticketEntity.stock != null && quantity > ticketEntity.stock!!){
            maxByOrderView.show()
            maxByOrderView.text = itemView.context.getString(R.string.no_stock)
        }else{
            maxByOrderView.hide()
        }
    }
}
