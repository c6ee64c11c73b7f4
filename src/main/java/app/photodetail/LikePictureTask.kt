/*
 * Toggles the like on one picture: the request runs on the IO dispatcher and its result is posted
 * to commentState.
 */
package app.photodetail

import app.util.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LikePictureTask(
    private val viewModel: PhotoDetailViewModel,
    private val pictureId: String
){
    suspend fun toggle(){
        viewModel.commentState.postValue(withContext(Dispatchers.IO) {
            // The user and token are read inside the IO block.
            val token = viewModel.getUser().accessToken
            viewModel.repository.service.togglePictureLike(
                ViewUtils.authHeader(token),pictureId
            )
        })
    }
}
