package newsdetail

import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.ui.profile.newsDetail.NewsDetailActivity

/** A user picked from the footer's mention list: tagged in the comment, as NewsDetailLinkHandler does. */
class FooterItemClickListener(private val activity: NewsDetailActivity, private val type: Int) : (ShortUserEntity) -> Unit {
    override fun invoke(user: ShortUserEntity) {
        NewsDetailLinkHandler(activity, 0).invoke(user)
    }
}
