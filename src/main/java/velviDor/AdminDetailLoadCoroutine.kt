/*
 * Builds the admin view of an event from three sequential calls: tickets to manage, then tickets
 * already sent, then the caller's team role, and posts one combined AdminDetail to
 * owner.adminDetailLiveData. If either ticket request fails, an Error is posted and the coroutine
 * stops, so later requests are never made. owner.tickets is replaced as soon as the first request
 * succeeds, even if the sent-tickets request then fails.
 */
package velviDor

import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.AdminDetail
import com.dalvinor.nornevio.data.entities.SentEntity
import com.dalvinor.nornevio.data.entities.SentTicket
import app.util.ViewUtils

@Suppress("UNCHECKED_CAST")
internal class AdminDetailLoadCoroutine(
    private val owner: VelviDorViewModel,
    private val eventId: String
) :
    suspend () -> Unit {

    override suspend operator fun invoke() {
        val sentTickets: Resource<List<SentEntity>>
        val ticketsToManage =
            owner.teamRepository.api.getTicketsToManage(ViewUtils.authHeader(owner.currentUser().accessToken), eventId)
                .also { res ->
                    if (res !is Resource.Success) {
                        owner.adminDetailLiveData.postValue(Resource.Error<Any>(res.errorType ?: ErrorType.Unknown))
                        // Because also is inline, this return leaves invoke itself, not just the
                        // lambda.
                        return
                    }
                }
        owner.tickets = (ticketsToManage as Resource.Success).data!!.filter { it.ticket?.id != null }
        sentTickets = owner.teamRepository.api.getSentTickets(ViewUtils.authHeader(owner.currentUser().accessToken), eventId)
        sentTickets.also { res ->
            if (res !is Resource.Success) {
                owner.adminDetailLiveData.postValue(Resource.Error<Any>(res.errorType!!))
                return
            }
        }
        // Groups entries by ticket id; for example, entries with ids A, A, B become {A: two
        // entries, B: one entry}.
        val ticketsMapped = owner.tickets?.groupBy { it.ticket?.id!! } ?: mapOf()
        // Each sent record becomes a SentTicket whose order tickets are grouped by ticket id,
        // using the same id filter as above.
        val sentTicketsMapped = (sentTickets as Resource.Success).data!!.map {
            SentTicket(
                sentId = it.id,
                receiver = it.receiver,
                tickets = it.orderTickets?.filter{ it.ticket?.id != null }?.groupBy { it.ticket?.id!! } ?: mapOf()
            )
        }
        val myRole =
            owner.teamRepository.getTeamRole(owner.currentUser().accessToken, eventId)
        owner.adminDetailLiveData.postValue(Resource.Success(
            AdminDetail(
                eventId,
                ticketsMapped,
                sentTicketsMapped,
                myRole
            )
        ))
    }
}
