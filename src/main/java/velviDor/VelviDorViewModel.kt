package velviDor

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.TeamRepository
import app.repository.UserRepository
import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.ShortOrderTicketEntity
import com.dalvinor.nornevio.data.entities.UserEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.data.remote.NornevioNetwork
import kotlinx.coroutines.launch

/**
 * State of the admin tickets screen: the user's events for the spinner, the tickets to manage and
 * the ones sent for the chosen event, and the results of sending and cancelling.
 */
class VelviDorViewModel(application: Application) : AndroidViewModel(application) {

    val teamRepository = TeamRepository(NornevioNetwork.nornevio)
    val userRepository = UserRepository(NornevioNetwork.nornevio)

    /** The signed-in user; the screen is only opened with one stored. */
    fun currentUser(): UserEntity = AppPreferences.getUser(getApplication())!!

    /** The event whose detail was last asked for. */
    var eventId: String? = null

    /** The tickets to manage of that event, entries without a ticket id left out. */
    var tickets: List<ShortOrderTicketEntity>? = null

    val eventsLiveData = MutableLiveData<Resource<*>>()
    val adminDetailLiveData = MutableLiveData<Resource<*>>()
    val ticketsLiveData = MutableLiveData<Resource<*>>()
    val distributeLiveData = MutableLiveData<Resource<*>>()
    val cancelSendResult = MutableLiveData<Resource<*>>()

    fun loadEvents() {
        eventsLiveData.value = Resource.Loading<Any>()
        viewModelScope.launch { LoadUserCoroutine(this@VelviDorViewModel)() }
    }

    /** A null id reloads the event asked for last; nothing happens before one was asked for. */
    fun loadAdminDetail(id: String?) {
        val event = id ?: eventId ?: return
        eventId = event
        adminDetailLiveData.value = Resource.Loading<Any>()
        viewModelScope.launch { AdminDetailLoadCoroutine(this@VelviDorViewModel, event)() }
    }

    /**
     * Hands the chosen tickets out to each recipient, quantities[ticket id] of each group per
     * user; without an event nothing can be sent and an error is posted.
     */
    fun sendTickets(
        tickets: Map<String, List<ShortOrderTicketEntity>>,
        recipients: List<String>?,
        eventId: String?,
        quantities: Map<String, Int>,
    ) {
        if (eventId == null) {
            distributeLiveData.value = Resource.Error<Any>(ErrorType.Unknown)
            return
        }
        distributeLiveData.value = Resource.Loading<Any>()
        viewModelScope.launch {
            DistributeTicketsCoroutine(tickets, recipients, this@VelviDorViewModel, eventId, quantities)()
        }
    }
}
