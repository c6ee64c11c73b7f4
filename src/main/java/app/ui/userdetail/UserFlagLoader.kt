/*
 * Runs reportUserRequest with the flag on the IO dispatcher and posts the result to
 * followActionLiveData.
 */
package app.ui.userdetail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserProfileViewModel.userFlagLoader(flag: Boolean?) {
    withContext(Dispatchers.IO) { reportUserRequest(flag) }
        .let(followActionLiveData::postValue)
}
