package app.repository

import utils.ViewUtils

class PictureDetailFlow(
    private val repository: UserRepository,
    private val accessToken: String,
    private val pictureId: String,
) {
    /**
     * Returns the service result directly instead of emitting it into a collector.
     */
    suspend operator fun invoke() = repository.service.getPictureDetail(ViewUtils.bearerToken(accessToken), pictureId)
}
