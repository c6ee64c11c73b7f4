package app.tickets

import android.widget.CompoundButton
import app.news.UserViewHolder
import com.dalvinor.nornevio.data.entities.OrderTicketEntity
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.ui.profile.nftTickets.OrderTicketNftFragment

/**
 * One checked-change listener for two checkboxes, chosen by kind: 0 is the NFT page's "use as main
 * ticket" box (first the page, second its order ticket), 1 a user row's follow box (first the
 * user, second the row's holder).
 */
class FollowChangeListener(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val fragment = first as OrderTicketNftFragment
                val orderTicket = second as OrderTicketEntity
                // The ticket is marked at once, and the change is sent for the order ticket.
                orderTicket.isMain = isChecked
                fragment.viewModel.setMainTicket(orderTicket, isChecked)
            }

            else -> {
                val user = first as ShortUserEntity
                val holder = second as UserViewHolder
                // The row shows the new state before the follow request is made by the adapter's
                // callback.
                user.setFollowing(isChecked)
                holder.updateFollowText(user)
                holder.onFollow.invoke(user, isChecked)
            }
        }
    }
}
