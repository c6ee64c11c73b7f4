/*
 * Sends the request with an auth header built from the view model's contact id and posts the
 * result to contactData. A success without data is posted as an empty list, and an error without a
 * type is posted as ErrorType.Unknown.
 */
package app.chat

import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.remote.MessageNetwork
import com.dalvinor.nornevio.data.remote.SendMessageResponse
import com.dalvinor.nornevio.data.remote.SendMultipleMessageRequest
import app.util.ViewUtils

suspend fun sendMultipleMessagesCoroutine(
    viewModel: ChatViewModel,
    request: SendMultipleMessageRequest
) {
    val resource = MessageNetwork.service.sendMultipleMessage(
        ViewUtils.authHeader(viewModel.readContactId()!!),
        request
    )

    if (resource is Resource.Success) {
        viewModel.contactData.postValue(Resource.Success(resource.data ?: listOf<SendMessageResponse>()))
    } else {
        viewModel.contactData.postValue(Resource.Error<Any>(resource.errorType ?: ErrorType.Unknown))
    }
}
