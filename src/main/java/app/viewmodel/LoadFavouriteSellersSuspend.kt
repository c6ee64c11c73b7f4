/*
 * Fetches favourite sellers on the IO dispatcher and posts the resulting Resource to
 * loadingLiveData.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserViewModel.loadFavouriteSellersSuspend() {

    withContext(Dispatchers.IO) {
        fetchFavouriteSellersSuspend()
    }.run {
        loadingLiveData.postValue(this)
    }
}
