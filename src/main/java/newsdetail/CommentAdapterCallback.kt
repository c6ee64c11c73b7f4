package newsdetail

import com.dalvinor.nornevio.ui.profile.newsDetail.NewsDetailActivity

/** A link tapped in a comment of the news detail: opened like the other links of the screen. */
class CommentAdapterCallback(private val activity: NewsDetailActivity) : (String) -> Unit {
    override fun invoke(url: String) {
        NewsDetailLinkHandler(activity, 1).invoke(url)
    }
}
