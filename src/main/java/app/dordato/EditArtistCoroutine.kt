/*
 * Changes the artist's nickname. It sends an edit request with the current user's token, and on
 * success stores a copy of the user with the new nickname and posts it to profileLiveData;
 * otherwise it posts an error. It requires viewModel.user to be set.
 */
package app.dordato

import android.app.Application
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.data.remote.RegisterEditArtistRequest
import app.util.ViewUtils

class EditArtistCoroutine(
    private val viewModel: ProfileViewModel,
    private val name: String
) {

    suspend fun run() {
        val profileRepo = viewModel.profileRepository
        val user = viewModel.user!!
        val authToken = ViewUtils.authHeader(user.accessToken)
        val request = RegisterEditArtistRequest(null, null, name)

        val result = profileRepo.service.editArtist(authToken, request)
        val finalResult = if (result is Resource.Success<*>) {
            val entity = user.copy(nickname = name)
            AppPreferences.setUser(viewModel.getApplication<Application>(), entity)
            Resource.Success(entity)
        } else {
            // Any result that is not a Success must carry an errorType, or this !! throws before
            // anything is posted.
            val errorType = result.errorType!!
            Resource.Error(errorType)
        }
        viewModel.profileLiveData.postValue(finalResult)
    }
}
