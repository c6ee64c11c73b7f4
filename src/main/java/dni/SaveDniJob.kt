package dni

import android.app.Application
import app.repository.UserRepository
import app.util.ViewUtils
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.UserEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.data.remote.EditProfileRequest

/**
 * Saves the DNI on the signed-in user's profile. On success the stored user gets the new DNI;
 * every result is posted to dniResult.
 */
class SaveDniJob(
    private val user: UserEntity,
    private val viewModel: AddDniViewModel,
    private val dni: String
) {

    suspend fun run() {
        val repository = viewModel.`repository$delegate`.value as UserRepository
        val response = repository.service.editProfile(ViewUtils.authHeader(user.accessToken), EditProfileRequest(dni = dni))
        if (response is Resource.Success) {
            AppPreferences.setUser(viewModel.getApplication<Application>().applicationContext, user.copy(dni = dni))
        }
        viewModel.dniResult.postValue(response)
    }
}
