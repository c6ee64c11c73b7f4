package app.observers

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.TeamRepository
import app.repository.UserRepository
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.data.remote.NornevioNetwork
import kotlinx.coroutines.launch

/**
 * The users a ticket or a share can go to: an event's team (sellers), a user's followings, or the
 * users of a user (bombers). Each fetch posts Loading, then the outcome, to [result].
 */
class SelectUserViewModel(application: Application) : AndroidViewModel(application) {

    val userRepository = UserRepository(NornevioNetwork.nornevio)
    val teamRepository = TeamRepository(NornevioNetwork.nornevio)

    /** The users of a user are read through the same user repository. */
    val repository = userRepository

    /** The signed-in user's access token, sent with every request. */
    val selectedId = MutableLiveData(AppPreferences.getUser(application)?.accessToken)

    /** Loading, then the users to choose from or the error. */
    val result = MutableLiveData<Resource<*>>()

    /** [result], as the screens read it. */
    @Suppress("UNCHECKED_CAST")
    val usersLiveData: MutableLiveData<Resource<List<ShortUserEntity>>>
        get() = result as MutableLiveData<Resource<List<ShortUserEntity>>>

    /** [result], under the name the select-user search reads it by. */
    @JvmField
    val users: MutableLiveData<Resource<*>> = result

    /** [result], as SelectUserBinder observes it. */
    val resources: MutableLiveData<Resource<*>>
        get() = result

    /** The team (sellers) of the event [eventId]. */
    fun fetchSummary(eventId: String) = load { LoadSummaryResource(eventId) }

    /** The users (bombers) of the user [userId]. */
    fun fetchUsers(userId: String) = load { LoadDetailsResource(userId) }

    /** The followings of the user [userId] that are not artists. */
    fun fetchFollowers(userId: String) = load { LoadListResource(userId) }

    private fun load(request: suspend SelectUserViewModel.() -> Unit) {
        result.postValue(Resource.Loading<Any>())
        viewModelScope.launch { request() }
    }
}
