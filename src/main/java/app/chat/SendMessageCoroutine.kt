/*
 * Sends a message as the stored user to a contact, authorised with that user's access token; when
 * the server returns a chat id and the view model has no chat yet, that conversation is loaded.
 */
package app.chat

import android.content.Context
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.data.remote.MessageNetwork
import com.dalvinor.nornevio.data.remote.SendMessageRequest
import com.dalvinor.nornevio.data.remote.SendMessageResponse

suspend fun sendMessage(
    context: Context,
    contactId: String,
    viewModel: ChatViewModel,
    messageType: String
) {
    // Throws if no user is stored.
    val firstUser = AppPreferences
        .getUser(context)!!
    val messagePush: String = app.util.ViewUtils.authHeader(firstUser.accessToken)
    val response2: Resource<SendMessageResponse> =
        MessageNetwork
            .service
            .sendMessage(
                authorization = messagePush,
                request = SendMessageRequest(
                    senderId = firstUser.id,
                    userId = contactId,
                    notificationTitle = viewModel.contactState.value!!,
                    message = messageType,
                    chatId = viewModel.firebaseConversation.chatId,
                    development = false
                )
            )
    val data = response2.data
    val value = data?.chatId
    if (value != null) {
        // Only a null or empty current chat id leads to loading, so an existing conversation is
        // never replaced by the returned one.
        if (viewModel.firebaseConversation.chatId == null || viewModel.firebaseConversation.chatId?.isEmpty() == true) {
            viewModel.loadConversation(value)
        }
    }
}
