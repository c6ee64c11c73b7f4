package app.detail

import android.view.View

import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import kotlin.jvm.internal.Ref

internal class DialogDismissClickListener(
    private val index: Int,
    private val dialogRef: Ref.ObjectRef<AppBottomSheetDialog?>
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The click does nothing when the dialog reference is still null.
        dialogRef.element?.dismiss()
    }
}
