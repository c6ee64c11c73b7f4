/*
 * Emits the result of a user search into a flow, or a UserNotFound error when no query is given.
 */
package app.repository

import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.Resource
import app.util.ViewUtils
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<*>>.searchUsers(query: String?, apiHolder: NornevioRepository, consumerType: String) {
  // A null query never reaches the service.
  if (query == null) {
    emit(Resource.Error<Nothing>(ErrorType.UserNotFound))
    return
  }
  emit(apiHolder.service.search(consumerType, ViewUtils.encode(query)))
}
