package app.feedback

import app.util.authHeader
import com.dalvinor.nornevio.data.remote.HelpFeedbackRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOf
import kotlin.coroutines.Continuation

/** Sends a help request and hands the server's answer to the view model's resource through its ResourceCollector. */
class SendHelpCoroutine(
    private val viewModel: HelpFeedbackViewModel,
    private val subject: String,
    private val message: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flowOf(
            viewModel.repository.service.help(viewModel.accessToken.authHeader(), HelpFeedbackRequest(subject, message))
        ).collect(ResourceCollector(viewModel, 0))
    }
}

/** Sends a comment (feedback) and hands the server's answer to the view model's resource through its ResourceCollector. */
class SendFeedbackCoroutine(
    private val viewModel: HelpFeedbackViewModel,
    private val subject: String,
    private val message: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flowOf(
            viewModel.repository.service.feedback(viewModel.accessToken.authHeader(), HelpFeedbackRequest(subject, message))
        ).collect(ResourceCollector(viewModel, 1))
    }
}
