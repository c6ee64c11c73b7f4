/*
 * Checks every 30 seconds whether the dialog's ticket event is finished, and once it is, runs
 * TicketTabsRefresher on the main dispatcher.
 */
package app.ui.sheets

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.dalvinor.nornevio.ui.dialogs.TicketBottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun TicketBottomSheetDialog.ticketRefreshCoroutine( tag: String) {
    delay(30000L)
    Log.i("verifyEvenEnd", "update")
    // A null orderTicket, ticket or event also counts as unfinished; each retry is a new launch in
    // lifecycleScope, which is cancelled with the dialog's lifecycle.
    if (orderTicket?.ticket?.event?.isFinished() != true) {
        lifecycleScope.launch {
            ticketRefreshCoroutine(tag)
        }
        return
    }

    withContext<Unit>(Dispatchers.Main, TicketTabsRefresher(this, null) as suspend CoroutineScope.() -> Unit)
}
