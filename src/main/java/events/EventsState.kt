package events

import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.entities.purchases.UserPurchasedTickets

/** State of the purchased events list of TicketsViewModel. */
sealed class EventsState

/** Nothing requested yet, or reset after a failed send. */
object ContentIdle : EventsState()

/** A request is running. */
object ContentLoading : EventsState()

/** The purchased events, grouped by month. */
data class EventsLoaded(val events: List<UserPurchasedTickets>) : EventsState()

/** The request failed with [errorType]. */
data class ContentFailure(val errorType: ErrorType) : EventsState()
