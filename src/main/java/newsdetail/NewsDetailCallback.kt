package newsdetail

import android.content.Intent
import app.comment.CommentsAdapterItem
import app.comment.DeleteChildComments
import app.util.ViewUtils
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.ui.friends.FriendsActivity
import com.dalvinor.nornevio.ui.likes.LikesListActivity
import com.dalvinor.nornevio.ui.profile.newsDetail.NewsDetailActivity

/**
 * One-argument callbacks of the news detail comments. Type 0 opens the profile of a
 * ShortUserEntity, 1 likes the comment with the given id, 2 opens the likes of that comment and 3
 * hides the replies shown below a reply (a CommentsAdapterItem.ChildComment whose replies are
 * expanded). Types 4 and 5 are the news header's:
 * 4 sends the new like state (a Boolean) of the news item, 5 opens the friends who liked the news
 * item with the given id. Other types open the link they are given.
 */
class NewsDetailCallback(private val activity: NewsDetailActivity, private val type: Int) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (type) {
            0 -> { ViewUtils.profileIntent(activity, param as ShortUserEntity?)?.let { activity.startActivity(it) } }
            1 -> activity.newsViewModel.toggleLikeComment(param as String)
            2 -> activity.startActivity(
                Intent(activity, LikesListActivity::class.java).putExtra("news_comment_id", param as String)
            )
            3 -> activity.mediaViewModel.handleAction(DeleteChildComments(param as CommentsAdapterItem.ChildComment))
            4 -> activity.newsViewModel.submitLike(activity.newsId, param as Boolean)
            5 -> activity.startActivity(Intent(activity, FriendsActivity::class.java).putExtra("new_id", param as String))
            else -> NewsDetailLinkHandler(activity, 1).invoke(param as String)
        }
    }
}
