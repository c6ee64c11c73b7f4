/*
 * Routes each resource a profile flow emits to one of the ProfileViewModel's LiveData fields,
 * chosen by mode. It also keeps the user stored in AppPreferences in step with successful results.
 * ArtistFetchCoroutine uses mode 1 and UpdateProfileCoroutine uses mode 0. RegisterArtistCoroutine
 * passes 2, which falls into the else branch.
 */
package app.dordato

import android.app.Application
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.ArtistEntity
import com.dalvinor.nornevio.data.entities.UserEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import kotlinx.coroutines.flow.FlowCollector

// mode 0: artist profile edit, 1: status result, anything else: artist registration
class ResultCollector(private val owner: ProfileViewModel, private val mode: Int) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        handleResult(value)
    }

    suspend fun handleResult(resource: Resource<*>) {
        when (mode) {
            0 -> {
                // Only a Success with non-null data counts here. A Success whose data is null goes
                // to the error branch, which then requires errorType to be set.
                if (resource is Resource.Success<*> && resource.data != null) {
                    val data = resource.data
                    val artistEntity = data as ArtistEntity
                    // Copies the current user and overwrites only the names, dni and the two
                    // pictures, so other fields such as accessToken are kept. coverPicture is
                    // stored as banner, and owner.user must be non-null.
                    val entity = owner.user!!.copy(
                        firstName = artistEntity.firstName,
                        lastName = artistEntity.lastName,
                        dni = artistEntity.dni,
                        profilePicture = artistEntity.profilePicture,
                        banner = artistEntity.coverPicture
                    )
                    AppPreferences.setUser(owner.getApplication<Application>().applicationContext, entity)
                    owner.profileLiveData.postValue(Resource.Success(entity))
                } else {
                    val errorType = resource.errorType!!
                    owner.profileLiveData.postValue(Resource.Error<Any>(errorType))
                }
            }
            1 -> {
                // Passes every resource through unchanged, including Loading and Error, with no
                // update to the stored user.
                owner.statusLiveData.postValue(resource)
            }
            else -> {
                if (resource is Resource.Success<*> && resource.data != null) {
                    // data is cast straight to UserEntity, so this branch expects the flow to
                    // return a user rather than an artist.
                    AppPreferences.setUser(owner.getApplication<Application>().applicationContext, resource.data as UserEntity)
                }
                owner.profileLiveData.postValue(resource)
            }
        }
    }
}
