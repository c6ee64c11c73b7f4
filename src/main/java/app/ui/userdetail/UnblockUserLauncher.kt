/*
 * Runs UnblockUserAction on the IO dispatcher and posts the result to blockUserLiveData, where
 * success reloads the profile.
 */
package app.ui.userdetail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UnblockUserLauncher(viewModel: UserProfileViewModel, userId: String) {
    val result = withContext(Dispatchers.IO) { viewModel.UnblockUserAction(userId) }
    viewModel.blockUserLiveData.postValue(result)
}
