package app.photodetail

import app.util.ViewUtils

/**
 * Clic en like de comentario de foto
 */
suspend fun toggleLikeCommentPicture(vm: PhotoDetailViewModel, idCommentPicture: String) {
    // This runs on the caller's dispatcher, and the service result is discarded.
    vm.run {
        repository.service.toggleLikeCommentPicture(ViewUtils.authHeader(user.accessToken), idCommentPicture)
    }
}
