package app.photodetail

import app.repository.PictureDetailFlow
import app.util.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reads who posted the picture; the header observer reads followState. */
suspend fun loadPictureProfile(vm: PhotoDetailViewModel, idPicture: String) {
    withContext(Dispatchers.IO) {
        vm.repository.service.getPictureProfile(ViewUtils.authHeader(vm.user.accessToken), idPicture)
    }.also(vm.followState::postValue)
}

/** Deletes the signed-in user's picture; the delete observer reads likeState. */
suspend fun deleteUserPicture(vm: PhotoDetailViewModel, idPicture: String) {
    withContext(Dispatchers.IO) {
        vm.repository.service.deleteUserPicture(ViewUtils.authHeader(vm.user.accessToken), idPicture)
    }.also(vm.likeState::postValue)
}

/** Reads the picture itself; the picture observer reads pictureState. */
suspend fun loadPictureDetail(vm: PhotoDetailViewModel, idPicture: String) {
    withContext(Dispatchers.IO) {
        PictureDetailFlow(vm.repository, vm.user.accessToken, idPicture)()
    }.also(vm.pictureState::postValue)
}
