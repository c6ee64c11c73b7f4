/*
 * Fetches one picture's detail with a bearer header and returns the service's result as is.
 */
package app.repository

import app.util.ViewUtils

class PictureDetailFlow(
    private val repository: UserRepository,
    private val accessToken: String,
    private val pictureId: String,
) {
    suspend operator fun invoke() = repository.service.getPictureDetail(ViewUtils.authHeader(accessToken), pictureId)
}
