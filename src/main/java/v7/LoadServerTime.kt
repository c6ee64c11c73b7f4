/*
 * Runs fetchServerTime on the IO dispatcher; its results arrive through updateState.
 */
package v7

import app.profile.ProfileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProfileViewModel.loadServerTime() {
    withContext(Dispatchers.IO) {
        fetchServerTime()
    }
}
