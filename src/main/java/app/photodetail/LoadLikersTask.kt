package app.photodetail

import app.util.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadLikersTask(vm: PhotoDetailViewModel, idPicture: String) {
    // The request runs on IO, and postValue publishes its result from that background thread.
    withContext(Dispatchers.IO) {
        vm.run {
            repository.service.getPictureLikers(ViewUtils.authHeader(user.accessToken), idPicture)
        }
    }
        .also(vm.deleteState::postValue)
}
