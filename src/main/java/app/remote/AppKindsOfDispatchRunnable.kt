package app.remote

import app.comment.ChildCommentInsert
import app.comment.CommentPosted
import app.ui.adapters.TextPlaceholderAdapter
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.ConversationEntity
import com.dalvinor.nornevio.ui.chat.ConversationActivity
import com.dalvinor.nornevio.ui.profile.photoDetail.PhotoDetailActivity

/**
 * The kinds of the shrinker-merged Runnable `DispatchRunnable` that the app's own code posts,
 * built in place of DispatchRunnable.java: that file's other kinds are Firestore, Firebase
 * Messaging and YouTube player internals (by shrinker names) that no served library or stand-in
 * has, so it stays out of the build (build/never-in.txt).
 * - 11: a conversation that arrived before the list was ready is shown on its own, but only while
 *   the list has no adapter or still shows the placeholder; otherwise it is ignored.
 * - 12: after replies were inserted below a photo comment, scrolls one row past it (to the first
 *   reply).
 * - 13: after a photo comment was posted, scrolls to it.
 */
class DispatchRunnable(private val type: Int, private val payload: Any, private val extra: Any) : Runnable {

    override fun run() {
        when (type) {
            11 -> {
                val activity = payload as ConversationActivity
                val conversation = extra as ConversationEntity
                val adapter = activity.binding.mList.adapter
                if (adapter == null || adapter is TextPlaceholderAdapter) {
                    ConversationActivity.publish(activity, Resource.Success(listOf(conversation)))
                }
            }
            12 -> {
                val activity = payload as PhotoDetailActivity
                activity.binding.rvComments.smoothScrollToPosition((extra as ChildCommentInsert).index + 1)
            }
            13 -> {
                val activity = payload as PhotoDetailActivity
                activity.binding.rvComments.smoothScrollToPosition((extra as CommentPosted).position)
            }
            else -> throw IllegalArgumentException("DispatchRunnable kind $type is not one of the app's")
        }
    }
}
