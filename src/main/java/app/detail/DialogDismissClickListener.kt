/*
 * A click listener that dismisses whatever dialog the shared reference holds when clicked, and
 * does nothing while the reference is empty.
 */
package app.detail

import android.view.View

import androidx.fragment.app.DialogFragment
import kotlin.jvm.internal.Ref

internal class DialogDismissClickListener(
    private val index: Int,
    private val dialogRef: Ref.ObjectRef<out DialogFragment?>
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialogRef.element?.dismiss()
    }
}
