/*
 * Saves the view model's phone number to the remote profile after normalizing one prefix. When the
 * call succeeds with a returned profile, the stored user is copied with the server's phone number.
 * The result is posted to the view model's status whatever its outcome.
 */
package app.phoneverification

import android.app.Application

import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.UserProfileEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.data.remote.EditProfileRequest

import app.util.ViewUtils

class UserProfileUpdater(
    private val viewModel: VerificationViewModel
) {
    suspend operator fun invoke() {
        if (viewModel.phoneNumber?.startsWith("+54") == true && viewModel.phoneNumber?.startsWith("+549") == false) {
            // Example: "+541112345678" becomes "+5491112345678"; numbers that already start with
            // "+549" are left alone.
            viewModel.phoneNumber = viewModel.phoneNumber?.replace("+54", "+549")
        }
        // The !! throws when no user is saved in preferences.
        val user = AppPreferences.getUser(viewModel.getApplication<Application>())!!
        val s = ViewUtils.authHeader(user.accessToken)
        val request = EditProfileRequest(phoneNumber = viewModel.phoneNumber)
        val result = viewModel.repository.service.editProfile(s, request)

        if (result is Resource.Success) {
            val data = result.data as UserProfileEntity?
            if (data != null) {
                val updatedUser = user.copy(phoneNumber = data.phoneNumber)
                AppPreferences.setUser(viewModel.getApplication<Application>(), updatedUser)
            }
        }
        viewModel.status.postValue(result)
    }

}
