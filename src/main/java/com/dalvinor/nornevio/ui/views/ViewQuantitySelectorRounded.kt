/*
 * A counter that attaches an inflated QuantitySelectorBinding and wires both buttons to
 * RoundedQuantityClickListener with codes 0 and 1. Zero or a disabled state greys the number, and
 * setEnabled also tints both buttons. minValue, default and interval are public settings that no
 * code here reads.
 */
package com.dalvinor.nornevio.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.dalvinor.nornevio.R
import viewbinding.QuantitySelectorBinding

class ViewQuantitySelectorRounded(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private val enabledTextColor = Color.BLACK
    private val disabledTextColor by lazy { ContextCompat.getColor(context, R.color.pastel_gray) }

    private val binding = QuantitySelectorBinding.inflate(LayoutInflater.from(context))
    var listener: ((Int) -> Any?)? = null

    var minValue = 0
    var default = 0
    var interval = 1


    /**
     * The starting 1 is not written to quantityText until the setter first runs. Each write
     * recolours the text, then calls listener before the field updates.
     */
    var quantity = 1
        set(value) {
            binding.quantityText.text = "$value"
            binding.quantityText.setTextColor(if (value != 0 && isEnabled) enabledTextColor else disabledTextColor)
            listener?.invoke(value)
            field = value
        }

    init {
        addView(binding.root)

        binding.increaseButton.setOnClickListener(RoundedQuantityClickListener(this, 0))
        binding.decreaseButton.setOnClickListener(RoundedQuantityClickListener(this, 1))
    }

    /**
     * Recolours the text with the same rule as the quantity setter, so a zero keeps the disabled
     * colour after setEnabled(true).
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        val color = if (enabled) enabledTextColor else disabledTextColor
        // The button tints follow only the enabled flag, whatever the quantity.
        binding.increaseButton.imageTintList = ColorStateList.valueOf(color)
        binding.decreaseButton.imageTintList = ColorStateList.valueOf(color)
        binding.quantityText.setTextColor(if (enabled && quantity != 0) enabledTextColor else disabledTextColor)
    }
}
