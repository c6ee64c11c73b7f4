/*
 * Fetches the next notifications page on the IO dispatcher and posts the result to loadingResult.
 * The loading flag is set to true before the request and back to false after the result is posted.
 */
package app.notification

import com.dalvinor.nornevio.data.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshNotificationsLambda(private val viewModel: NotificationViewModel, private val mode: String?) {

    suspend operator fun invoke() {

        viewModel.run {
            loading = true

            val resource = withContext(Dispatchers.IO) {
                FetchNotificationsLambda(viewModel, mode).invoke()
            } as Resource<*>

            // postValue hands the result to the main thread, so observers receive it after this
            // coroutine continues.
            loadingResult.postValue(resource)
            loading = false
        }


    }
}
