package v7

import com.dalvinor.nornevio.data.Resource
import ie.g

suspend fun ProfileViewModel.fetchServerTime() {
    // Loading is posted first so observers see it before the response.
    updateState.postValue(Resource.Loading())
    val response = feedRepository.service.getServerTime(sessionToken = getSessionToken().g())
    updateState.postValue(response)
}
