package newsdetail

import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.ui.profile.newsDetail.NewsDetailActivity

/**
 * A user picked from the footer's mention list (a ShortUserEntity): tagged in the comment, as
 * NewsDetailLinkHandler does.
 */
class FooterItemClickListener(private val activity: NewsDetailActivity, private val type: Int) : (Any?) -> Unit {
    override fun invoke(user: Any?) {
        NewsDetailLinkHandler(activity, 0).invoke(user as ShortUserEntity)
    }
}
