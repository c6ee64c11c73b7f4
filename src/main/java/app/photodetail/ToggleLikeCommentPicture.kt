package app.photodetail

import ie.x_2

/**
 * Clic en like de comentario de foto
 */
suspend fun toggleLikeCommentPicture(vm: PhotoDetailViewModel, idCommentPicture: String) {
    // This runs on the caller's dispatcher, and the service result is discarded.
    vm.run {
        repository.service.toggleLikeCommentPicture(x_2.g(user.accessToken), idCommentPicture)
    }
}
