/*
 * Sends an attend change on the IO dispatcher, then writes the outcome into the event itself and
 * posts it to the view model's sellsState.
 */
package app.artistdetail

import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.EventEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ToggleAttendTask(
    val event: EventEntity,
    val viewModel: ProfileViewModel,
    val attend: Boolean
) {

    suspend fun execute() {
        val result = withContext(Dispatchers.IO) {
            AttendEventCall(event, viewModel, attend).execute() as Resource<*>
        }
        val isSuccess = result is Resource.Success<*>
        // A failure sets the flag opposite to the request, so requesting true and failing leaves
        // attend false.
        event.attend = if (isSuccess) attend else !attend
        viewModel.sellsState.postValue(
            if (isSuccess) {
                Resource.Success(event)
            } else {
                // The Error still carries the event, so observers can restore the row's flag.
                Resource.Error(result.errorType!!, event)
            }
        )
    }
}
