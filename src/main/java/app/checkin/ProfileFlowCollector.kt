package app.checkin

import app.repository.checkinFlow
import com.dalvinor.nornevio.data.Resource
import kotlinx.coroutines.flow.flow

class ProfileFlowCollector(private val holder: CheckInViewModel, private val key: String, private val type: String) {

    suspend fun collect() {
        // The user id is read once here, so later changes to the store do not affect this flow.
        val userId = holder.lazyValue.value
        val flow = flow<Resource<Unit>> { checkinFlow(this, userId, holder.serviceHolder, key, type) }
        val collector = EventCheckInCollector(holder, 0)
        flow.collect(collector)
    }
}

/** Checks in the ticket [code] for the check-in [checkinId]; the result goes to statusData. */
suspend fun CheckInViewModel.checkIn(checkinId: String, code: String) = ProfileFlowCollector(this, checkinId, code).collect()
