/*
 * Runs BlockUserCoroutine on the IO dispatcher, then posts its response to blockUserLiveData,
 * whose observers receive it on the main thread.
 */
package app.ui.userdetail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BlockUserResultCoroutine(
    private val viewModel: UserProfileViewModel,
    private val userId: String
) {
    suspend operator fun invoke() {
        val response = withContext(Dispatchers.IO) { BlockUserCoroutine(viewModel, userId)() }
        viewModel.blockUserLiveData.postValue(response)
    }
}
