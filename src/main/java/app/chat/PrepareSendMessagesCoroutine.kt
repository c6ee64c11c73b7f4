/*
 * Builds a SendMultipleMessageRequest from the view model's typing and contact state plus the
 * given texts, then sends it on the IO dispatcher. contactData is set to Loading first;
 * sendMultipleMessagesCoroutine later posts Success or Error to the same LiveData.
 */
package app.chat

import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.MessageEntity
import com.dalvinor.nornevio.data.remote.SendMultipleMessageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun prepareSendMessagesCoroutine(
    viewModel: ChatViewModel,
    messages: List<String>,
    from: String,
    type: String?,
    fileSize: String?,
    duration: String?
) {
    // The fifth constructor argument keeps its default value.
    val request = SendMultipleMessageRequest(
        viewModel.typingState.value,
        messages,
        viewModel.contactState.value!!,
        from,
        development = false,
        linkPicture = type,
        linkTitle = fileSize,
        linkDescription = duration
    )

    viewModel.contactData.postValue(Resource.Loading<Any>())
    withContext(Dispatchers.IO) {
        sendMultipleMessagesCoroutine(viewModel, request)
    }
}
