/*
 * Edits the profile: sends names, dni and an optional encoded picture with the session token,
 * copies the returned values into the stored user on success, and posts the result to userLiveData
 * either way.
 */
package app.profile

import android.app.Application
import android.graphics.Bitmap
import proto.RecyclerViewSetup.encodeBitmap
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.UserEntity
import com.dalvinor.nornevio.data.entities.UserProfileEntity
import com.dalvinor.nornevio.data.local.AppPreferences

suspend fun updateProfile(viewModel: ProfileViewModel, firstName: String, lastName: String, dni: String, bitmap: Bitmap?) {
    // Read before the request and throws if no user is stored; the saved copy starts from this
    // snapshot.
    val application: UserEntity = AppPreferences.getUser(viewModel.getApplication<Application>())!!
    val sessionToken: String = viewModel.getSessionToken()
    val imageBase64: String? = if (bitmap != null) encodeBitmap(bitmap) else null
    val result: Resource<UserProfileEntity?> = viewModel.accountRepository.editProfile(sessionToken, firstName, lastName, dni, null, imageBase64, null)
    if (result is Resource.Success) {
        val profile: UserProfileEntity? = result.data
        // A success with no profile leaves the stored user unchanged.
        if (profile != null) {
            AppPreferences.setUser(viewModel.getApplication<Application>(), application.copy(
                firstName = profile.firstName,
                lastName = profile.lastName,
                dni = profile.dni,
                profilePicture = profile.profilePicture
            ))
        }
    }
    viewModel.userLiveData.postValue(result)
}
