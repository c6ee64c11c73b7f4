package newsdetail

import com.dalvinor.nornevio.ui.profile.newsDetail.NewsDetailActivity

/** Called when the news detail list nears its end: asks for the next page of comments. */
class LoadMoreCallback(private val activity: NewsDetailActivity, private val type: Int) : () -> Unit {
    override fun invoke() {
        CommentActionFunction(activity, 1).invoke()
    }
}
