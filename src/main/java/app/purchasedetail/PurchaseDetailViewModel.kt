package app.purchasedetail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.TicketRepository
import app.repository.UserRepository
import app.util.ViewUtils
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.CollectableEntity
import com.dalvinor.nornevio.data.entities.MessageResponse
import com.dalvinor.nornevio.data.entities.OrderTicketEntity
import com.dalvinor.nornevio.data.entities.UserEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.data.remote.NornevioNetwork
import com.dalvinor.nornevio.data.remote.EditTicketRequest
import com.dalvinor.nornevio.data.remote.SendTicketByClientRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * State of the purchase detail screen and its ticket sheets: the order, the collectable of the
 * opened ticket, mint, cancel-send and send results.
 */
class PurchaseDetailViewModel(application: Application) : AndroidViewModel(application) {

    val userRepository = UserRepository(NornevioNetwork.nornevio)
    val ticketRepository = TicketRepository(NornevioNetwork.nornevio)

    /** The signed-in user; the screen is only opened with one stored. */
    val currentUser: UserEntity
        get() = AppPreferences.getUser(getApplication())!!

    /** The collectable of the ticket last opened, updated when it is minted. */
    var currentTicket: CollectableEntity? = null

    /** The order shown, as loaded by loadOrder. */
    val stateLiveData = MutableLiveData<PurchaseState>()

    /** The collectable of the ticket tapped; collectableJob is the newest lookup. */
    val collectableState = MutableLiveData<Resource<CollectableEntity>>()
    var collectableJob: Job? = null

    val ticketLiveData = MutableLiveData<Resource<*>>()

    /** Results of cancel-send requests. */
    val detailState = MutableLiveData<Resource<MessageResponse>>()

    /** Results of mint requests: the ticket and its mint hash. */
    private val addressLiveData = MutableLiveData<Resource<Pair<OrderTicketEntity, String>>>()
    fun getAddressLiveData() = addressLiveData

    /** Mint results, under the name the detail screen reads: any result closes its mint sheet. */
    val mintResult: LiveData<Resource<Pair<OrderTicketEntity, String>>> get() = addressLiveData

    /** Each order load as a Resource; Success (with the rows) reveals the screen's tickets. */
    val result: LiveData<Resource<List<DetailPurchaseItem>>> =
        MediatorLiveData<Resource<List<DetailPurchaseItem>>>().apply {
            addSource(stateLiveData) { state ->
                value = when (state) {
                    is SuccessState -> Resource.Success(state.shoppingItems)
                    is ErrorState -> Resource.Error(state.errorType)
                    else -> Resource.Loading()
                }
            }
        }

    /** The rows of each order loaded. */
    val tickets: LiveData<List<DetailPurchaseItem>> = MediatorLiveData<List<DetailPurchaseItem>>().apply {
        addSource(stateLiveData) { state -> if (state is SuccessState) value = state.shoppingItems }
    }

    /** Set instead of the address when the loaded order's event has no venue address. */
    val addressError = MutableLiveData<String>()

    /**
     * The venue of the loaded order's event: its name and its street address (the first ticket's
     * event place). A venue without an address goes to addressError.
     */
    private val address = MediatorLiveData<Pair<String, String>>().apply {
        addSource(stateLiveData) { state ->
            if (state !is SuccessState) return@addSource
            val place = state.shoppingItems.filterIsInstance<DetailPurchaseItem.ShoppingInfo>().firstOrNull()
                ?.order?.orderTickets?.firstOrNull()?.ticket?.event?.place
            val street = place?.address
            if (street.isNullOrEmpty()) addressError.value = "no address"
            else value = Pair(place.name.orEmpty(), street)
        }
    }
    fun getAddress(): LiveData<Pair<String, String>> = address

    /** Results of sendTicket. */
    private val sendState = MutableLiveData<Resource<*>>()
    val loadingState: LiveData<Resource<*>> get() = sendState

    /** type is the stored list to fall back on ("upcoming", "finished") when the request fails. */
    fun loadOrder(orderId: String, type: String?) {
        viewModelScope.launch { OrderLoader(this@PurchaseDetailViewModel, orderId, type).load() }
    }

    fun sendTicket(ticket: OrderTicketEntity, email: String?) {
        sendState.value = Resource.Loading<Any>()
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                userRepository.service.sendTicketByClient(
                    ViewUtils.authHeader(currentUser.accessToken),
                    SendTicketByClientRequest(orderTicketId = ticket.id, email = email)
                )
            }
            sendState.postValue(result)
        }
    }

    /** Sends the order ticket to the user [userId] or, with none, to [email]; the result goes to loadingState. */
    fun submit(ticket: OrderTicketEntity, userId: String? = null, email: String? = null) {
        sendState.value = Resource.Loading<Any>()
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                userRepository.service.sendTicketByClient(
                    ViewUtils.authHeader(currentUser.accessToken),
                    SendTicketByClientRequest(orderTicketId = ticket.id, email = email, receiverId = userId)
                )
            }
            sendState.postValue(result)
        }
    }

    /** Results of setMainTicket. */
    val mainTicketState = MutableLiveData<Resource<MessageResponse>>()

    /** Makes the order ticket the user's main ticket (isMain), or not. */
    fun setMainTicket(ticket: OrderTicketEntity, isMain: Boolean) {
        mainTicketState.value = Resource.Loading()
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                userRepository.service.editTicket(
                    ViewUtils.authHeader(currentUser.accessToken),
                    EditTicketRequest(orderTicketId = ticket.id, isMain = isMain)
                )
            }
            mainTicketState.postValue(result)
        }
    }
}
