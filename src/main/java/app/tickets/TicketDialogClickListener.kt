/*
 * Handles a click in the ticket-sending bottom sheet: for every kind value it dismisses the dialog
 * and then finishes the activity.
 */
package app.tickets

import android.view.View
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import com.dalvinor.nornevio.ui.main.more.velviDor.sendTickets.SendTicketsActivity
import kotlin.jvm.internal.Ref

class TicketDialogClickListener(@JvmField val dialog: Ref.ObjectRef<AppBottomSheetDialog>,
                                @JvmField val activity: SendTicketsActivity,
                                @JvmField val kind: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            0 -> {
                // The dialog is read through the shared reference at click time, so it can be set
                // after this listener is built; if it is null, dismissal is skipped.
                dialog.element?.dismiss()
                activity.finish()
            }
            
            else -> {
                dialog.element?.dismiss()
                activity.finish()
            }
        }
    }
    
}
