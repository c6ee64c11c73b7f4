/*
 * Sends a help or feedback message with its reply email under the user's bearer header. It then
 * emits the service's result, unchanged, as the collector's only value.
 */
package app.repository

import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.remote.HelpFeedbackRequest
import kotlinx.coroutines.flow.FlowCollector
import app.util.ViewUtils

class HelpFeedbackFlow(
    private val email: String,
    private val message: String,
    private val repository: AccountRepository,
    private val accessToken: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Resource<*>>) {
        collector.emit(
            repository.service.feedback(ViewUtils.authHeader(accessToken), HelpFeedbackRequest(email, message))
        )
    }
}
