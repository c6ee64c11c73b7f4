package events

import android.content.Context
import android.content.Intent
import com.dalvinor.nornevio.data.entities.ArtistEntity
import com.dalvinor.nornevio.data.entities.EventEntity
import com.dalvinor.nornevio.ui.artistDetail.ArtistDetailActivity
import com.dalvinor.nornevio.ui.artistDetail.ArtistNornevioDetailActivity
import com.dalvinor.nornevio.ui.eventDetail.EventDetailActivity

/** Intents of the event detail screen (by the event or its id) and of an artist's page. */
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

    /**
     * The detail of [event], shown at once from the parcelled event; [sellerId] names the seller
     * the purchase goes through, and [confirmPay] opens it to buy.
     */
    @JvmStatic
    @JvmOverloads
    fun eventDetailIntent(context: Context, event: EventEntity, sellerId: String? = null, confirmPay: Boolean = false): Intent =
        Intent(context, EventDetailActivity::class.java)
            .putExtra("event", event)
            .putExtra("seller_id", sellerId)
            .putExtra("confirm_pay", confirmPay)

    /** The artist's page: the in-app profile for the app's own artists, the public page for others. */
    @JvmStatic
    fun artistIntent(context: Context, artist: ArtistEntity): Intent =
        if (artist.isNornevioArtist == true) ArtistNornevioDetailActivity.newIntent(context, artist)
        else Intent(context, ArtistDetailActivity::class.java).putExtra("artist_id", artist.id)
}
