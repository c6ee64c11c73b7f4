package app.chat

import ie.x_2

class FetchProfileCoroutine(
	private val viewModel: ChatViewModel,
	private val userId: String
) {

	suspend fun invoke() {
		// Throws if contactIdState is still null when this runs.
		val response = viewModel.repository.service.getProfile(x_2.g(viewModel.contactIdState.value!!), userId)
		viewModel.sendStatus.postValue(response)
	}
}
