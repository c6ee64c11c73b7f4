/*
 * Finishes a sign-in result. When the result carries a user, it fetches that user's favourite
 * artists, records in haveTopArtist whether any exist, saves the user and posts the result to
 * signInResult. Any other result is posted unchanged.
 */
package app.dordato

import android.app.Application
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.UserEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import kotlinx.coroutines.flow.FlowCollector
import app.util.ViewUtils

class SignInCollector(private val viewModel: SignInViewModel) : FlowCollector<Resource<*>> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Resource<*>) {
        handleUserResult(value as Resource<UserEntity?>)
    }

    suspend fun handleUserResult(result: Resource<UserEntity?>) {
        if (result is Resource.Success<UserEntity?> && result.data != null) {
            val user = result.data as UserEntity
            val favourites: Resource<*> = viewModel.signInRepository.service.getFavouriteArtists(ViewUtils.authHeader(user.accessToken), user.id)
            // A null, non-collection or empty payload leaves haveTopArtist false; a list of two
            // artists sets it true.
            val list = favourites.data as? Collection<*>
            user.haveTopArtist = !(list == null || list.isEmpty())
            AppPreferences.setUser(viewModel.getApplication<Application>().applicationContext, user)
            // user is the same object as result.data, so the posted result carries the updated
            // flag.
            viewModel.signInResult.postValue(result)
        } else {
            viewModel.signInResult.postValue(result)
        }
    }
}
