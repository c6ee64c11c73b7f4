package accountdeletion

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.repository.UserRepository
import app.util.authHeader
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.data.remote.DeleteAccountRequest
import com.dalvinor.nornevio.data.remote.NornevioNetwork
import kotlinx.coroutines.launch

/**
 * Deleting the account: the user first ticks that they understand, then confirms with the
 * password; a deleted account's stored session is cleared.
 */
class DeleteAccountViewModel(application: Application) : AndroidViewModel(application) {

    sealed class State {
        /** Whether the delete button may be used. */
        class Confirmed(val confirmed: Boolean) : State()
        object AskPassword : State()
        class Deleting(val resource: Resource<*>) : State()
    }

    private val repository = UserRepository(NornevioNetwork.nornevio)

    val result = MutableLiveData<State>()

    /** The checkbox's last state, kept apart from result, which the password and deletion states replace. */
    private var confirmed = false

    fun validateState(checked: Boolean) {
        confirmed = checked
        result.value = State.Confirmed(checked)
    }

    fun deleteAccount() {
        if (confirmed) result.value = State.AskPassword
    }

    fun deleteAccount(password: String?) {
        val context = getApplication<Application>()
        result.value = State.Deleting(Resource.Loading<Any>())
        viewModelScope.launch {
            val token = AppPreferences.getUser(context)?.accessToken
            val resource = repository.service.deleteAccount(token.authHeader(), DeleteAccountRequest(password))
            if (resource is Resource.Success) AppPreferences.clear(context)
            result.value = State.Deleting(resource)
        }
    }
}

/** The activity's default view-model factory, read when the view model is first created. */
class DeleteAccountViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
