package app.photodetail

import app.comment.ReplyIntent
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.ui.profile.photoDetail.PhotoDetailActivity

/** Starts a reply to a comment of the picture: its author, its id and its position in the list. */
class PhotoDetailCommentCallback(private val activity: PhotoDetailActivity) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(user: Any?, commentId: Any?, position: Any?) {
        activity.tagsHelper.handleAction(ReplyIntent(user as ShortUserEntity?, commentId as String, position as Int))
    }
}
