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
