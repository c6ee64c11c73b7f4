package viewbinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Binding for item_admin_sent_ticket.xml: one sending of tickets, its tickets folded under an
 * arrow. The sent-ticket holder reads the text as firstView, the units as secondView and the arrow
 * as fourthView.
 */
class ItemAdminSentTicketBinding(
    @JvmField val rootView: LinearLayout,
    @JvmField val containerAll: LinearLayout,
    @JvmField val ivArrow: ImageView,
    @JvmField val rvOrderTickets: RecyclerView,
    @JvmField val tvContent: TextView,
    @JvmField val tvUnits: TextView,
    @JvmField val variant: Int,
) : ViewBinding {
    val firstView: TextView get() = tvContent
    val secondView: TextView get() = tvUnits
    val fourthView: ImageView get() = ivArrow

    override fun getRoot(): View = rootView
}
