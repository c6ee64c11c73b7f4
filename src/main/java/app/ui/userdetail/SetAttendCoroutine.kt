/*
 * Sends the attend request on IO, then keeps the requested attend value on success and flips it
 * otherwise. It posts the event to profileLiveData as Success, or as Error with the request's
 * error type. For example, a failed attend=true leaves event.attend false.
 */
package app.ui.userdetail

import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.EventEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetAttendCoroutine(
    private val event: EventEntity,
    private val viewModel: UserProfileViewModel,
    private val attend: Boolean
) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) { AttendRequestCoroutine(event, viewModel, attend)() }
        val isSuccess = result is Resource.Success<*>
        // Revert the local attend state when the request failed
        event.attend = if (isSuccess) attend else !attend
        viewModel.profileLiveData.postValue(
            if (isSuccess) Resource.Success(event)
            else Resource.Error(result.errorType!!, event)
        )
    }
}
