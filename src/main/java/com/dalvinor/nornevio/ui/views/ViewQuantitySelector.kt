/*
 * A counter that attaches an inflated QuantitySelectorBinding and wires the increase and decrease
 * buttons to QuantityClickListener with codes 0 and 1.
 */
package com.dalvinor.nornevio.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import viewbinding.QuantitySelectorBinding

class ViewQuantitySelector(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private val binding = QuantitySelectorBinding.inflate(LayoutInflater.from(context))
    var listener: ((Int) -> Any?)? = null
    var quantityMax: Int = Int.MAX_VALUE
    var quantity = 0
        set(value) {
            binding.quantityText.text = "$value"
            // The label updates and listener runs before the field is assigned, so reading
            // quantity inside listener still returns the old value.
            listener?.invoke(value)
            field = value
        }

    init {
        addView(binding.root)

        binding.increaseButton.setOnClickListener(QuantityClickListener(this, 0))
        binding.decreaseButton.setOnClickListener(QuantityClickListener(this, 1))
    }

}
