package app.focus

import com.google.android.material.textfield.TextInputLayout

/**
 * The drop-down end icon of a [TextInputLayout], as [FocusChangeListener] kind 1 drives it: it
 * follows the field's focus, and the menu closes when the focus goes.
 */
class FollowViewModel(private val layout: TextInputLayout) {

    /** Whether the field has the focus. */
    var isFocused = false

    /** Whether the menu was changed while open and must be shown anew. */
    var pendingClear = false

    private var expanded = false

    /** Marks the icon active while the field has the focus or the menu is open. */
    fun updateState() {
        layout.setEndIconActivated(isFocused || expanded)
    }

    /** Records whether the menu is open and shows it on the icon. */
    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        layout.isEndIconCheckable = true
        updateState()
    }
}
