package app.ui.adapters

import com.dalvinor.nornevio.data.entities.EventEntity

/**
 * The callbacks of an event row: open the event's card, open its dialog, and mark it attended or
 * not (ItemClickListener2 and ActionClickListener2 call them).
 */
class ClickHandlers(
    @JvmField val makeCardVisible: (EventEntity) -> Any?,
    @JvmField val makeDialogVisible: (EventEntity) -> Any?,
    @JvmField val onAttend: (EventEntity, Boolean) -> Any?,
) {
    fun onAttendClick(event: EventEntity, attending: Boolean) {
        onAttend(event, attending)
    }
}
