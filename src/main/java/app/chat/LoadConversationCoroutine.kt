/*
 * Fetches the conversation's contact through getUsers on the IO dispatcher and stores the returned
 * data as its user profile. It then passes the conversation to the callback.
 */
package app.chat

import com.dalvinor.nornevio.data.entities.ConversationEntity
import com.dalvinor.nornevio.data.remote.GetUsersRequest
import app.util.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadConversationCoroutine(
	private val conversation: ConversationEntity,
	private val viewModel: ChatViewModel,
	private val callback: (ConversationEntity) -> Unit
) {

	suspend fun invoke() {
		val contactId = conversation.getContactId(viewModel.getAppContext())
		val value = withContext(Dispatchers.IO) {
			val response = viewModel.repository.service.getUsers(
					ViewUtils.authHeader(viewModel.contactIdState.value!!),
					GetUsersRequest(listOf(contactId))
			)
			response
		}
		conversation.setUserProfile(viewModel.getAppContext(), value.data)
		// The callback runs on the main thread.
		withContext(Dispatchers.Main) {
			callback(conversation)
		}
	}
}
