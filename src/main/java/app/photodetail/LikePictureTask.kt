package app.photodetail

import ie.x_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun likePictureTask(vm: PhotoDetailViewModel, idPicture: String) {
    // The request runs on IO, and postValue publishes its result from that background thread.
    withContext(Dispatchers.IO) {
        vm.run {
            repository.service.likePictures(x_2.g(user.accessToken), idPicture)
        }
    }
        .also(vm.deleteState::postValue)
}
