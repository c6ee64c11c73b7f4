package v7

import com.dalvinor.nornevio.data.Resource
import app.util.authHeader

suspend fun ProfileViewModel.fetchServerTime() {
    // Loading is posted first so observers see it before the response.
    updateState.postValue(Resource.Loading())
    val response = feedRepository.service.getServerTime(sessionToken = getSessionToken().authHeader())
    updateState.postValue(response)
}
