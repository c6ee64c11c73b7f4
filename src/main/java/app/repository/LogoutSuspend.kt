/*
 * Sends the device token in a logout request, with the user's auth header, and emits the service
 * result as it is.
 */
package app.repository

import app.util.authHeader
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.remote.LogoutRequest
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<*>>.LogoutSuspend(

    loginRemote: AccountRepository,
    deviceToken: String,
    userToken:String
) {

    emit(loginRemote.service.logout(request = LogoutRequest(deviceToken), accessToken = userToken.authHeader()))
}
