/*
 * Handles a tap on a liked user by opening the profile screen when ViewUtils yields an intent;
 * otherwise it shows a cancelable bottom sheet with the unknown-error text as title and the
 * confirm string on the positive button.
 */
package likes.ui

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import com.dalvinor.nornevio.ui.likes.LikesListActivity
import app.util.ViewUtils
import app.util.BundleFactory
import kotlin.jvm.internal.Ref
import app.detail.DialogDismissClickListener

class LaunchProfileFunction(private val activity: LikesListActivity) : (Any?) -> Unit {
	override fun invoke(likedUser: Any?) {
		// The cast throws for null or any other type, so callers must pass a ShortUserEntity.
		likedUser as ShortUserEntity
		val intent: Intent? = ViewUtils.profileIntent(activity, likedUser)
		if (intent != null) {
			activity.startActivity(intent)
		} else {
			// The listener receives this holder before the sheet exists; the holder is filled only
			// after show, and the listener reaches the sheet through it.
			val dialog = Ref.ObjectRef<AppBottomSheetDialog>()
			val message = ErrorType.Unknown.toMessage(activity)
			val positiveListener = DialogDismissClickListener(3, dialog)
			val positive = activity.getString(R.string.confirm)
			val supportFragmentManager: FragmentManager = activity.supportFragmentManager
			val sheet = AppBottomSheetDialog()
			val arguments: Bundle = BundleFactory.bundleOf("title", message, "message", null)
			arguments.putBoolean("show_warning_image", false)
			arguments.putString("positive_text", positive)
			arguments.putString("negative_text", null)
			sheet.arguments = arguments
			sheet.positiveListener = positiveListener
			sheet.negativeListener = null
			sheet.isCancelable = true
			sheet.show(supportFragmentManager, null)
			dialog.element = sheet
		}
	}
}
