/*
 * Reloads only the tickets to manage for an event and stores the id-filtered list in
 * owner.tickets. It then posts an AdminDetail holding those tickets grouped by ticket id, an empty
 * sent list and a null role. On failure it posts an Error, falling back to ErrorType.Unknown when
 * the response has no error type.
 */
package velviDor

import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.AdminDetail
import app.util.ViewUtils

internal class LoadTicketsByIdCoroutine(
    private val owner: VelviDorViewModel,
    private val eventId: String
) : suspend () -> Unit {


    override suspend operator fun invoke() {
        val resTickets = owner.teamRepository.api.getTicketsToManage(ViewUtils.authHeader(owner.currentUser().accessToken), eventId)
        if (resTickets is Resource.Success)  {
            owner.tickets = resTickets.data!!.filter { it.ticket?.id != null }
            // The same id filter is applied again, so the !! in groupBy cannot fail.
            val resultMapped = resTickets.data!!.filter{ it.ticket?.id != null }.groupBy { it.ticket?.id!! }
            owner.adminDetailLiveData.postValue(
                    Resource.Success(
                        AdminDetail(
                            eventId,
                            resultMapped,
                            listOf(),
                            null
                        )
                    )
                )
        } else owner.adminDetailLiveData.postValue(Resource.Error<Any>(resTickets.errorType ?: ErrorType.Unknown))
    }
}
