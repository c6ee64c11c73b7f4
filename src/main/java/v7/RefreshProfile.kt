/*
 * Reloads the stored user's profile from the server and, on success, writes the server's fields
 * back into the stored user before publishing the response on loadingState.
 */
package v7

import app.profile.ProfileViewModel
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.UserProfileEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import app.util.authHeader

suspend fun ProfileViewModel.refreshProfile() {
    val user = AppPreferences.getUser(getApplication())!!
    // Uses the stored user's own access token and id rather than getSessionToken.
    val response = accountRepository.service.getProfile(
        accessToken = user.accessToken.authHeader(),
        userId = user.id
    )
    if (response is Resource.Success) {
        val data = response.data as UserProfileEntity
        // coverPicture maps to banner; fields not listed keep their stored values.
        val updatedUser = user.copy(
            firstName = data.firstName,
            lastName = data.lastName,
            email = data.email,
            followersCount = data.followersCount,
            profilePicture = data.profilePicture,
            followingCount = data.followingCount,
            eventCount = data.eventCount,
            banner = data.coverPicture,
            points = data.points,
            status = data.status
        )
        AppPreferences.setUser(getApplication(), updatedUser)
    }
    loadingState.postValue(response)
}
