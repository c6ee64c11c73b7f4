/*
 * Sends a picture report while suspended, using the current user's access token as the auth header
 * and the target id as pictureId, and returns whatever the service call returns.
 */
package app.detail

import app.util.authHeader
import com.dalvinor.nornevio.data.remote.ReportRequest

class ReportPictureJob(
    private val viewModel: EventDetailViewModel,
    private val targetId: String,
    private val reason: String,
) {

    suspend operator fun invoke() =
        viewModel.service.reportPicture(
            viewModel.currentUser.accessToken.authHeader(),
            ReportRequest(
                pictureId = targetId,
                reason = reason
            )
        )
}
