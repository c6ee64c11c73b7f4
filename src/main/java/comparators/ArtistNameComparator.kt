package comparators

import com.dalvinor.nornevio.data.entities.CheckInEntity
import com.dalvinor.nornevio.data.entities.Contact
import com.dalvinor.nornevio.data.entities.ConversationEntity
import com.dalvinor.nornevio.data.remote.CheckinResponse

/**
 * The list orders of the contacts, chat and check-in screens, told apart by [kind]:
 * - 5: contacts by name, ignoring case (no name last)
 * - 6: conversations, the latest updated first
 * - 9: the entries of a check-in, the latest first
 * - 10: check-ins by day, the latest first
 *
 * The repositories' date orders (kinds 3 and 4) are app.repository.ArtistNameComparator.
 */
class ArtistNameComparator(private val kind: Int) : Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        5 -> compareValues((a as Contact).name?.lowercase() ?: LAST, (b as Contact).name?.lowercase() ?: LAST)
        6 -> compareValues((b as ConversationEntity).updatedAt ?: 0L, (a as ConversationEntity).updatedAt ?: 0L)
        // Server time stamps (ISO text) order correctly as text.
        9 -> compareValues((b as CheckinResponse).updatedAt ?: "", (a as CheckinResponse).updatedAt ?: "")
        10 -> compareValues((b as CheckInEntity).checkInDate ?: "", (a as CheckInEntity).checkInDate ?: "")
        else -> throw IllegalArgumentException("ArtistNameComparator kind $kind")
    }

    private companion object {
        const val LAST = "\uffff"
    }
}
