package app.news

import android.view.View
import app.chat.ChatIntentFactory
import com.dalvinor.nornevio.data.entities.NewsEntity

/**
 * Click on the friends row of a news item: opens the friends who liked it. [kind] is the click
 * kind the news rows use for it (7).
 */
class NewsFriendsClickListener(private val news: NewsEntity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        view.context.startActivity(ChatIntentFactory.createFriendsIntent(view.context, newId = news.id))
    }
}
