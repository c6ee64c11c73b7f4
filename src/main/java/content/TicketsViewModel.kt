/*
 * Backs the purchase and ticket-sending screens, turning each request into either a field update
 * or a network task. Network requests launch on the IO dispatcher in viewModelScope and call
 * top-level task functions that read this view model's fields and post to its LiveData. Requests
 * share state through eventId, eventName, ticketList and the selection, so order matters.
 * EventSelectedRequest or PurchaseTypeFilter should precede TicketsRequest, FetchOrders and
 * FetchTicketsRequest, and SetTicketListRequest should precede SendTicketsRequest, which in turn
 * should precede FetchPurchaseStatusRequest. TicketsRequest and FetchOrders do anything only once
 * state holds EventsLoaded.
 */
package content

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import items.SelectUsersAction
import actions.ResumeAction
import com.dalvinor.nornevio.data.remote.NornevioNetwork
import com.dalvinor.nornevio.data.entities.UserEntity
import com.dalvinor.nornevio.data.entities.purchases.SelectedTickets
import com.dalvinor.nornevio.data.entities.purchases.ResumeSendTickets
import com.dalvinor.nornevio.data.entities.purchases.SelectedUser
import com.dalvinor.nornevio.data.entities.purchases.SendMultipleTicketsPayload
import app.purchases.ui.PurchaseGroup
import app.reviews.UserProvider
import events.ContentFailure
import events.ContentRequest
import events.ContentIdle
import events.EventSelectedRequest
import events.EventsLoaded
import events.EventsState
import events.FetchEventsRequest
import events.FetchOrders
import events.FetchPurchaseStatusRequest
import events.FetchTicketsRequest
import events.FetchUserStatusRequest
import events.PurchaseFilterRequest
import events.PurchaseTypeFilter
import events.SendTicketsRequest
import events.SetTicketListRequest
import events.TicketsRequest
import events.UpcomingEventsRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repositories.EventRepository
import repositories.PurchaseRepository
import repositories.SendRepository
import repositories.TicketRepository
import repositories.UserRepository

class TicketsViewModel(
    application: Application,
    val eventRepository: EventRepository,
    val ticketRepository: TicketRepository,
    val sendRepository: SendRepository,
    val userRepository: UserRepository,
    val purchaseRepository: PurchaseRepository
) : AndroidViewModel(application) {

    /**
     * Built on the first getUser call and reused afterwards; the cast throws ClassCastException if
     * the provider returns anything other than a UserEntity.
     */
    private val userLazy = lazy { UserProvider(application, 0)() as UserEntity }

    /**
     * The form the default view model factory calls (PurchasesActivity's ViewModelProvider): the
     * repositories over the app's service.
     */
    constructor(application: Application) : this(
        application,
        EventRepository(NornevioNetwork.nornevio),
        TicketRepository(NornevioNetwork.nornevio),
        SendRepository(NornevioNetwork.nornevio),
        UserRepository(NornevioNetwork.nornevio),
        PurchaseRepository(NornevioNetwork.nornevio)
    )

    /**
     * Every launch uses this dispatcher, so the tasks must publish with postValue, because
     * LiveData setValue is only allowed on the main thread.
     */
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Starts as ContentIdle, so it is never null. TicketsRequest and FetchOrders check it for
     * EventsLoaded.
     */
    val state = MutableLiveData<EventsState>(ContentIdle)
    @JvmField
    val ticketsLiveData = MutableLiveData<Resource<List<ShortUserEntity>>>()
    val purchaseLiveData = MutableLiveData<Any>()
    val resultLiveData = MutableLiveData<PurchaseGroup>()
    /**
     * Holds mixed values: FetchEmpty.EMPTY, ticket results, and the pair of FetchOrders and a
     * purchase list. Observers must check the type.
     */
    val sendLiveData = MutableLiveData<Any>()

    /**
     * Replaced by SetTicketListRequest, then read when building the send summary, when dividing
     * the ticket count in sendTickets, and by fetchPurchaseStatus.
     */
    var ticketList: List<SendMultipleTicketsPayload> = emptyList()
    /**
     * These remain null until SendTicketsRequest; fetchPurchaseStatus then sends an empty list and
     * a count of 0.
     */
    var selectedTickets: List<SelectedTickets>? = null
    var selectedCount: Int? = null
    var resumePayload: ResumeSendTickets? = null

    /** The send summary, under the name the summary screen reads. */
    val resumeSendTickets: ResumeSendTickets? get() = resumePayload
    /**
     * Written by EventSelectedRequest, PurchaseTypeFilter, fetchUpcomingEvents and
     * markSendFinished. It is read when filtering loaded events and by fetchTickets. It stays
     * empty until one of these sets it.
     */
    var eventId: String = ""
    /**
     * Used as the filter when fetchEventsByFilter gets null and by FetchEventsRequest.
     * PurchaseTypeFilter stores its type here.
     */
    var eventName: String = ""

    fun getUser(): UserEntity = userLazy.value

    fun handleAction(action: ContentRequest) {
        when (action) {

            is PurchaseFilterRequest -> {
                // The request's eventId is passed on as the filter text, not as an event to
                // select.
                val filter = action.eventId

                viewModelScope.launch(ioDispatcher) {
                    fetchEventsByFilter(this@TicketsViewModel, filter)
                }
            }

            is UpcomingEventsRequest -> {
                val event = action.eventId

                viewModelScope.launch(ioDispatcher) {
                    fetchUpcomingEvents(this@TicketsViewModel, event)
                }
            }

            is TicketsRequest -> {
                // Works only from events already loaded; with any other state, nothing is posted.
                val current = state.value
                if (current is EventsLoaded) {
                    val allEvents = current.events.flatMap { it.events }
                    // Takes the name of the first event whose id matches across all groups. With
                    // no match, the title becomes "".
                    val title = allEvents.firstOrNull { it.eventId == eventId }?.eventName
                    // An event not among the loaded ones gives an empty purchase list.
                    val filtered = findEventPurchases(eventId, current.events) ?: emptyList()
                    resultLiveData.postValue(PurchaseGroup(title ?: "", filtered))
                }
            }

            is FetchOrders -> {
                // Like TicketsRequest, but the orders go to sendLiveData keyed by the request.
                val current = state.value
                if (current is EventsLoaded) {
                    val orders = findEventPurchases(eventId, current.events) ?: emptyList()
                    // Posted as a pair so sendLiveData observers can tell the orders apart from
                    // ticket results.
                    sendLiveData.postValue(FetchOrders to orders)
                }
            }

            is FetchTicketsRequest -> {
                viewModelScope.launch(ioDispatcher) {
                    fetchTickets(this@TicketsViewModel)
                }
            }

            is SetTicketListRequest -> {
                ticketList = action.tickets
            }

            is FetchUserStatusRequest -> {
                viewModelScope.launch(ioDispatcher) {
                    fetchUserStatus(this@TicketsViewModel)
                }
            }

            is SendTicketsRequest -> {
                val tickets = action.selectedTickets

                // One SelectedUser per payload, in ticketList order. For example, a payload with
                // receiverName null, email "a@b", image null and receiverId null gives
                // SelectedUser("a@b", "", false).
                val selectedUsers = ArrayList<SelectedUser>()
                for (payload in ticketList) {
                    // Falls back to the e-mail when the receiver has no name
                    val receiverName = payload.receiverName ?: payload.email ?: ""
                    val image = payload.image ?: ""
                    selectedUsers.add(SelectedUser(receiverName, image, payload.receiverId != null))
                }

                // This is the value resumeSendTickets exposes to the summary screen.
                resumePayload = ResumeSendTickets(
                    selectedTickets = tickets,
                    users = selectedUsers
                )

                // These are kept for fetchPurchaseStatus, which runs when ResumeAction.SEND
                // arrives.
                selectedTickets = tickets
                selectedCount = action.selectedCount
            }

            is FetchPurchaseStatusRequest -> {
                viewModelScope.launch(ioDispatcher) {
                    fetchPurchaseStatus(this@TicketsViewModel)
                }
            }

            is FetchEventsRequest -> {
                // Read now so that the launched fetch uses the name as it was at dispatch.
                val name = eventName

                viewModelScope.launch(ioDispatcher) {
                    fetchEventsByFilter(this@TicketsViewModel, name)
                }
            }

            is PurchaseTypeFilter -> {
                // The type is kept where the purchases screen reads its selected list from.
                eventId = action.eventId
                eventName = action.type
            }

            is EventSelectedRequest -> {
                eventId = action.eventId
                eventName = action.eventName
            }
        }
    }

    /** The select-users screen's requests: LOAD fetches the users tickets can be sent to. */
    fun handleAction(action: SelectUsersAction) {
        when (action) {
            // Loading the users goes through the same IO path as FetchUserStatusRequest.
            SelectUsersAction.LOAD -> handleAction(FetchUserStatusRequest)
        }
    }

    /** The send summary's requests: SEND sends the chosen tickets to the chosen users. */
    fun handleAction(action: ResumeAction) {
        when (action) {
            // Sending means fetching the purchase status from the stored ticket list and
            // selection.
            ResumeAction.SEND -> handleAction(FetchPurchaseStatusRequest)
        }
    }

    /**
     * The tickets chosen on the select-tickets screen: each receiver of the send list gets the same
     * share of their ids, so the count per receiver is their total over the receivers.
     */
    fun sendTickets(tickets: List<SelectedTickets>) {
        // For example, two selections holding 3 ids each, with 3 receivers, give 6 / 3 = 2.
        // Integer division truncates, so 7 ids give 2. An empty ticketList divides by 1, so the
        // count is the total.
        handleAction(SendTicketsRequest(tickets, tickets.sumOf { it.ticketsId.size } / ticketList.size.coerceAtLeast(1)))
    }

    /**
     * Fallback used by fetchUpcomingEvents: it loads the "finished" events and checks whether
     * eventId is among them.
     */
    suspend fun markSendFinished(eventId: String) {

        val result = eventRepository.fetchEvents(
            accessToken = getUser().accessToken, context = getApplication<Application>(), filterTitle = "finished"
        )

        if (result is EventsLoaded) {

            // When the event is found, it becomes the current event and the finished events are
            // posted. Otherwise state gets a generic ContentFailure.
            if (findEventPurchases(eventId, result.events) != null) {

                val eventName = this.eventName
                this.eventId = eventId
                this.eventName = eventName

                state.postValue(result)
            } else {
                state.postValue(ContentFailure(ErrorType.Generic))
            }
        }
    }
}
