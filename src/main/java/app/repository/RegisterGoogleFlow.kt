package app.repository

import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.remote.RegisterGoogleRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RegisterGoogleFlow(
    private val repository: AccountRepository,
    private val idToken: String?,
    private val accessToken: String?
): Flow<Resource<*>> {
    /**
     * The Google account is named by its id token; the OAuth access token goes along when one
     * could be had (null otherwise). Each collect sends a new Google registration request and
     * emits its single result, success or error.
     */
    override suspend fun collect(collector: FlowCollector<Resource<*>>) {
        repository.service.registerGoogle(
            RegisterGoogleRequest(
                googleId = idToken,
                googleToken = accessToken,
            )
        ).let {
            collector.emit(it)
        }
    }
}
