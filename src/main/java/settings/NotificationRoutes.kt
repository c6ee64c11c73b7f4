package settings

import android.content.Context
import android.content.Intent
import com.dalvinor.nornevio.data.Role
import com.dalvinor.nornevio.data.entities.NotificationEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.service.AppMessagingService
import com.dalvinor.nornevio.ui.artistDetail.ArtistDetailActivity
import com.dalvinor.nornevio.ui.chat.ChatActivity
import com.dalvinor.nornevio.ui.main.more.velviDor.VelviDorActivity
import com.dalvinor.nornevio.ui.notification.NotificationActivity
import com.dalvinor.nornevio.ui.notification.WebActivity
import com.dalvinor.nornevio.ui.profile.photoDetail.PhotoDetailActivity
import com.dalvinor.nornevio.ui.purchases.PurchasesActivity
import events.EventIntents
import app.tickets.NavigationHelper
import orders.OrderIntents
import app.util.ViewUtils

/**
 * The app's members of NotificationRouter (the screen a notification leads to), with the same
 * bodies as in NotificationRouter.java: that file also holds Firebase components, Crashlytics
 * settings, Gson and ML Kit internals that no served library or stand-in has, so it stays out of
 * the build (build/never-in.txt) and these members stand here.
 */
object NotificationRouter {

    /**
     * Picks the screen for a notification. Branch order sets precedence: follow_request beats
     * everything, then chat, event, news, artist, order, profile, link and picture. Empty strings
     * count as absent. Returns null when nothing matches.
     */
    @JvmStatic
    fun buildIntent(
        context: Context,
        type: String?,
        chatId: String?,
        eventId: String?,
        newsId: String?,
        artistId: String?,
        otherUserId: String?,
        otherUserRole: String?,
        orderId: String?,
        link: String?,
        pictureId: String?,
        purchasesType: String?,
        commentId: String?,
    ): Intent? {
        // Read once up front. Every branch that uses it checks for null.
        val currentUser = AppPreferences.getUser(context)

        return if (type == "follow_request") {
            Intent(context, NotificationActivity::class.java).putExtra("show_request", true)
        } else if (!chatId.isNullOrEmpty()) {
            Intent(context, ChatActivity::class.java).putExtra("EXTRA_CHAT_ID", chatId)
        } else if (!eventId.isNullOrEmpty() && orderId.isNullOrEmpty()) {
            // For sent_to_seller, sellers get the ticket admin screen and everyone else gets the
            // event.
            if (type == "sent_to_seller" && currentUser != null && currentUser.isSeller) {
                VelviDorActivity.newIntent(context, eventId)
            } else {
                EventIntents.newIntent(context, eventId, commentId = commentId).putExtra("type", type)
            }
        } else if (!newsId.isNullOrEmpty()) {
            NavigationHelper.newsIntent(context, newsId, commentId).putExtra("type", type)
        } else if (!artistId.isNullOrEmpty()) {
            Intent(context, ArtistDetailActivity::class.java).putExtra("artist_id", artistId).putExtra("type", type)
        } else if (!orderId.isNullOrEmpty() && eventId.isNullOrEmpty()) {
            OrderIntents.newIntent(context, orderId).putExtra("type", type)
        } else if (!orderId.isNullOrEmpty() && !eventId.isNullOrEmpty()) {
            Intent(context, PurchasesActivity::class.java)
                .putExtra("eventId", eventId)
                .putExtra("skip", true)
                .putExtra("activity_type", purchasesType?.let { AppMessagingService.eventTypeMap[it] })
                .putExtra("type", type)
        } else if (currentUser != null && otherUserId == currentUser.id && type == "open") {
            ViewUtils.ownProfileIntent(context, currentUser)
        } else if (otherUserId != null && otherUserRole != null && type == "open" && otherUserRole != Role.Artist.key) {
            ViewUtils.profileIntent(context, otherUserId, otherUserRole)
        } else if (!link.isNullOrEmpty()) {
            WebActivity.newIntent(context, link)
        } else if (!pictureId.isNullOrEmpty()) {
            Intent(context, PhotoDetailActivity::class.java).putExtra("picture_id", pictureId)
                .putExtra("comment_id", commentId)
        } else {
            null
        }
    }

    /**
     * Push payload extras. The news ID is read from "new_id", and purchasesType is always null.
     */
    @JvmStatic
    fun buildIntentFromExtras(context: Context, intent: Intent): Intent? {
        val type = intent.getStringExtra("type")
        val link = intent.getStringExtra("link")
        val eventId = intent.getStringExtra("event_id")
        val newId = intent.getStringExtra("new_id")
        val artistId = intent.getStringExtra("artist_id")
        val orderId = intent.getStringExtra("order_id")
        val userId = intent.getStringExtra("user_id")
        val userRole = intent.getStringExtra("user_role")
        val commentId = intent.getStringExtra("comment_id")
        val pictureId = intent.getStringExtra("picture_id")
        val chatId = intent.getStringExtra("chat_id")

        return buildIntent(context, type, chatId, eventId, newId, artistId, userId, userRole, orderId, link, pictureId, null, commentId)
    }

    /**
     * chatId and otherUserRole are always null here, so stored notifications never open a chat or
     * another user's profile. Only the own-profile branch can match a user.
     */
    @JvmStatic
    fun buildIntentFromEntity(n: NotificationEntity, context: Context): Intent? =
        buildIntent(
            context, n.type, null, n.eventId, n.newId, n.artistId, n.userId, null, n.orderId, n.link,
            n.pictureId, n.purchasesType, n.commentId,
        )
}
