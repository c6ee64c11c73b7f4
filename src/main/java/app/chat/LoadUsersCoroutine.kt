package app.chat

import android.util.Log
import app.common.SortComparator
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.ConversationEntity

suspend fun loadUsers(
    conversations: List<ConversationEntity>,
    viewModel: ChatViewModel
) {
    val contactsIds = conversations.map {
        viewModel.appContext.let { context ->
            it.getContactId(context)
        }
    }
    val tag = "all_conversations"
    val message1 = "api init"
    Log.d(tag, message1)
    // Throws if contactIdState is null. Every conversation gets the same resource data, which may
    // be null.
    val resource = viewModel.repository.getUsers(viewModel.contactIdState.value!!, contactsIds)
    for (conversation: ConversationEntity in conversations) {
        conversation.setUserProfile(viewModel.appContext, resource.data)
    }
    // Conversations still lacking a contact are dropped, so the posted list can be shorter than
    // the input.
    val sortedConversations = conversations.filter {
        it.contact != null
    }.sortedWith(SortComparator(7))
    val tag1 = "all_conversations"
    val message = "api end"
    Log.d(tag1, message)
    viewModel.messagesData.postValue(
        Resource.Success(
            data = sortedConversations.toMutableList()
        )
    )
}
