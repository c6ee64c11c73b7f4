/*
 * Callback whose action depends on type: 0 treats the argument as a ShortUserEntity, sends it as a
 * ShortUserEvent and leaves comment mode, while any other type opens the argument as a URL string.
 */
package newsdetail

import app.comment.ShortUserEvent
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.ui.profile.newsDetail.NewsDetailActivity
import app.util.openUrl

class NewsDetailLinkHandler(val activity: NewsDetailActivity, val type : Int) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when(type){
            0->{
                val it = p1 as ShortUserEntity
                activity.mediaViewModel.handleAction(ShortUserEvent(it))
                activity.setCommentMode(false)
            }
            else->{
                val url = p1 as String
                activity.openUrl(url)
            }
        }
    }
}
