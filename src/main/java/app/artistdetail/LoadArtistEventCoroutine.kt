/*
 * Runs deleteEventCoroutine for the given event on Dispatchers.IO and posts the outcome to the
 * collectables state. A success posts the same event entity back, and anything else posts an
 * Error.
 */
package app.artistdetail

import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.ArtistEventEntity
import app.coroutines.CoroutineLauncher
import kotlinx.coroutines.Dispatchers

suspend fun loadArtistEventCoroutine(profileViewModel: ProfileViewModel, biography: ArtistEventEntity) {
    when (val resource = CoroutineLauncher.runWithContext(
        Dispatchers.IO
    ) { deleteEventCoroutine(profileViewModel, biography) } as Resource<*>) {
        is Resource.Success ->
            profileViewModel.getCollectablesState().postValue(Resource.Success(biography))
        else -> {
            // Every non-Success result lands here; errorType!! throws if that result has no error
            // type.
            profileViewModel.getCollectablesState()
                .postValue(Resource.Error<Any>(resource.errorType!!))
        }
    }
}
