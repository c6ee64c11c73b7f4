/*
 * Changes the account's privacy: posts Loading, calls the repository with the session token, sets
 * the stored user's flag only on success, then posts the result to errorState whether it succeeded
 * or not.
 */
package app.profile

import android.app.Application
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.UserEntity
import com.dalvinor.nornevio.data.local.AppPreferences

suspend fun changePrivacy(viewModel: ProfileViewModel, privacy: Boolean) {
    viewModel.errorState.postValue(Resource.Loading<Any>())
    val localToken: String = viewModel.getSessionToken()
    val result: Resource<*> = viewModel.accountRepository.changePrivacy(localToken, privacy)
    if (result is Resource.Success) {
        val firstUser: UserEntity? = AppPreferences.getUser(viewModel.getApplication<Application>())
        // With no stored user, nothing is saved locally.
        if (firstUser != null) {
            AppPreferences.setUser(viewModel.getApplication<Application>(), firstUser.copy(
                isPrivate = privacy
            ))
        }
    }
    viewModel.errorState.postValue(result)
}
