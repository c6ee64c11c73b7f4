/*
 * A retry callback. Kind 0 reloads a CollectablesFragment's tickets, and any other kind has an
 * EventsSellerFragment's view model update the follow status with null. The receiver must be the
 * matching fragment type, or the cast throws.
 */
package app.ui.userdetail

import androidx.fragment.app.Fragment
import com.dalvinor.nornevio.ui.userDetail.CollectablesFragment
import com.dalvinor.nornevio.ui.userDetail.EventsSellerFragment
import com.dalvinor.nornevio.ui.userDetail.updateFollowStatus

class ProfileRefreshAction(private val receiver: Fragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (receiver as CollectablesFragment).loadTickets()
            else -> with(receiver as EventsSellerFragment) { viewModel.updateFollowStatus(null) }
        }
    }
}
