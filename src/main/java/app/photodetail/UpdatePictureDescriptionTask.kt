/*
 * Sends a new description for the picture id on the IO dispatcher, authorising with the user
 * stored in appPrefs, then posts the service response to userSettings.
 */
package app.photodetail

import androidx.lifecycle.MutableLiveData
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.UserEntity
import com.dalvinor.nornevio.data.remote.ChangeDescpictureRequest
import app.util.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//Update picture

suspend fun updatePictureDescriptionTask(profileViewModel: LegalPageViewModel, id:String, desc: String) {

    withContext(Dispatchers.IO) {
        // The cast throws if appPrefs holds no UserEntity, for example while it is still null.
        val user = profileViewModel.appPrefs.value as UserEntity
        profileViewModel.repository.service.updateUserPictures(
            ViewUtils.authHeader(user.accessToken),
            id,
            ChangeDescpictureRequest(desc)
        )
    }
        .also(
            (profileViewModel.userSettings as MutableLiveData<Resource<Any?>>)::postValue
        )
}
