/*
 * Runs the follow or unfollow request on the IO dispatcher, then posts the returned Resource to
 * resultLiveData, whose observers receive it on the main thread.
 */
package app.viewmodel

import com.dalvinor.nornevio.data.entities.ShortUserEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserViewModel.followStatusSuspend(user: ShortUserEntity, mustFollow: Boolean) {

    withContext(Dispatchers.IO) {
        fetchUserSuspend(user, mustFollow)
    }.run {
        resultLiveData.postValue(this)
    }
}
