/*
 * Sends a help message built from titulo and mensaje, with the user's token as an auth header, and
 * emits the service result unchanged into the collecting flow.
 */
package app.repository

import app.util.authHeader
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.remote.HelpFeedbackRequest
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<*>>.HelpFeedbackSuspend(
    titulo:String,
    mensaje:String,
    loginRemote: AccountRepository,
    userToken:String
) {
    val helpRequest = HelpFeedbackRequest(titulo = titulo, mensaje = mensaje)
    emit(loginRemote.service.help(request = helpRequest, accessToken = userToken.authHeader()))
}
