package app.tickets

import com.dalvinor.nornevio.data.entities.OrderTicketEntity
import com.dalvinor.nornevio.data.remote.ServerTimeResponse
import com.dalvinor.nornevio.ui.profile.nftTickets.OrderTicketQrFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Waits, then refreshes the ticket QR on the main thread
suspend fun refreshTicketQrAfterDelay(
    delayMillis: Long,
    timeMillis: Long,
    ticket: OrderTicketEntity,
    serverTime: ServerTimeResponse,
    fragment: OrderTicketQrFragment,
) {
    delay(delayMillis)
    // The refresh touches views, so it runs on Main after the delay.
    withContext(Dispatchers.Main) {
        // Argument order differs here: timeMillis comes before delayMillis.
        refreshTicketQr(timeMillis, delayMillis, ticket, serverTime, fragment)
    }
}

/**
 * The QR page's refresh task, launched in its lifecycle scope: after [delayMillis] it redraws the
 * code for the server time [timeMillis] plus the delay. [continuation] is the decompiled
 * constructor's completion slot; the QR page passes null.
 */
class TicketQrCoroutine(
    private val delayMillis: Long,
    private val timeMillis: Long,
    private val ticket: OrderTicketEntity,
    private val serverTime: ServerTimeResponse,
    private val fragment: OrderTicketQrFragment,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        refreshTicketQrAfterDelay(delayMillis, timeMillis, ticket, serverTime, fragment)
}

/**
 * Redraws the QR of [ticket] for the server time reached after the wait ([timeMillis] plus
 * [delayMillis]), which schedules the next refresh in turn.
 */
fun refreshTicketQr(
    timeMillis: Long,
    delayMillis: Long,
    ticket: OrderTicketEntity,
    serverTime: ServerTimeResponse,
    fragment: OrderTicketQrFragment,
) {
    serverTime.date = timeMillis + delayMillis
    fragment.refreshQrCode(serverTime, ticket)
}
