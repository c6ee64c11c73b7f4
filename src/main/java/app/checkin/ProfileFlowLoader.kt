package app.checkin

import app.repository.checkinHistoryFlow
import com.dalvinor.nornevio.data.Resource
import kotlinx.coroutines.flow.flow

class ProfileFlowLoader(private val holder: CheckInViewModel) {

    suspend fun collect() {
        val userId = holder.lazyValue.value
        val flow = flow<Resource<Unit>> { checkinHistoryFlow(this, userId, holder.serviceHolder) }
        // This is the same collector type as the check-in flow; the only difference is mode 1
        // instead of 0.
        val collector = EventCheckInCollector(holder, 1)
        flow.collect(collector)
    }
}

/** Loads the check-in history, grouped by event, into eventsData. */
suspend fun CheckInViewModel.loadCheckedInEvents() = ProfileFlowLoader(this).collect()
