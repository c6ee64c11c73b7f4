package nickname

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.dordato.EditArtistCoroutine
import app.dordato.ProfileViewModel
import app.observers.ObserverAdapter
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.ui.start.nickname.NicknameActivity
import kotlinx.coroutines.launch

/**
 * Saves the nickname typed on the nickname screen on the signed-in artist's profile
 * (EditArtistCoroutine). Each state goes to the screen's onObservedEdit (ObserverAdapter 8).
 */
class NicknameController(private val activity: NicknameActivity) {

    private val viewModel = ViewModelProvider(activity)[ProfileViewModel::class.java].also {
        it.profileLiveData.observe(activity, ObserverAdapter(activity, 8))
    }

    /** The saving of the nickname, as the screen observes it. */
    val nicknameResult get() = viewModel.profileLiveData

    /** Saves [nickname], as onNextTapped does. */
    fun saveNickname(nickname: String) = onNextTapped(nickname)

    fun onNextTapped(nickname: String) {
        viewModel.profileLiveData.postValue(Resource.Loading<Any>())
        viewModel.viewModelScope.launch { EditArtistCoroutine(viewModel, nickname).run() }
    }
}
