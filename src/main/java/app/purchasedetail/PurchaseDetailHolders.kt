package app.purchasedetail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalvinor.nornevio.data.entities.OrderTicketEntity
import com.dalvinor.nornevio.data.entities.UserEntity
import com.dalvinor.nornevio.databinding.ItemSendOneTicketBinding
import com.dalvinor.nornevio.databinding.ItemSendOneTicketSentBinding
import com.dalvinor.nornevio.databinding.ItemTicketsDetailFinishButtonBinding
import com.dalvinor.nornevio.databinding.ItemTicketsDetailShoppingInfoBinding

/** Row of a ticket the user holds: onSend sends it, onSeeTicket opens it. */
class TicketActionViewHolder(
    val adapter: PurchaseDetailAdapter,
    val binding: ItemSendOneTicketBinding,
    val onSend: (OrderTicketEntity) -> Unit,
    val onSeeTicket: (OrderTicketEntity) -> Unit,
) : RecyclerView.ViewHolder(binding.root)

/** Row of a ticket the user sent: onResend sends it again, onCancel takes the send back. */
class TicketResendViewHolder(
    val adapter: PurchaseDetailAdapter,
    val binding: ItemSendOneTicketSentBinding,
    val onResend: (OrderTicketEntity) -> Unit,
    val onCancel: (OrderTicketEntity) -> Unit,
    val currentUser: UserEntity,
) : RecyclerView.ViewHolder(binding.root)

/** The payment summary row. */
class SimpleViewHolder(val binding: ItemTicketsDetailShoppingInfoBinding) : RecyclerView.ViewHolder(binding.root)

/** The finish button row. */
class ItemViewHolder(
    val adapter: PurchaseDetailAdapter,
    val binding: ItemTicketsDetailFinishButtonBinding,
) : RecyclerView.ViewHolder(binding.root)

/** Kind 0 is the send button, any other the see-ticket button. */
class TicketSendClickListener(
    private val holder: TicketActionViewHolder,
    private val ticket: OrderTicketEntity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) holder.onSend(ticket) else holder.onSeeTicket(ticket)
    }
}

/** Kind 0 is the resend button, any other the cancel button. */
class TicketResendClickListener(
    private val holder: TicketResendViewHolder,
    private val ticket: OrderTicketEntity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) holder.onResend(ticket) else holder.onCancel(ticket)
    }
}
