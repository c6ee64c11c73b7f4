/*
 * Reports a picture with the given reason, sending pictureId as the id and the user's token as an
 * auth header, and returns the service result unchanged.
 */
package app.repository

import app.util.authHeader
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.dto.user.pictures.report.ReportPictureRequest

suspend fun ReportPictureSuspend(
    reason: String,
    pictureRemote: UserRepository,
    userToken: String,
    pictureId: String
): Resource<*> {
    val reportPictureRequest = ReportPictureRequest(
        reason = reason
    )
    return pictureRemote.service.reportPicture(
        id = pictureId,
        accessToken = userToken.authHeader(),
        reportRequest = reportPictureRequest
    )
}
