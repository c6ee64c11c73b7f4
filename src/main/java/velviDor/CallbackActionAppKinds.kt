package velviDor

import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.dalvinor.nornevio.data.entities.ArtistEntity
import com.dalvinor.nornevio.data.entities.AdminDetail
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.ui.dialogs.ChooseSellerBottomSheetDialog
import com.dalvinor.nornevio.ui.dialogs.RemoveArtistBottomSheetDialog
import com.dalvinor.nornevio.ui.dialogs.SendOptionsDialog
import com.dalvinor.nornevio.ui.dialogs.SendTicketBottomSheetDialog
import com.dalvinor.nornevio.ui.main.more.velviDor.VelviDorFragment
import com.dalvinor.nornevio.ui.purchases.selectUser.SelectUserActivity
import com.dalvinor.nornevio.ui.shoppingCart.ShoppingCartActivity
import app.ui.widgets.TicketRecipient
import app.ui.widgets.SelectionType
import app.ui.widgets.SendType
import com.dalvinor.nornevio.ui.main.more.velviDor.sendTickets.SendTicketsActivity
import com.dalvinor.nornevio.ui.profile.myTop.MyTopArtistsFragment
import com.dalvinor.nornevio.ui.profile.newsDetail.NewsDetailActivity
import com.dalvinor.nornevio.ui.profile.selectTopArtist.SelectTopArtistActivity


import viewbinding.SendTicketsBinding

import app.ui.adapters.OrderSummaryAdapter


/**
 * The kinds of CallbackAction that the app uses (0 to 5). CallbackAction.kt holds these together
 * with two kinds of kotlinx.coroutines' channel internals (undelivered-element handling) that can't
 * compile outside that library, so it stays out (see build/left-out-reasons.md) and this class
 * stands in its place.
 *
 * Dispatches on kind; owner, payload and extra must have the types its branch casts to, or a
 * ClassCastException is thrown. Every branch returns Unit.
 */
class CallbackAction(
    private val owner: Any?,
    private val payload: Any?,
    private val extra: Any?,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> { // send option chosen for the admin's tickets
                val selectionType = value as TicketRecipient
                val fragment = owner as VelviDorFragment
                // The sheet offers sellers, bombers (the buyers' side) or e-mail; e-mail has no
                // user list and so no send type.
                fragment.sendType = when (selectionType) {
                    TicketRecipient.SELLER -> SendType.SELLERS
                    TicketRecipient.BOMBER -> SendType.BUYERS
                    TicketRecipient.EMAIL -> null
                }

                // Ordinals 0 and 1 open multi-user selection and 2 opens the ticket dialog; any
                // other ordinal only stores sendType and dismisses the options dialog.
                when (selectionType.ordinal) {
                    0, 1 -> {
                        val detail = payload as AdminDetail
                        val context = fragment.requireContext()
                        val intent = SelectUserActivity.newIntent(
                            context,
                            SelectionType.MULTIPLE,
                            fragment.sendType!!,
                            detail.eventId
                        )
                        fragment.selectUserLauncher.launch(intent)
                    }

                    2 -> {
                        val detail = payload as AdminDetail
                        val tickets = detail.tickets
                        val dialog = SendTicketBottomSheetDialog()
                        // Tickets travel as JSON under the "tickets" key, so the dialog must read
                        // the same key.
                        dialog.arguments = bundleOf("tickets" to Gson().toJson(tickets))
                        dialog.sendCallback = fragment
                        // Kept on the fragment so the open dialog can be reached after this
                        // callback returns.
                        fragment.sendTicketsDialog = dialog
                        dialog.show(fragment.getChildFragmentManager(), null)
                    }
                }

                (extra as SendOptionsDialog).dismiss()
                return Unit
            }

            1 -> { // ticket quantities changed
                @Suppress("UNCHECKED_CAST")
                val orderMap = value as Map<String, Int>
                val adapter = owner as OrderSummaryAdapter
                // Quantities are assigned before items so the full rebind below sees both.
                adapter.unitsByKey = orderMap
                adapter.keys = orderMap.keys.toList()
                adapter.notifyDataSetChanged()

                val ticketsActivity = payload as SendTicketsActivity
                val orders = ticketsActivity.tickets
                // A selection is invalid when its quantity times the recipient count exceeds that
                // entry's tickets, e.g. 2 × 3 recipients = 6 > 5 tickets. Null recipients count as
                // 0, and null availableTickets skips the check.
                var allSelectionsValid = true
                if (orders != null) {
                    for (entry in orders) {
                        val currentQuantityNeeded = entry.value.size
                        val selectedQuantity = orderMap[entry.key] ?: 0
                        val currentQuantityEntered =
                            selectedQuantity * (ticketsActivity.recipients?.size ?: 0)
                        if (currentQuantityEntered > currentQuantityNeeded) allSelectionsValid =
                            false
                    }
                }

                val binding = extra as SendTicketsBinding
                // Send is enabled only when every selection is valid and at least one quantity is
                // positive; an empty map disables it.
                binding.btnSend.isEnabled =
                    allSelectionsValid && orderMap.values.any { (it as Number).toInt() > 0 }
                return Unit
            }

            2 -> { // removal of an artist from the top list confirmed
                val artist = value as ArtistEntity
                val fragment = owner as MyTopArtistsFragment
                val removedArtist = payload as ArtistEntity
                @Suppress("UNCHECKED_CAST")
                val topArtists = extra as List<ArtistEntity>
                fragment.viewModel.removeFromTop(removedArtist, topArtists.toMutableList())
                return Unit
            }

            3 -> { // artist clicked, or the add entry when the artist is null
                val item = value as ArtistEntity?
                if (item != null) {
                    val fragment = owner as MyTopArtistsFragment
                    @Suppress("UNCHECKED_CAST")
                    val topArtists = payload as List<ArtistEntity>
                    val dialog = RemoveArtistBottomSheetDialog()
                    dialog.arguments = bundleOf("ARTIST" to Gson().toJson(item))
                    // The confirmation reuses kind 2, with the clicked artist as the one to remove
                    // and the current top list.
                    dialog.callback = CallbackAction(fragment, item, topArtists, 2)
                    dialog.show(fragment.getChildFragmentManager(), null)
                } else {
                    val fragment = owner as MyTopArtistsFragment
                    val fragmentViewModel = fragment.viewModel
                    // The add entry opens selection only when the view model allows it; otherwise
                    // nothing happens.
                    if (fragmentViewModel.canSelect()) {
                        @Suppress("UNCHECKED_CAST")
                        val selectedItems = extra as List<ArtistEntity>
                        val context = fragment.requireContext()
                        val intent = SelectTopArtistActivity.newIntent(context, selectedItems)
                        fragment.startActivity(intent)
                    }
                }
                return Unit
            }

            4 -> { // share link of the news item created
                val branchLink = value as String
                val activity = owner as NewsDetailActivity
                val viewModel = activity.chatViewModel
                val event = payload as List<*>
                // Title and picture are null when no news item is loaded.
                val currentNews = activity.newsViewModel.newsEntity
                val newsTitle: String? = currentNews?.title
                val source = extra as String
                val currentNews2 = activity.newsViewModel.newsEntity
                val imageUrl = currentNews2?.picture
                viewModel.sendMessage(branchLink, event, newsTitle, source, imageUrl)
                return Unit
            }

            5 -> { // seller chosen
                val shortUserEntity = value as ShortUserEntity
                val activity = owner as ShoppingCartActivity
                activity.seller = shortUserEntity
                @Suppress("UNCHECKED_CAST")
                activity.setupSeller(payload as List<ShortUserEntity>)
                (extra as ChooseSellerBottomSheetDialog).dismiss()
                return Unit
            }

            else -> return Unit
        }
    }
}
