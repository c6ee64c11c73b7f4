package newsdetail

import app.comment.CommentsAdapterItem
import com.dalvinor.nornevio.data.entities.CommentEntity
import com.dalvinor.nornevio.ui.comments.DeleteReply
import com.dalvinor.nornevio.ui.comments.SeeMoreReplies
import com.dalvinor.nornevio.ui.profile.newsDetail.NewsDetailActivity

/**
 * Two-argument callbacks of the news detail comments. Type 0 is a like tap (the view and the
 * CommentEntity), 1 asks for more replies of a ParentComment at a position and 2 deletes a
 * ChildComment at a position.
 */
class NewsDetailItemCallback(private val activity: NewsDetailActivity, private val type: Int) : (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        when (type) {
            0 -> activity.newsViewModel.toggleLikeComment((second as CommentEntity).id)
            1 -> activity.mediaViewModel.onEvent(SeeMoreReplies(first as CommentsAdapterItem.ParentComment, second as Int))
            else -> activity.mediaViewModel.onEvent(DeleteReply(first as CommentsAdapterItem.ChildComment, second as Int))
        }
    }
}
