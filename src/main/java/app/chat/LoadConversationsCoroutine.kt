/*
 * Publishes the conversation list: a non-empty list goes to loadUsers on the IO dispatcher, which
 * attaches contacts before posting, while an empty list is posted straight away as a success.
 */
package app.chat

import android.util.Log
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.ConversationEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadConversations(
    conversations: List<ConversationEntity>,
    viewModel: ChatViewModel
) {
    Log.d("all_conversations", "end")
    val contactsIds = conversations
    if (contactsIds.isNotEmpty()) {
        withContext(
            context = Dispatchers.IO
        ) {
            loadUsers(
                conversations = conversations,
                viewModel = viewModel
            )
        }
    } else {
        viewModel.messagesData.postValue(
            Resource.Success(
                data = conversations.toMutableList()
            )
        )
    }
}
