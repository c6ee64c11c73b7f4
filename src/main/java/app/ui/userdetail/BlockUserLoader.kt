/*
 * Runs blockUserRequest on the IO dispatcher and posts its Resource to followLiveData.
 */
package app.ui.userdetail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserProfileViewModel.blockUserLoader(block: Boolean) {
    withContext(Dispatchers.IO) { blockUserRequest(block) }
        .let(followLiveData::postValue)
}
