package app.tickets

import android.content.Context
import android.content.Intent
import app.ui.widgets.SelectionType
import com.dalvinor.nornevio.data.entities.NewsEntity
import com.dalvinor.nornevio.ui.profile.newsDetail.NewsDetailActivity
import com.dalvinor.nornevio.ui.purchases.selectUser.SelectUserActivity
import com.google.gson.Gson
import java.io.Serializable

/** Intents of the screens that several others open: the user picker and the news detail. */
object NavigationHelper {

    /** The select-user screen with the given selection and send types, and the event when sellers are picked. */
    @JvmStatic
    fun newIntent(context: Context, selectionType: SelectionType?, sendType: Serializable?, eventId: String?): Intent =
        Intent(context, SelectUserActivity::class.java)
            .putExtra(SelectUserActivity.ARG_SELECTION_TYPE, selectionType)
            .putExtra(SelectUserActivity.ARG_SEND_TYPE, sendType)
            .putExtra(SelectUserActivity.ARG_EVENT_ID, eventId)

    /** The detail of a news item that is already loaded. */
    @JvmStatic
    fun newsDetailIntent(context: Context, news: NewsEntity): Intent =
        Intent(context, NewsDetailActivity::class.java)
            .putExtra(NewsDetailActivity.NEW, Gson().toJson(news))
            .putExtra(NewsDetailActivity.NEW_ID, news.id)

    /** The detail of the news item [newsId], opened at [commentId] when one is given. */
    @JvmStatic
    fun newsIntent(context: Context, newsId: String?, commentId: String?): Intent =
        Intent(context, NewsDetailActivity::class.java)
            .putExtra(NewsDetailActivity.NEW_ID, newsId)
            .putExtra(NewsDetailActivity.COMMENT_ID, commentId)
}
