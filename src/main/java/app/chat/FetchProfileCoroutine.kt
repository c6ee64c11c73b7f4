/*
 * Requests userId's profile with a header built from contactIdState's value and posts the response
 * to sendStatus.
 */
package app.chat

import app.util.ViewUtils

class FetchProfileCoroutine(
	private val viewModel: ChatViewModel,
	private val userId: String
) {

	suspend fun invoke() {
		val response = viewModel.repository.service.getProfile(ViewUtils.authHeader(viewModel.contactIdState.value!!), userId)
		viewModel.sendStatus.postValue(response)
	}
}
