/*
 * Loads the profile on the IO dispatcher and posts the result to loadLiveData.
 */
package app.ui.userdetail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserProfileViewModel.userLoader() {
    withContext(Dispatchers.IO) {
        profileLoader()
    }.let(loadLiveData::postValue)
}
