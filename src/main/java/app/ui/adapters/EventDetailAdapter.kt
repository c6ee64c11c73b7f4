package app.ui.adapters

import androidx.activity.result.ActivityResultLauncher
import app.detail.EventDetailActionRef
import app.detail.EventDetailTripleRef
import app.detail.EventDetailValueRef
import com.dalvinor.nornevio.data.entities.EventEntity
import com.dalvinor.nornevio.data.entities.ShortUserEntity

/**
 * The event detail screen's list: [EventAdapter]'s header and body rows, with the screen's
 * callbacks in the same order (buy, seller, friends with tickets, friends attending, line-up
 * artist, attend).
 */
class EventDetailAdapter(
    event: EventEntity?,
    selectUserLauncher: ActivityResultLauncher<*>,
    clickListener: EventDetailTripleRef,
    reviewClickListener: EventDetailValueRef,
    onTicketClick: EventDetailActionRef,
    onFriendClick: EventDetailActionRef,
    onMediaClick: EventDetailValueRef,
    onEventClick: EventDetailValueRef,
) : EventAdapter(
    event, selectUserLauncher, clickListener, reviewClickListener,
    onTicketClick, onFriendClick, onMediaClick, onEventClick
) {
    /** An artist of the line-up was tapped: the same callback the line-up rows use. */
    fun onArtistClick(user: ShortUserEntity?) {
        onMediaClick.invoke(user)
    }
}
