/*
 * Opens the chat screen for the tapped user by starting the intent that ChatIntentFactory builds
 * from the user's id.
 */
package app.chat

import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.ui.chat.NewConversationActivity

internal class UserSelectedHandler(
    private val activity: NewConversationActivity
) : Function1<ShortUserEntity, Unit> {
    override fun invoke(p1: ShortUserEntity) {
        activity.startActivity(
            ChatIntentFactory.createChatIntent(activity, p1.id)
        )
    }
}
