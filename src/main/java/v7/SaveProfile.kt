/*
 * Encodes any new pictures, sends the edited profile, and on a successful response with data
 * copies the saved values into the stored user, then publishes the response on userLiveData.
 */
package v7

import app.profile.ProfileViewModel
import android.graphics.Bitmap
import com.dalvinor.nornevio.data.Gender
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.local.AppPreferences
import proto.toEncodedString

suspend fun ProfileViewModel.saveProfile(
    firstName: String,
    lastName: String,
    dni: String,
    gender: Gender,
    profilePicture: Bitmap?,
    coverPicture: Bitmap?
) {
    val user = AppPreferences.getUser(getApplication())!!
    // A null Bitmap stays null, so editProfile receives no picture for that slot.
    val encodedProfilePicture = profilePicture?.toEncodedString()
    val encodedCoverPicture = coverPicture?.toEncodedString()
    val response = accountRepository.editProfile(
        sessionToken = getSessionToken(),
        firstName = firstName,
        lastName = lastName,
        dni = dni,
        gender = gender,
        profilePicture = encodedProfilePicture,
        coverPicture = encodedCoverPicture
    )
    if (response is Resource.Success) {
        val profile = response.data
        if (profile != null) {
            // Gender comes from the argument, not the response; coverPicture is stored as banner.
            val updatedUser = user.copy(
                firstName = profile.firstName,
                lastName = profile.lastName,
                gender = gender,
                dni = profile.dni,
                profilePicture = profile.profilePicture,
                banner = profile.coverPicture
            )
            AppPreferences.setUser(getApplication(), updatedUser)
        }
    }
    // Posted whether the call succeeded or not, after the stored user is updated.
    userLiveData.postValue(response)
}
