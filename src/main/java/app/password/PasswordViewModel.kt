/*
 * Holds the signed-in user's access token and a result LiveData; setPassword marks the result
 * Loading, then launches changePasswordCoroutine in viewModelScope with this view model and both
 * passwords.
 */
package app.password

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.UserRepository
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.MessageResponse
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.data.remote.NornevioNetwork
import kotlinx.coroutines.launch

/** Changes the signed-in user's password; the server checks the current one. */
class PasswordViewModel(application: Application) : AndroidViewModel(application) {

    val userRepository = UserRepository(NornevioNetwork.nornevio)

    /**
     * Read once when the view model is built; null when no user is stored.
     */
    val token = MutableLiveData(AppPreferences.getUser(application)?.accessToken)

    val result = MutableLiveData<Resource<MessageResponse>>()

    fun setPassword(oldPassword: String, newPassword: String) {
        // This uses value, not postValue, so the call must come from the main thread, and
        // observers see Loading before the request starts.
        result.value = Resource.Loading()
        viewModelScope.launch { changePasswordCoroutine(this@PasswordViewModel, oldPassword, newPassword) }
    }
}
