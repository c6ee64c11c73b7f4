package events

import android.content.Context
import android.content.Intent
import com.dalvinor.nornevio.ui.eventDetail.EventDetailActivity

/** Intents of the event detail screen for the places that know only the event's id. */
object EventIntents {

    /**
     * The detail of the event [eventId] (loaded by id); [sellerId] names the seller the purchase
     * goes through and [commentId] the comment the screen scrolls to, when given.
     */
    @JvmStatic
    @JvmOverloads
    fun newIntent(context: Context, eventId: String, sellerId: String? = null, commentId: String? = null): Intent =
        Intent(context, EventDetailActivity::class.java)
            .putExtra("event_id", eventId)
            .putExtra("seller_id", sellerId)
            .putExtra("comment_id", commentId)
}
