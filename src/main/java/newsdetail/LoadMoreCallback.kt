package newsdetail

import app.comment.LoadingItem
import com.dalvinor.nornevio.ui.profile.newsDetail.NewsDetailActivity

/**
 * Called when the news detail list nears its end: asks for the next page of comments while there
 * is one, that is while the comments end in their loading row.
 */
class LoadMoreCallback(private val activity: NewsDetailActivity, private val type: Int) : () -> Unit {
    override fun invoke() {
        if (activity.mediaViewModel.adapterItems.lastOrNull() != LoadingItem) return
        CommentActionFunction(activity, 1).invoke()
    }
}
