/*
 * Fetches purchases on the IO dispatcher, then publishes the result through profileLiveData.
 */
package v7

import app.profile.ProfileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProfileViewModel.loadPurchases() {
    val response = withContext(Dispatchers.IO) {
        fetchPurchases()
    }
    profileLiveData.postValue(response)
}
