package app.ui.quantity

import app.ui.adapters.MultiViewHolder

/**
 * Quantity listener of a ticket row (kind 4): hands the row's position and the new quantity to the
 * row owner's two-value callback.
 */
class QuantityListener(private val holder: MultiViewHolder, private val kind: Int) : (Int) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(quantity: Int): Any? =
        (holder.owner as (Any?, Any?) -> Any?).invoke(holder.bindingAdapterPosition, quantity)
}
