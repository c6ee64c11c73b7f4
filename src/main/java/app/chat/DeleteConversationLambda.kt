/*
 * Kind 0 shows a bottom-sheet confirmation for deleting a swiped conversation, with first as the
 * activity, second the adapter, p1 the swipe layout and p2 the conversation. Any other kind
 * compares both arguments with first and second and returns the Boolean result.
 */
package app.chat

import app.ui.adapters.ActionClickListener
import app.ui.adapters.ClickRouter
import app.ui.adapters.ConversationAdapter
import app.util.BundleFactory
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.ConversationEntity
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import com.dalvinor.nornevio.ui.chat.ConversationActivity
import com.mcxtzhang.swipemenulib.SwipeMenuLayout

class DeleteConversationLambda(
	private val kind: Int,
	private val first: Any?,
	private val second: Any?
) : (Any?, Any?) -> Any? {

	override fun invoke(p1: Any?, p2: Any?): Any? {
		when(kind) {
			0 -> {
				val viewHolder = p1 as SwipeMenuLayout
				val conversation = p2 as ConversationEntity
				val activity = first as ConversationActivity
				// A missing contact or a null nameToShow leaves an empty name in the alert.
				val message = activity.getString(R.string.remove_conversation_alert, conversation.contact?.nameToShow ?: "")
				val positiveAction = ActionClickListener(activity, second as ConversationAdapter, conversation, 10)
				val positiveText = activity.getString(R.string.delete)
				val negativeAction = ClickRouter(19, activity, viewHolder)
				val negativeText = activity.getString(R.string.cancel)
				val fragmentManager = activity.supportFragmentManager
				val dialog = AppBottomSheetDialog()
				val bundle = BundleFactory.bundleOf("title", message, "message", null)
				bundle.putBoolean("show_warning_image", false)
				bundle.putString("positive_text", positiveText)
				bundle.putString("negative_text", negativeText)
				dialog.arguments = bundle
				dialog.positiveListener = positiveAction
				dialog.negativeListener = negativeAction
				// The sheet can't be dismissed with back or an outside tap, so the user must pick
				// an action. It is kept on activity.bottomSheet.
				dialog.isCancelable = false
				dialog.show(fragmentManager, null)
				activity.bottomSheet = dialog
				return Unit
			}
			else -> return p1 == first && p2 == second
		}
	}
}
