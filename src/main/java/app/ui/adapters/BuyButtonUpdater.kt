/*
 * Enables the event's buy button only when the event allows buying and at least one ticket
 * quantity in the cart selection is above zero; it is run as a plain function.
 */
package app.ui.adapters

import com.dalvinor.nornevio.data.entities.EventEntity

class BuyButtonUpdater(
    private val holder: EventViewHolder,
    private val event: EventEntity,
    private val ticketSelection: TicketCartAdapter,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                updateBuyButton()
            }
            else -> {
                updateBuyButton()
            }
        }
    }

    private fun updateBuyButton() {
        holder.binding.btnBuyNow.isEnabled =
            event.canBuy() && ticketSelection.quantities.values.any { q -> q > 0 }
    }
}
