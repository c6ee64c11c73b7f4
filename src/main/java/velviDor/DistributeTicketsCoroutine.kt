/*
 * Splits pooled tickets among several users. Each group is first copied into a mutable list. Then,
 * for each user in keyList, up to the group's limit is taken from every group, removed from the
 * pool and sent with sendTicketsBySeller. Only the last send's result is posted, and nothing is
 * posted when keyList is null or empty.
 */
package velviDor

import com.dalvinor.nornevio.data.Resource

import com.dalvinor.nornevio.data.entities.ShortOrderTicketEntity

internal class DistributeTicketsCoroutine(
    private val groupedTickets: Map<String, List<ShortOrderTicketEntity>>,
    private val keyList: List<String>?,
    private val owner : VelviDorViewModel,
    private val eventId: String,
    private val limitMap: Map<String, Int>
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        // The copies let removeAll consume tickets without touching the caller's lists.
        val ticketsToEdit = HashMap<String, MutableList<ShortOrderTicketEntity?>>()
        groupedTickets.forEach { pair ->
            val ticketsList = mutableListOf<ShortOrderTicketEntity?>()
            ticketsList.addAll(pair.value)
            ticketsToEdit[pair.key] = ticketsList
        }
        var finalRes : Resource<*>? = null
        keyList?.forEach { userId ->
            val ticketIdList = mutableListOf<String?>()
            ticketsToEdit.forEach { pair ->
                val qty = limitMap[pair.key]!!
                // take returns fewer when fewer remain: with five tickets, a limit of 2 and three
                // users, the users get 2, 2 and 1.
                val ticketsToSend = pair.value.take(qty)
                pair.value.removeAll(ticketsToSend)
                ticketIdList.addAll(ticketsToSend.map{ it?.id })
            }
            finalRes = owner.teamRepository.sendTicketsBySeller(
                owner.currentUser().accessToken,
                eventId,
                ticketIdList.toList(),
                userId = userId
            )
        }
        finalRes?.let { owner.distributeLiveData.postValue(it) }

    }
}
