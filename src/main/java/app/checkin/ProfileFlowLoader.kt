package app.checkin

import app.repository.CheckinHistoryFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

class ProfileFlowLoader(private val holder: CheckInViewModel) {

    @Suppress("UNCHECKED_CAST")
    suspend fun collect() {
        val state = holder.store as StateFlow<String>
        val userId = state.value
        val flow = flow(CheckinHistoryFlow(userId, holder.network))
        // This is the same collector type as the check-in flow; the only difference is mode 1
        // instead of 0.
        val collector = EventCheckInCollector(holder, 1)
        flow.collect(collector)
    }
}
