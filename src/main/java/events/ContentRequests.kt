package events

import com.dalvinor.nornevio.data.entities.purchases.SelectedTickets
import com.dalvinor.nornevio.data.entities.purchases.SendMultipleTicketsPayload

/** What a purchases screen asks of TicketsViewModel.handleAction. */
sealed class ContentRequest

/** Events of the purchases tab filtered by [eventId] (the tab's filter title); null uses the selected event's name. */
data class PurchaseFilterRequest(val eventId: String?) : ContentRequest()

/** Upcoming events, keeping the event [eventId] selected. */
data class UpcomingEventsRequest(val eventId: String) : ContentRequest()

/** The purchases of the selected event, from the events already loaded. */
object TicketsRequest : ContentRequest()

/** The tickets of the selected event. */
object FetchTicketsRequest : ContentRequest()

/** Replaces the list of receivers the tickets go to. */
data class SetTicketListRequest(val tickets: List<SendMultipleTicketsPayload>) : ContentRequest()

/** The sending status of the signed-in user. */
object FetchUserStatusRequest : ContentRequest()

/** Keeps the tickets chosen to send and their count, and builds the summary. */
data class SendTicketsRequest(val selectedTickets: List<SelectedTickets>, val selectedCount: Int?) : ContentRequest()

/** Sends the chosen tickets to the receivers and reports the status. */
object FetchPurchaseStatusRequest : ContentRequest()

/** Events filtered by the selected event's name. */
object FetchEventsRequest : ContentRequest()

/** Selects an event; nothing is fetched. */
data class EventSelectedRequest(val eventId: String, val eventName: String) : ContentRequest()

/** Opens the purchases of [eventId] in the [type] list ("upcoming", "finished"): both are stored, nothing is fetched. */
data class PurchaseTypeFilter(val type: String, val eventId: String) : ContentRequest()

/** The orders of the selected event, from the events already loaded: sendLiveData gets (FetchOrders, orders). */
object FetchOrders : ContentRequest()
