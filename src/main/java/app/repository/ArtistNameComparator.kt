package app.repository

import com.dalvinor.nornevio.data.entities.ArtistEventEntity
import com.dalvinor.nornevio.data.entities.CalendarEventEntity
import com.dalvinor.nornevio.data.entities.EventEntity

/**
 * Orders the repositories' mixed lists by date, earliest first, then by name; kind says which
 * lists: 3 an artist's events and own events together, 4 calendar entries. Items without a date
 * go last.
 */
class ArtistNameComparator(private val kind: Int) : Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int {
        val byDate = compareValues(dateOf(a) ?: MAX, dateOf(b) ?: MAX)
        return if (byDate != 0) byDate else compareValues(nameOf(a), nameOf(b))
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
