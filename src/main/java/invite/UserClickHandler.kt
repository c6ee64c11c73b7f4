/*
 * Handles a tap on a user entry. It builds a profile intent for the entity through ViewUtils and
 * starts it. When no intent comes back, it shows a cancelable bottom sheet with the unknown-error
 * message and a single confirm button.
 */
package invite

import android.os.Bundle
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import com.dalvinor.nornevio.ui.inviteFriends.InviteFriendsActivity
import app.util.ViewUtils

class UserClickHandler(
    private val activity: InviteFriendsActivity
) : (ShortUserEntity) -> Unit {
    override fun invoke(entity: ShortUserEntity) {
        val intent = ViewUtils.profileIntent(activity, entity)
        // A null intent is the only failure path here, and its sheet has no negative button and no
        // warning image.
        if (intent == null) {
            val message = ErrorType.Unknown.toMessage(activity)
            val positiveAction = InviteFriendsClickListener(activity, 9)
            val positiveText = activity.getString(R.string.confirm)
            val fragmentManager = activity.supportFragmentManager
            val dialog = AppBottomSheetDialog()
            val bundle = Bundle()
            bundle.putString("title", message)
            bundle.putString("message", null)
            bundle.putBoolean("show_warning_image", false)
            bundle.putString("positive_text", positiveText)
            bundle.putString("negative_text", null)
            dialog.arguments = bundle
            dialog.positiveListener = positiveAction
            dialog.negativeListener = null
            dialog.isCancelable = true
            dialog.show(fragmentManager, null)
            // The sheet is kept in activity.bottomSheet, replacing any earlier reference.
            activity.bottomSheet = dialog
        } else {
            activity.startActivity(intent)
        }
    }
}
