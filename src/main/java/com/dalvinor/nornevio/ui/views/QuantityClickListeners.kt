package com.dalvinor.nornevio.ui.views

import android.view.View

/** The + (kind 0) and - (any other kind) buttons of [ViewQuantitySelector]: one step, kept within 0..quantityMax. */
class QuantityClickListener(private val selector: ViewQuantitySelector, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            if (selector.quantity < selector.quantityMax) selector.quantity = selector.quantity + 1
        } else if (selector.quantity > 0) {
            selector.quantity = selector.quantity - 1
        }
    }
}

/**
 * The + (kind 0) and - (any other kind) buttons of [ViewQuantitySelectorRounded]. From zero, + goes
 * to the default quantity (at least minValue); otherwise it adds interval. - takes interval away,
 * and a quantity that would fall under minValue goes back to zero. A disabled selector ignores
 * taps.
 */
class RoundedQuantityClickListener(private val selector: ViewQuantitySelectorRounded, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!selector.isEnabled) return
        val quantity = selector.quantity
        if (kind == 0) {
            selector.quantity = if (quantity == 0) maxOf(selector.default, selector.minValue, 1) else quantity + selector.interval
        } else if (quantity > 0) {
            val next = quantity - selector.interval
            selector.quantity = if (next < maxOf(selector.minValue, 1)) 0 else next
        }
    }
}
