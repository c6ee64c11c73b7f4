/*
 * Gathers, from each ticket group, exactly the number of ticket ids its limit asks for and sends
 * them all in one sendTicketsBySeller call, posting that call's result to distributeLiveData. The
 * send still happens after an Error has been posted for a short group, so a later post follows any
 * such Error.
 */
package velviDor

import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.ShortOrderTicketEntity

internal class SendTicketsCoroutine(
    private val groupedTickets: Map<String, List<ShortOrderTicketEntity>>,
    private val owner : VelviDorViewModel,
    private val eventId: String,
    private val limits: Map<String, Int>
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        val pairs = mutableListOf<String?>()
        groupedTickets.forEach { elements ->
            val qty = limits[elements.key]!!
            // A group of 3 with a limit of 2 adds 2 ids; a group of 1 with a limit of 2 adds none.
            if (elements.value.size >= qty) {
                pairs.addAll(elements.value.take(qty).map { it.id })
            } else {
                // a group with too few tickets is reported and skipped; the rest is still sent
                owner.distributeLiveData.postValue(
                    Resource.Error<Any>(
                        error = ErrorType.Unknown
                    )
                )
                return@forEach
            }
        }
        // The constructor's eventId is passed as the email argument, while owner.eventId is passed
        // as the event.
        owner.distributeLiveData.postValue(
            owner.teamRepository.sendTicketsBySeller(
                owner.currentUser().accessToken,
                owner.eventId!!,
                pairs.toList(),
                email = eventId
            )
        )
    }
}
