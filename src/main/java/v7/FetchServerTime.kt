/*
 * Posts a Loading state to updateState, then fetches the server time and posts whatever Resource
 * comes back.
 */
package v7

import app.profile.ProfileViewModel
import com.dalvinor.nornevio.data.Resource
import app.util.authHeader

suspend fun ProfileViewModel.fetchServerTime() {
    updateState.postValue(Resource.Loading<Any>())
    val response = feedRepository.service.getServerTime(accessToken = getSessionToken().authHeader())
    updateState.postValue(response)
}
