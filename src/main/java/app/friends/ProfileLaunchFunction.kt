package app.friends

import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentManager

import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import com.dalvinor.nornevio.ui.friends.FriendsAttendedActivity
import com.dalvinor.nornevio.ui.friends.FriendsListFragment

import app.detail.DialogDismissClickListener
import app.util.ViewUtils
import app.util.BundleFactory
import kotlin.jvm.internal.Ref

/**
 * receiver must be a FriendsAttendedActivity when kind is 0, otherwise a FriendsListFragment; any
 * other type fails the cast.
 */
class ProfileLaunchFunction(
    private val receiver: Any,
    val kind: Int
) : (ShortUserEntity) -> Unit {

    override fun invoke(user: ShortUserEntity) {
        showProfileOrDialog(user)
    }

    private fun showProfileOrDialog(user: ShortUserEntity) {
        val context: Context?
        if (kind == 0) {
            context = receiver as FriendsAttendedActivity
        } else {
            context = (receiver as FriendsListFragment).context
        }

        val intent: Intent? = context
            ?.let { ViewUtils.profileIntent(it, user) }

        // With no context or no profile intent, an unknown-error dialog is shown instead of
        // opening the profile.
        if (intent == null) {
            // The ref is filled after show(), so the dismiss listener reaches the dialog through
            // it.
            val dialogRef = Ref.ObjectRef<AppBottomSheetDialog?>()
            val dialogContext: Context
            val message: String?
            val listener: DialogDismissClickListener
            if (kind == 0) {
                dialogContext = receiver as FriendsAttendedActivity
                message = ErrorType.Unknown.toMessage(dialogContext)
                listener = DialogDismissClickListener(1, dialogRef)
            } else {
                dialogContext = (receiver as FriendsListFragment).requireContext()
                message = ErrorType.Unknown.toMessage((receiver as FriendsListFragment).requireContext())
                listener = DialogDismissClickListener(2, dialogRef)
            }

            val positiveText = dialogContext.getString(R.string.confirm)
            // The activity uses its own fragment manager; the fragment uses its child manager.
            val fragmentManager = if (kind == 0) {
                (receiver as FriendsAttendedActivity).supportFragmentManager as FragmentManager
            } else {
                (receiver as FriendsListFragment).childFragmentManager as FragmentManager
            }
            val dialog = androidx.recyclerview.widget.a_2.i(
                fragmentManager,
                if (kind == 0) "supportFragmentManager" else "childFragmentManager"
            )
            val arguments = BundleFactory.bundleOf("title", message, "message", null)
            arguments.putBoolean("show_warning_image", false)
            arguments.putString("positive_text", positiveText)
            // Only a confirm button: negative text and listener are null.
            arguments.putString("negative_text", null)
            dialog.arguments = arguments
            dialog.positiveListener = listener
            dialog.negativeListener = null
            dialog.isCancelable = true
            dialog.show(fragmentManager, null)

            // Assigned before the user can press confirm, since that needs the dialog to be on
            // screen.
            dialogRef.element = dialog
        } else {
            if (kind == 0) {
                (receiver as FriendsAttendedActivity).startActivity(intent)
            } else {
                (receiver as FriendsListFragment).startActivity(intent)
            }
        }
    }
}
