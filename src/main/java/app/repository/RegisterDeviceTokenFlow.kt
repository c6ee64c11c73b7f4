/*
 * Registers a device token for a user through the account repository's service, passing
 * ViewUtils.authHeader(userId) as the access token. It emits the returned Resource to the
 * collector unchanged.
 */
package app.repository

import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.remote.RegisterDeviceTokenRequest
import app.util.ViewUtils
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<*>>.registerDeviceToken(
    deviceToken: String,
    repository: AccountRepository,
    userId: String,
) {
    emit(
        repository.service.registerDeviceToken(
            accessToken = ViewUtils.authHeader(userId),
            request = RegisterDeviceTokenRequest(deviceToken),
        )
    )
}
