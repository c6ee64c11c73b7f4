package nickname

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.observers.ObserverAdapter
import app.util.ViewUtils
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.data.remote.NornevioNetwork
import com.dalvinor.nornevio.data.remote.RegisterEditArtistRequest
import com.dalvinor.nornevio.ui.start.nickname.NicknameActivity
import kotlinx.coroutines.launch

/**
 * Saves the nickname typed on the nickname screen on the signed-in artist's profile. Each state
 * goes to the screen's onObservedEdit (ObserverAdapter 8); a saved nickname is kept on the stored
 * user as well.
 */
class NicknameController(private val activity: NicknameActivity) {

    val nicknameResult = MutableLiveData<Resource<*>>().also {
        it.observe(activity, ObserverAdapter(activity, 8))
    }

    fun onNextTapped(nickname: String) {
        nicknameResult.value = Resource.Loading<Any>()
        activity.lifecycleScope.launch {
            val user = AppPreferences.getUser(activity)
            val response = NornevioNetwork.nornevio.editArtist(
                ViewUtils.authHeader(user?.accessToken),
                RegisterEditArtistRequest(nickname = nickname)
            )
            if (response is Resource.Success && user != null) {
                AppPreferences.setUser(activity, user.copy(nickname = nickname))
            }
            nicknameResult.value = response
        }
    }
}
