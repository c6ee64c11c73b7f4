package newsdetail

import app.util.ViewUtils
import com.dalvinor.nornevio.ui.profile.newsDetail.NewsDetailActivity

/** Posted by CommentActionFunction once the comments header is shown: shows the comment bar. */
class CommentClickListener(private val activity: NewsDetailActivity, private val type: Int) : Runnable {
    override fun run() {
        ViewUtils.show(activity.binding.footerView.root)
    }
}
