package profile

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.UserRepository
import app.tabs.BaseViewModel
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.data.remote.NornevioNetwork
import kotlinx.coroutines.launch
import proto.RecyclerViewSetup

/**
 * The checker's (validator's) profile editor: the picture picked from the gallery comes out of
 * [imageLiveData], and the result of saving the names and the new picture out of [userLiveData]
 * (loading first, then the server's answer).
 */
class ProfileViewModel(application: Application) : BaseViewModel(application) {

    private val repository = UserRepository(NornevioNetwork.nornevio)

    val imageLiveData: LiveData<Uri?> get() = uploadResult()

    val userLiveData = MutableLiveData<Resource<*>>()

    /**
     * Sends the names and, when one was picked, the new picture (as Base64 text); a success also
     * updates the stored user with the names and picture the server kept.
     */
    fun updateCheckerProfile(firstName: String?, lastName: String?, picture: Bitmap?) {
        userLiveData.postValue(Resource.Loading<Any>())
        viewModelScope.launch {
            val user = AppPreferences.getUser(getApplication())!!
            val encoded = picture?.let { RecyclerViewSetup.encodeBitmap(it) }
            val result = repository.editProfile(user.accessToken, firstName, lastName, null, null, encoded, null)
            val profile = result.data
            if (result is Resource.Success && profile != null) {
                AppPreferences.setUser(
                    getApplication(),
                    user.copy(firstName = profile.firstName, lastName = profile.lastName, profilePicture = profile.profilePicture)
                )
            }
            userLiveData.postValue(result)
        }
    }
}
