package app.dialogs

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * The message bar of the share picker (app/observers/SelectionUpdateHandler): a Snackbar over
 * [Snackbar]'s parent view that stays until it is hidden.
 */
class MessageDialog private constructor(private val bar: Snackbar) {

    fun show() = bar.show()

    /** Hides the bar; [event] is the dismiss event (3, the manual one). */
    fun hide(event: Int) = bar.dismiss()

    companion object {
        fun create(view: View, text: CharSequence) = MessageDialog(Snackbar.make(view, text, Snackbar.LENGTH_INDEFINITE))
    }
}
