package newsdetail

import app.comment.ReplyIntent
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.ui.profile.newsDetail.NewsDetailActivity

/**
 * "Reply" under a comment of the news detail: the reply starts with the comment's author (user)
 * mentioned, under the comment with id commentId at row position.
 */
class ReplyCallback(private val activity: NewsDetailActivity) : (ShortUserEntity?, String, Int) -> Unit {
    override fun invoke(user: ShortUserEntity?, commentId: String, position: Int) {
        activity.mediaViewModel.handleAction(ReplyIntent(user, commentId, position))
    }
}
