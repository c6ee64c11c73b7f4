package app.chat

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.dalvinor.nornevio.ui.chat.ChatActivity
import com.dalvinor.nornevio.ui.dialogs.BlockReportDialog
import com.dalvinor.nornevio.ui.friends.FriendsActivity

/** Intents to the chat and friends screens, and the block/report sheet a chat offers. */
object ChatIntentFactory {

    /** The chat with one user. */
    @JvmStatic
    fun createChatIntent(context: Context, userId: String?): Intent =
        Intent(context, ChatActivity::class.java).putExtra(ChatActivity.EXTRA_CONTACT_ID, userId)

    /** The friends who go to an event, liked a news item or a picture, or follow an artist. */
    @JvmStatic
    @JvmOverloads
    fun createFriendsIntent(
        context: Context,
        eventId: String? = null,
        newId: String? = null,
        pictureId: String? = null,
        artistId: String? = null
    ): Intent = Intent(context, FriendsActivity::class.java)
        .putExtra("event_id", eventId)
        .putExtra("new_id", newId)
        .putExtra("picture_id", pictureId)
        .putExtra("artist_id", artistId)

    /** The block/report sheet; its block entry reads "unblock" when the user is blocked. */
    @JvmStatic
    fun newBlockReportDialog(blocked: Boolean): BlockReportDialog =
        BlockReportDialog().apply { arguments = bundleOf("blocked" to blocked) }
}
