/*
 * A one-argument callback for the event detail activity that branches on kind: kind 0 forwards a
 * short user to the extras view model, and any other kind opens the value as a link.
 */
package app.detail

import app.comment.ShortUserEvent
import app.util.handleBranchLink
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.ui.eventDetail.EventDetailActivity

internal class EventDetailCallback(
    private val activity: EventDetailActivity,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                // Both branches cast obj to the type their kind expects, so a value of another
                // type throws.
                activity.extrasViewModel.handleAction(
                    ShortUserEvent(
                        obj as ShortUserEntity
                    )
                )
                // Tag mode is switched off only after the event has been handed to the view model.
                activity.setFooterTagMode(false)
            }

            else -> {
                handleBranchLink(
                    activity,
                    obj as String
                )
            }
        }
    }
}
