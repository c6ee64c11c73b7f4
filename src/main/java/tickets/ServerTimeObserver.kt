package tickets

import androidx.lifecycle.Observer
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.OrderTicketEntity
import com.dalvinor.nornevio.data.remote.ServerTimeResponse
import com.dalvinor.nornevio.ui.profile.nftTickets.OrderTicketQrFragment

/**
 * The QR page's server time: the code of [ticket] is drawn for the time the server answered, or
 * for the device's own clock (ServerTimeResponse.createFromLocal) when the request failed.
 */
class ServerTimeObserver(
    private val fragment: OrderTicketQrFragment,
    private val ticket: OrderTicketEntity
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (value) {
            is Resource.Success<*> -> fragment.refreshQrCode(
                value.data as? ServerTimeResponse ?: ServerTimeResponse.createFromLocal(), ticket
            )
            is Resource.Error<*> -> fragment.refreshQrCode(ServerTimeResponse.createFromLocal(), ticket)
            else -> Unit
        }
    }
}
