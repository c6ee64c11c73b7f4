/*
 * Runs the picture report on the IO dispatcher, then posts its result to the view model's resource
 * LiveData so observers receive it.
 */
package app.detail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReportPictureLiveDataJob(
    private val viewModel: EventDetailViewModel,
    private val targetId: String,
    private val reason: String,
) {

    suspend operator fun invoke() {
        val resource = withContext(Dispatchers.IO) {
            ReportPictureJob(
                viewModel = viewModel,
                targetId = targetId,
                reason = reason
            )()
        }
        // postValue hands the value over to the main thread, so it can be called here from any
        // coroutine context.
        viewModel.resourceLiveData.postValue(resource)
    }
}
