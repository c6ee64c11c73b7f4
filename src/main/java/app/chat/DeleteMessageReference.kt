/*
 * When invoked, passes a message's view, its text view and its entity unchanged to
 * ChatActivity.onDeleteMessage, so this can be handed around as a callback.
 */
package app.chat

import android.view.View
import android.widget.TextView
import com.dalvinor.nornevio.data.entities.MessageEntity
import com.dalvinor.nornevio.ui.chat.ChatActivity

internal class DeleteMessageReference(
    private val activity: ChatActivity,
    private val index: Int
) : Function3<View, TextView, MessageEntity, Unit> {
    override fun invoke(p1: View, p2: TextView, p3: MessageEntity) {
        activity.onDeleteMessage(p1, p2, p3)
    }
}
