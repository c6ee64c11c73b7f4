package repositories

import android.content.Context
import app.util.ViewUtils
import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.data.remote.NornevioService
import events.ContentFailure
import events.EventsLoaded
import events.EventsState

/** The user's purchased events, grouped, for the purchases screens (TicketsViewModel). */
class EventRepository(val service: NornevioService) {

    /**
     * The purchases of the [filterTitle] list ("upcoming", "finished"). A loaded list is stored on
     * the device under that name; when the request fails, the stored list stands in for it, and
     * only without one is the error reported.
     */
    suspend fun fetchEvents(accessToken: String, context: Context, filterTitle: String?): EventsState {
        val result = service.getGroupedPurchases(ViewUtils.authHeader(accessToken), filterTitle)
        if (result is Resource.Success) {
            val events = result.data.orEmpty()
            if (filterTitle != null) AppPreferences.saveOrders(context, events, filterTitle)
            return EventsLoaded(events)
        }
        val stored = AppPreferences.getOrders(context, filterTitle)
        return if (stored != null) EventsLoaded(stored) else ContentFailure(result.errorType ?: ErrorType.Unknown)
    }
}
