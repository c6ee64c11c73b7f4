/*
 * Runs the attend request on the IO dispatcher, then sets the event's attend flag and posts the
 * event to attendResult. On success it is wrapped in Success, and on failure in an Error with the
 * response's error type, so observers get the event back either way.
 */
package app.nornevio.main

import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.EventEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EventViewModel.updateAttendStatus(event: EventEntity, attend: Boolean, token: String) {
    val response = withContext(Dispatchers.IO) {
        requestAttend(token, event, attend)
    }
    val isSuccesful = response is Resource.Success
    // On failure the previous attendance state is restored
    event.attend = if (isSuccesful) attend else !attend
    attendResult.postValue(
        if (isSuccesful) Resource.Success(event) else Resource.Error(response.errorType!!, event)
    )
}
