/*
 * Sends userId in a BlockRequest to blockUser, authorised by a header built from contactIdState's
 * value, and posts the response to statusData.
 */
package app.chat

import com.dalvinor.nornevio.data.remote.BlockRequest
import app.util.ViewUtils

class BlockUserCoroutine(
	private val viewModel: ChatViewModel,
	private val userId: String
) {

	suspend fun invoke() {
		val blockRequest = BlockRequest(userId)
		val response = viewModel.repository.service.blockUser(ViewUtils.authHeader(viewModel.contactIdState.value!!), blockRequest)
		viewModel.statusData.postValue(response)
	}
}
