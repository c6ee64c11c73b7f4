/*
 * Reacts to Resource updates for the order-tickets screen, switching on kind: 0 handles a single
 * ticket update, and any other value handles the full order list. Single-ticket events drive the
 * fragment's loading dialog, patch the matching adapter row in place and rebind an open ticket
 * dialog's QR page. List events drive the placeholder helper, build the two-column grid on the
 * first non-empty success and replace the adapter's tickets on every non-empty success. Errors in
 * both modes show the error type's message, and in list mode loadTickets is offered as the retry
 * action. Both modes read and write fragment state, and a Success needs a non-null binding.
 */
package app.tickets

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.adapters.OrderTicketAdapter as NftTicketsAdapter
import app.ui.widgets.GridSpacingDecoration
import app.util.showMessage
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.OrderEntity
import com.dalvinor.nornevio.data.entities.OrderTicketEntity
import com.dalvinor.nornevio.ui.dialogs.LoadingDialog
import com.dalvinor.nornevio.ui.dialogs.TicketBottomSheetDialog
import com.dalvinor.nornevio.ui.profile.nftTickets.OrderTicketsFragment

class OrderTicketsObserver(
    private val kind: Int,
    private val fragment: OrderTicketsFragment,
) : Observer<Any> {

    override fun onChanged(resource: Any) {
        // kind fixes the expected payload: 0 expects a Resource carrying one OrderTicketEntity,
        // and anything else expects a Resource holding a list of orders.
        when (kind) {
            0 -> {
                val resource = resource as Resource<*>
                when (resource) {
                    is Resource.Loading -> {
                        // One LoadingDialog instance is kept on the fragment and reused, so
                        // repeated Loading events do not stack dialogs.
                        if (fragment.loadingDialog == null) {
                            // Create the loading dialog on first use
                            fragment.loadingDialog = LoadingDialog()
                        }
                        // Shown on a Loading event unless the one dialog instance is already added.
                        if (fragment.loadingDialog?.isAdded != true) {
                            fragment.loadingDialog?.show(fragment.childFragmentManager, null)
                        }
                    }

                    is Resource.Success -> {
                        // Closes the dialog that the Loading branch showed; if none was ever
                        // created, the safe call does nothing.
                        fragment.loadingDialog?.dismiss()

                        (fragment.binding!!.recycler.adapter as? NftTicketsAdapter)?.let { adapter ->
                            val updatedTicket = resource.data!! as OrderTicketEntity
                            // Linear scan by id. Only the first matching row is replaced and
                            // redrawn, and an unknown id leaves the adapter untouched. For
                            // example, an id found at index 3 swaps row 3 and calls
                            // notifyItemChanged(3).
                            for (i in 0 until adapter.tickets.size) {
                                if (adapter.tickets[i].id == updatedTicket.id) {
                                    adapter.tickets[i] = updatedTicket
                                    adapter.notifyItemChanged(i)
                                    break
                                }
                            }
                        }

                        // Update the ticket dialog, if one was opened
                        fragment.ticketDialog?.let { dialog ->
                            val updatedTicket = resource.data!! as OrderTicketEntity
                            dialog.qrFragment?.bindTicketDetails(updatedTicket)
                        }
                    }

                    is Resource.Error -> {
                        fragment.loadingDialog?.dismiss()
                        // The message is shown only while the fragment has a context, because with
                        // a null receiver the argument, including requireContext, is never
                        // evaluated.
                        fragment.context?.showMessage(
                            resource.errorType!!.toMessage(fragment.requireContext())
                        )
                    }
                }
            }

            else -> {
                // This generic cast is unchecked, so a payload of the wrong element type is not
                // caught here and fails later, when the orders are read.
                val resource = resource as Resource<List<OrderEntity>>
                when (resource) {
                    is Resource.Loading -> {
                        fragment.placeholderHelper?.setLoading(true)
                    }

                    is Resource.Success -> {
                        val orders = resource.data!!
                        // Flattens every order's tickets into one list and drops entries without
                        // ticket data. For example, orders with 2 and 3 tickets, one of them
                        // lacking data, yield 4 grid items.
                        val tickets = orders.flatMap { it.orderTickets }
                            .filter { it.ticket != null }
                        if (tickets.isNotEmpty()) {
                            fragment.placeholderHelper?.setLoading(false)
                            // Grid setup runs only while the recycler has no adapter, so later
                            // successes do not add the padding or the spacing decoration twice.
                            if (fragment.binding!!.recycler.adapter == null) {
                                fragment.binding!!.recycler.apply {
                                    setPadding(
                                        resources.getDimensionPixelSize(R.dimen.margin_app_small),
                                        resources.getDimensionPixelSize(R.dimen.size_medium_2),
                                        resources.getDimensionPixelSize(R.dimen.margin_app_small),
                                        resources.getDimensionPixelSize(R.dimen.size_medium_2)
                                    )
                                    // With clipping off, item content can draw into the padding
                                    // area.
                                    clipChildren = false
                                    clipToPadding = false

                                    // The spacing decoration uses the same two columns as the
                                    // GridLayoutManager set below.
                                    addItemDecoration(
                                        GridSpacingDecoration(
                                            fragment.requireContext(), 2, R.dimen.size_small_3
                                        )
                                    )
                                    layoutManager = GridLayoutManager(fragment.requireContext(), 2)
                                    // The click handler builds and shows the same bottom sheet as
                                    // ShowTicketFunction and keeps it in ticketDialog, so kind 0
                                    // updates can rebind its QR page.
                                    adapter = NftTicketsAdapter(tickets.toMutableList()) { ticket ->
                                        fragment.apply {
                                            ticketDialog = TicketBottomSheetDialog().apply {
                                                arguments = bundleOf(
                                                    "order_ticket" to ticket,
                                                    "minted" to false,
                                                    "hash" to null,
                                                    "show_main" to true
                                                )
                                                callbacks = fragment
                                                helper = fragment
                                                tabsHelper = fragment
                                            }.also {
                                                it.show(childFragmentManager, null)
                                            }
                                        }
                                    }
                                }
                            }
                            (fragment.binding!!.recycler.adapter as NftTicketsAdapter).apply {
                                // Runs on every non-empty success, including the first. It
                                // installs a fresh mutable copy that kind 0 updates patch in
                                // place, and notifyDataSetChanged redraws all rows.
                                this.tickets = tickets.toMutableList()
                                notifyDataSetChanged()
                            }
                        } else {
                            // An empty list gets no retry action, unlike the error case.
                            fragment.placeholderHelper?.showMessage(
                                fragment.getString(R.string.empty_tickets), null
                            )
                        }
                    }

                    is Resource.Error -> {
                        // The fragment's loadTickets reference is passed as the placeholder's
                        // retry action.
                        fragment.placeholderHelper?.showMessage(
                            resource.errorType!!
                                .toMessage(fragment.requireContext()),
                            fragment::loadTickets
                        )
                    }
                }
                return
            }
        }
    }
}
