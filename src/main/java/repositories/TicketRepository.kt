package repositories

import app.util.ViewUtils
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.purchases.AvailableTickets
import com.dalvinor.nornevio.data.remote.NornevioService

/** The user's tickets of one event that can still be sent (TicketsViewModel's FetchTicketsRequest). */
class TicketRepository(val service: NornevioService) {

    suspend fun fetchTickets(accessToken: String, eventId: String): Resource<List<AvailableTickets>> =
        service.getAvailableTickets(ViewUtils.authHeader(accessToken), eventId)
}
