package app.focus

import com.google.android.material.textfield.TextInputLayout

/**
 * The clear-text end icon of a [TextInputLayout], as [FocusChangeListener] kind 0 drives it: the
 * icon shows while the field has the focus and some text.
 */
class ChildCommentViewHolder(private val layout: TextInputLayout) {

    /** Whether the clear icon should show now. */
    fun current(): Boolean {
        val editText = layout.editText ?: return false
        return editText.hasFocus() && !editText.text.isNullOrEmpty()
    }

    /** Shows or hides the clear icon. */
    fun refresh(visible: Boolean) {
        layout.isEndIconVisible = visible
    }
}
