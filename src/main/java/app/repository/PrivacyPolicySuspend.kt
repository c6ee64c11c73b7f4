/*
 * Fetches the privacy policy without any access token and emits the result.
 */
package app.repository

import com.dalvinor.nornevio.data.Resource
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<*>>.PrivacyPolicySuspend(

    loginRemote: AccountRepository) {

    emit(loginRemote.service.getPrivacyPolicy())
}
