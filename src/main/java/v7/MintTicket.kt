/*
 * Sends a mint request for one ticket with the given pin and reports the outcome on
 * ticketsLiveData, pairing the ticket with its returned hash on success.
 */
package v7

import app.profile.ProfileViewModel
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.MintResponse
import com.dalvinor.nornevio.data.entities.OrderTicketEntity
import com.dalvinor.nornevio.data.remote.MintRequest
import app.util.authHeader

suspend fun ProfileViewModel.mintTicket(ticket: OrderTicketEntity, bamboPin: String) {
        val ticketId = ticket.id
        val response = feedRepository.service.mint(
            accessToken = getSessionToken().authHeader(),
            request = MintRequest(
                ticket = ticketId,
                bamboPin = bamboPin
            )
        )
        // A null data field gives a null hash, which is then posted as an empty string on success.
        val hash = (response.data as MintResponse?)?.hash
        if (response is Resource.Success) {
            ticketsLiveData.postValue(Resource.Success(Pair(ticket, hash ?: "")))
        } else {
            ticketsLiveData.postValue(Resource.Error(response.errorType!!))
        }
    }
