/*
 * Uploads user pictures through the user repository's service, with ViewUtils.authHeader(userId)
 * as the access token, and returns the service's result as it is.
 */
package app.repository

import com.dalvinor.nornevio.data.remote.SendUserPictureRequest
import app.util.ViewUtils

/**
 * profilePictureUrl must not be null, because the !! throws a NullPointerException before the
 * request is sent.
 */
suspend fun UserRepository.uploadPicture(
    userId: String,
    format: String,
    extension: String,
    profilePictureUrl: String?,
    userType: String
) = service.uploadUserPictures(
    accessToken = ViewUtils.authHeader(userId),
    request = SendUserPictureRequest(
        userId = format,
        mediaType = extension,
        message = profilePictureUrl!!,
        picture = userType,
    )
)
