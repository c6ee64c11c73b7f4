/*
 * Adds a filter to the field's edit text, after its existing filters, that drops each code point
 * that is a surrogate, an other-symbol, or two chars long. A field with no edit text is left as it
 * is.
 */
package extensions

import android.text.InputFilter
import com.google.android.material.textfield.TextInputLayout

/** Makes this field drop emoji (surrogate pairs and symbol characters) from what is typed or pasted. */
fun TextInputLayout.inputNoEmoji() {
    val editText = editText ?: return
    val noEmoji = InputFilter { source, start, end, _, _, _ ->
        val kept = StringBuilder()
        var changed = false
        var i = start
        while (i < end) {
            val codePoint = Character.codePointAt(source, i)
            val count = Character.charCount(codePoint)
            val type = Character.getType(codePoint)
            if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt() || count > 1) {
                changed = true
            } else {
                kept.appendCodePoint(codePoint)
            }
            i += count
        }
        // Returning null keeps the input as typed.
        if (changed) kept else null
    }
    editText.filters = editText.filters + noEmoji
}
