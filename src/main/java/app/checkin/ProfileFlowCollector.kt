package app.checkin

import app.repository.CheckinFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

class ProfileFlowCollector(private val holder: CheckInViewModel, private val key: String, private val type: String) {

    @Suppress("UNCHECKED_CAST")
    suspend fun collect() {
        // The user id is read once here, so later changes to the store do not affect this flow.
        val state = holder.store as StateFlow<String>
        val userId = state.value
        val flow = flow(CheckinFlow(userId, holder.network, key, type))
        val collector = EventCheckInCollector(holder, 0)
        flow.collect(collector)
    }
}
