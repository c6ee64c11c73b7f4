/*
 * Fetches the users behind the conversations in one request, attaches them to the conversations
 * and posts the sorted, filtered list as a success to messagesData.
 */
package app.chat

import android.util.Log
import app.util.ViewUtils
import com.dalvinor.nornevio.data.remote.GetUsersRequest
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.ConversationEntity

suspend fun loadUsers(
    conversations: List<ConversationEntity>,
    viewModel: ChatViewModel
) {
    // One id per conversation, in input order, with duplicates kept.
    val contactsIds = conversations.map {
        viewModel.appContext.let { context ->
            it.getContactId(context)
        }
    }
    val tag = "all_conversations"
    val message1 = "api init"
    Log.d(tag, message1)
    // The auth header is built from contactIdState's value, which must be non-null or this throws
    // before any request.
    val resource = viewModel.repository.service.getUsers(ViewUtils.authHeader(viewModel.contactIdState.value!!), GetUsersRequest(contactsIds))
    for (conversation: ConversationEntity in conversations) {
        // Every conversation is handed the same response data, whatever the call returned.
        conversation.setUserProfile(viewModel.appContext, resource.data)
    }
    // Conversations still lacking a contact are dropped, so the posted list can be shorter than
    // the input; the most recently changed chat comes first.
    val sortedConversations = conversations.filter {
        it.contact != null
    }.sortedByDescending { it.updatedAt }
    val tag1 = "all_conversations"
    val message = "api end"
    Log.d(tag1, message)
    viewModel.messagesData.postValue(
        Resource.Success(
            data = sortedConversations.toMutableList()
        )
    )
}
