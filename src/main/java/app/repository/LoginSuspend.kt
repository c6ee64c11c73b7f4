/*
 * Logs in with email and password and emits the result. A Success whose role is null or fails
 * isValidToEnter is emitted as a UserNotFound error instead.
 */
package app.repository

import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.remote.LoginRequest
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<*>>.LoginSuspend(
    loginRemote: AccountRepository,
    email:String,
    password:String
) {

    val r = loginRemote.service.login(LoginRequest(email, password))
    if(r is Resource.Success){
        val role = r.data?.role
        if(role?.isValidToEnter()!=true){
            emit(Resource.Error<Nothing>(ErrorType.UserNotFound))
            return
        }
    }
    emit(r)
}
