/*
 * Routes comment-list callbacks on the photo detail screen, with the constructor's mode choosing
 * what each invoke does. Mode 0 opens the profile of a tapped user. When no profile intent can be
 * built, it shows a cancelable one-button error sheet instead. Modes 1 and 2 take a comment id and
 * either toggle its like or open the likes list. Any other mode wraps a child comment in
 * DeleteChildComments for the activity's tags helper. The param must have the type the mode casts
 * to, or the cast throws.
 */
package app.photodetail


import android.content.Intent
import androidx.core.os.bundleOf
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import com.dalvinor.nornevio.ui.likes.LikesListActivity
import com.dalvinor.nornevio.ui.profile.photoDetail.PhotoDetailActivity
import app.comment.CommentsAdapterItem
import app.comment.DeleteChildComments
import app.util.ViewUtils

class PhotoDetailCallbacks(private val activity: PhotoDetailActivity, private val mode: Int) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (mode) {
            0 -> {
                val intent = ViewUtils.profileIntent(activity, param as ShortUserEntity?)
                // A null intent falls back to the error sheet, which has no negative button and is
                // stored in activity.currentDialog.
                if (intent == null) {
                    val msg = ErrorType.Unknown.toMessage(activity)
                    val positive = PhotoDetailClickListener(activity, 9)
                    val confirm = activity.getString(R.string.confirm)
                    val fragmentManager = activity.supportFragmentManager
                    val dialog = AppBottomSheetDialog()
                    val bundle = bundleOf("title" to msg, "message" to null)
                    bundle.putBoolean("show_warning_image", false)
                    bundle.putString("positive_text", confirm)
                    bundle.putString("negative_text", null)
                    dialog.arguments = bundle
                    dialog.positiveListener = positive
                    dialog.negativeListener = null
                    dialog.isCancelable = true
                    dialog.show(fragmentManager, null)
                    activity.currentDialog = dialog
                } else activity.startActivity(intent)
            }
            1, 2 -> handleCommentAction(param as String)
            else -> activity.tagsHelper.handleAction(
                DeleteChildComments(param as CommentsAdapterItem.ChildComment)
            )
        }
    }

    private fun handleCommentAction(commentId: String) {
        when (mode) {
            // Mode 1 delegates to the view model; every other mode reaching here opens
            // LikesListActivity with the comment id as an extra.
            1 -> activity.viewModel.toggleLikeComment(commentId)
            else -> {
                val intent = Intent(activity, LikesListActivity::class.java).putExtra("picture_comment_id", commentId)
                activity.startActivity(intent)
            }
        }
    }
}
