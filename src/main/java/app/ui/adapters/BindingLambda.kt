package app.ui.adapters

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.comment.CommentsViewModel
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.ui.artistDetail.ArtistEventsFragment
import com.dalvinor.nornevio.ui.likes.LikesListActivity
import com.dalvinor.nornevio.ui.purchases.order.dialog.SendToDialog
import viewbinding.LikesListBinding

/**
 * No-argument callbacks and lazy values of several screens, told apart by [kind]; [owner] is what
 * each kind captured (a wrong owner throws ClassCastException).
 *
 * - 1, 2: the "#"-prefixed hex of the gray colour, for the "#" before a label (owner: the row's holder)
 * - 3: loads the artist's events again after an error (owner: ArtistEventsFragment)
 * - 6: the signed-in user (owner: CommentsViewModel)
 * - 12: the likes list's binding, inflated (owner: LikesListActivity)
 * - 29: the send-to sheet's "bombers" choice: closes the sheet and opens the bomber picker (owner: SendToDialog)
 *
 * [T] is what the caller expects back; kinds 3 and 29 give Unit.
 */
class BindingLambda<T>(
    private val owner: Any,
    private val kind: Int,
) : () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = run() as T

    private fun run(): Any? = when (kind) {
        1, 2 -> {
            val context = (owner as RecyclerView.ViewHolder).itemView.context
            // The alpha byte is masked off, e.g. 0xFF9E9E9E gives "#9e9e9e".
            "#" + Integer.toHexString(ContextCompat.getColor(context, R.color.gray) and 0x00FFFFFF)
        }

        3 -> {
            val fragment = owner as ArtistEventsFragment
            // The same load the fragment starts each time it is shown.
            fragment.viewModel.loadReviews()
            Unit
        }

        6 -> {
            val viewModel = owner as CommentsViewModel
            // The comments screens are only opened with a user stored.
            AppPreferences.getUser(viewModel.application)!!
        }

        12 -> LikesListBinding.inflate((owner as LikesListActivity).layoutInflater)

        29 -> {
            val dialog = owner as SendToDialog
            val navController = NavHostFragment.findNavController(dialog)
            dialog.dismiss()
            navController.navigate(R.id.action_myPurchaseOrder_to_selectUsersFragment)
            Unit
        }

        else -> throw IllegalArgumentException("BindingLambda kind $kind")
    }
}

/** Kind 12 as its caller writes it, with no type to infer [BindingLambda]'s result from. */
fun BindingLambda(owner: LikesListActivity, kind: Int): BindingLambda<LikesListBinding> =
    BindingLambda<LikesListBinding>(owner as Any, kind)
