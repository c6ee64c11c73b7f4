package app.detail

import app.util.BearerAccessToken
import com.dalvinor.nornevio.data.remote.ReportRequest

class ReportCommentJob(
    private val viewModel: EventDetailViewModel,
    private val targetId: String,
    private val reason: String,
) {

    /**
     * The session's access token is read on each call and sent as bearer auth.
     */
    suspend operator fun invoke() =
        viewModel.repository.service.reportComment(
            BearerAccessToken(
                viewModel.session().accessToken
            ),
            ReportRequest(
                commentId = targetId,
                reason = reason
            )
        )
}
