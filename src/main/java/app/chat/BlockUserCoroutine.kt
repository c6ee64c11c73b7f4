package app.chat

import com.dalvinor.nornevio.data.remote.BlockRequest
import ie.x_2

class BlockUserCoroutine(
	private val viewModel: ChatViewModel,
	private val userId: String
) {

	suspend fun invoke() {
		val blockRequest = BlockRequest(userId)
		// contactIdState must already hold a value, or !! throws here.
		val response = viewModel.repository.service.blockUser(x_2.g(viewModel.contactIdState.value!!), blockRequest)
		viewModel.statusData.postValue(response)
	}
}
