package newsdetail

import app.comment.CommentsAdapterItem
import app.comment.FetchChildComments
import app.comment.FetchChildCommentsForParent
import com.dalvinor.nornevio.data.entities.CommentEntity
import com.dalvinor.nornevio.ui.profile.newsDetail.NewsDetailActivity

/**
 * Two-argument callbacks of the news detail comments. Type 0 is a like tap (the view and the
 * CommentEntity), 1 shows the replies of a ParentComment at a position and 2 shows the further
 * replies below a ChildComment at a position (its "see more answers").
 */
class NewsDetailItemCallback(private val activity: NewsDetailActivity, private val type: Int) : (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        when (type) {
            0 -> activity.newsViewModel.toggleLikeComment((second as CommentEntity).id)
            // FetchChildCommentsForParent takes the position first, FetchChildComments second.
            1 -> activity.mediaViewModel.handleAction(FetchChildCommentsForParent(second as Int, first as CommentsAdapterItem.ParentComment))
            else -> activity.mediaViewModel.handleAction(FetchChildComments(first as CommentsAdapterItem.ChildComment, second as Int))
        }
    }
}
