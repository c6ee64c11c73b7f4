/*
 * When invoked with an artist event, opens a bottom sheet asking to confirm its deletion. Confirm
 * is routed to ClickRouter kind 16 with the fragment and that entity, and cancel dismisses the
 * sheet. The warning image is shown, and tapping outside may cancel it.
 */
package app.artistdetail

import android.view.View
import androidx.core.os.bundleOf
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.ArtistEventEntity
import app.ui.adapters.ClickRouter
import com.dalvinor.nornevio.ui.artistDetail.ArtistEventsFragment
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog

class DeleteEventDialogFunction(
    val fragment: ArtistEventsFragment
) : (ArtistEventEntity) -> Unit {

    override fun invoke(entity: ArtistEventEntity) {
        val context = fragment.requireContext()
        val title = context.getString(R.string.delete_event)
        val onConfirm = ClickRouter(16, fragment, entity)
        val confirmText = context.getString(R.string.confirm)
        val onCancel = View.OnClickListener { fragment.bottomSheetDialog?.dismiss() }
        val cancelText = context.getString(R.string.cancel)
        val childFragmentManager = fragment.childFragmentManager
        val dialog = AppBottomSheetDialog()
        val bundle = bundleOf("title" to title, "message" to null)
        bundle.putBoolean("show_warning_image", true)
        bundle.putString("positive_text", confirmText)
        bundle.putString("negative_text", cancelText)
        dialog.arguments = bundle
        dialog.positiveListener = onConfirm
        dialog.negativeListener = onCancel
        dialog.isCancelable = true
        dialog.show(childFragmentManager, null)
        // Saved after show, while the cancel listener reads this field at click time, so it
        // dismisses this sheet and not an older one.
        fragment.bottomSheetDialog = dialog
    }
}
