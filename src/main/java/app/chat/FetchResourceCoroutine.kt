/*
 * Reports a contact with the given reason and posts the repository's result to userData; a missing
 * stored id throws.
 */
package app.chat

import com.dalvinor.nornevio.data.Resource

suspend fun fetchResource(viewModel: ChatViewModel, contactId: String, reportReason: String) {
    val id: String = viewModel.readContactId()!!
    val request: Resource<*> = viewModel.repository.reportUser(id, contactId, reportReason)
    viewModel.userData.postValue(request)
}
