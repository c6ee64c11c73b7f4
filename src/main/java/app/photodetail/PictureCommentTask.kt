/*
 * Reports comment idComment with the given text on the IO dispatcher, then posts the repository's
 * result to loadingState.
 */
package app.photodetail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun pictureCommentTask(userRepository: PhotoDetailViewModel, idPicture: String, idComment:String, text: String) {
    withContext(Dispatchers.IO) {
        userRepository.run {
            repository.reportPictureComment(user.accessToken, idComment, text)
        }
    }
        .also(userRepository.loadingState::postValue)
}
