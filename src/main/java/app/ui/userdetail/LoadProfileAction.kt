/*
 * Runs userActionLoader on the IO dispatcher and posts its result to reportLiveData, which any
 * thread may do.
 */
package app.ui.userdetail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserProfileViewModel.LoadProfileAction(userId: String, role: String){
    val result = withContext(Dispatchers.IO) { userActionLoader(userId, role) }
    reportLiveData.postValue(result)
}
