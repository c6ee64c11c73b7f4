package app.feedback

import app.util.authHeader
import com.dalvinor.nornevio.data.remote.HelpFeedbackRequest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Sends a help request and posts the server's answer to the view model's resource. */
class SendHelpCoroutine(
    private val viewModel: HelpFeedbackViewModel,
    private val subject: String,
    private val message: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.resource.postValue(
            viewModel.repository.service.help(viewModel.accessToken.authHeader(), HelpFeedbackRequest(subject, message))
        )
    }
}

/** Sends a comment (feedback) and posts the server's answer to the view model's resource. */
class SendFeedbackCoroutine(
    private val viewModel: HelpFeedbackViewModel,
    private val subject: String,
    private val message: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.resource.postValue(
            viewModel.repository.service.feedback(viewModel.accessToken.authHeader(), HelpFeedbackRequest(subject, message))
        )
    }
}
