package app.repository

import com.dalvinor.nornevio.data.entities.ArtistEventEntity
import com.dalvinor.nornevio.data.entities.CheckInEntity
import com.dalvinor.nornevio.data.entities.Contact
import com.dalvinor.nornevio.data.entities.ConversationEntity
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.data.remote.CheckinResponse
import com.dalvinor.nornevio.data.entities.CalendarEventEntity
import com.dalvinor.nornevio.data.entities.EventEntity

/**
 * The app's list orders; kind says which list:
 * - 3 an artist's events and own events together, 4 calendar entries: by date, earliest first,
 *   then by name; items without a date go last;
 * - 5 phone contacts that have an account, 8 users found by a search: by name, ignoring case;
 * - 6 conversations: the latest changed first;
 * - 9 the check-ins of an event, 10 the validator's events with their check-ins: the latest first;
 * - 13 the artist picker's section titles: alphabetical.
 */
class ArtistNameComparator(private val kind: Int) : Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        5 -> String.CASE_INSENSITIVE_ORDER.compare((a as Contact).name.orEmpty(), (b as Contact).name.orEmpty())
        6 -> compareValues((b as ConversationEntity).updatedAt, (a as ConversationEntity).updatedAt)
        8 -> String.CASE_INSENSITIVE_ORDER.compare((a as ShortUserEntity).nameToShow, (b as ShortUserEntity).nameToShow)
        9 -> compareValues((b as CheckinResponse).createdAt, (a as CheckinResponse).createdAt)
        10 -> compareValues((b as CheckInEntity).checkInDate, (a as CheckInEntity).checkInDate)
        13 -> compareValues(a as String?, b as String?)
        else -> {
            val byDate = compareValues(dateOf(a) ?: MAX, dateOf(b) ?: MAX)
            if (byDate != 0) byDate else compareValues(nameOf(a), nameOf(b))
        }
    }

    /** ISO dates (yyyy-MM-dd...) order correctly as text. */
    private fun dateOf(item: Any?): String? = when (item) {
        is EventEntity -> item.dateStart
        is ArtistEventEntity -> item.date
        is CalendarEventEntity -> if (kind == 4) item.date else null
        else -> null
    }

    private fun nameOf(item: Any?): String? = when (item) {
        is EventEntity -> item.name
        is ArtistEventEntity -> item.name
        is CalendarEventEntity -> item.title
        else -> null
    }

    private companion object {
        const val MAX = "\uffff"
    }
}
