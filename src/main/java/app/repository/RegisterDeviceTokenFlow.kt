package app.repository

import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.remote.RegisterDeviceTokenRequest
import ie.ViewUtils
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> FlowCollector<Resource<T>>.registerDeviceToken(
    deviceToken: String,
    repository: AccountRepository,
    userId: String,
) {
    // The userId goes through ViewUtils.formatUserId before use, as in the picture upload. Emits
    // exactly one result.
    emit(
        repository.service.registerDeviceToken(
            userId = ViewUtils.formatUserId(userId),
            registerDeviceTokenRequest = RegisterDeviceTokenRequest(deviceToken),
        )
    )
}
