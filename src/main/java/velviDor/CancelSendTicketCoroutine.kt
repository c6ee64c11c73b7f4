/*
 * Launches a coroutine in the view model's scope that builds an auth header from the current
 * user's token, sends a cancel request for the ticket's id and posts the reply to
 * cancelSendResult.
 */
package velviDor

import androidx.lifecycle.viewModelScope
import com.dalvinor.nornevio.data.entities.ShortOrderTicketEntity
import com.dalvinor.nornevio.data.remote.CancelSendTicketRequest
import kotlinx.coroutines.launch

fun VelviDorViewModel.cancelSendTicket(ticket: ShortOrderTicketEntity) {
    viewModelScope.launch {
        val token = app.util.ViewUtils.authHeader(currentUser().accessToken)
        val request = CancelSendTicketRequest(ticket.id)
        cancelSendResult.postValue(teamRepository.api.cancelSendTicket(token, request))
    }
}
