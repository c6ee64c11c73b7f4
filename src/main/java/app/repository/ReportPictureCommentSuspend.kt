/*
 * Reports a picture comment with the given reason and returns the service result directly rather
 * than emitting it into a flow.
 */
package app.repository

import app.util.authHeader
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.dto.user.pictures.report.ReportPictureRequest

suspend fun ReportPictureCommentSuspend(
    reason: String,
    pictureRemote: UserRepository,
    userToken: String,
    pictureId: String
): Resource<*> {
    val reportPictureRequest = ReportPictureRequest(
        reason = reason
    )
    // The pictureId argument is sent as the commentId.
    return pictureRemote.service.reportPictureComment(
        commentId = pictureId,
        accessToken = userToken.authHeader(),
        reportRequest = reportPictureRequest
    )
}
