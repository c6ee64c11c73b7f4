/*
 * Applies LiveData results to a CollectablesFragment in one of three ways, chosen by kind. Kind 0
 * takes the collectables list. It drives the state view through loading, empty and error, with a
 * retry that reloads tickets, and it builds a two-column grid on thirdView. Kind 1 takes one
 * updated OrderTicketEntity and patches it into its grid row and the open ticket dialog. Any other
 * kind takes a mint result of ticket and hash. It closes the mint dialog, reloads tickets, marks
 * the ticket dialog as minted and shows a success sheet.
 */
package app.ui.userdetail

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.CollectableEntity
import com.dalvinor.nornevio.data.entities.OrderTicketEntity
import app.ui.adapters.CollectableAdapter as CollectablesAdapter
import com.dalvinor.nornevio.ui.dialogs.MintSuccessSheetDialog
import com.dalvinor.nornevio.ui.userDetail.CollectablesFragment
import app.ui.widgets.GridSpacingDecoration
import kotlin.collections.indexOfFirst as findIndex
import app.util.showMessage

class ResourceObserver2(private val fragment: CollectablesFragment, private val kind: Int) : Observer<Any> {
    /**
     * Every value must be a Resource, or the cast throws ClassCastException.
     */
    override fun onChanged(value: Any) { handleResource(value as Resource<*>) }
    fun handleResource(resource: Resource<*>) {
        when (kind) {
            0 -> with(fragment) {
                when (resource) {
                    is Resource.Loading -> stateView?.setLoading(true)

                    is Resource.Success -> {
                        val results = resource.data!! as List<CollectableEntity>
                        if (results.isNotEmpty()) {
                            stateView?.setLoading(false)

                            // The grid is set up only on the first non-empty result. Later results
                            // reuse the adapter and only replace its list.
                            if (binding!!.thirdView.adapter == null) {
                                val recyclerView = binding!!.thirdView
                                with(recyclerView){
                                    val spacingSmall = resources.getDimensionPixelSize(R.dimen.margin_app_small)
                                    val padding = resources.getDimensionPixelSize(R.dimen.size_medium_2)

                                    setPadding(spacingSmall, padding, spacingSmall, padding)
                                    // Allow items to be visible outside of padding area
                                    clipChildren = false
                                    clipToPadding = false

                                    // The decoration's column count of 2 matches the
                                    // GridLayoutManager span count below, so change both together.
                                    addItemDecoration(
                                        GridSpacingDecoration(
                                            requireContext(),
                                            2,
                                            R.dimen.size_small_3
                                        )
                                    )
                                    layoutManager = GridLayoutManager(requireContext(), 2)
                                    adapter = CollectablesAdapter(results, CollectableTicketHandler(fragment))
                                }
                            }
                            // This also runs on the first result, so a new adapter is given the
                            // same list again and redrawn.
                            val adapter = binding!!.thirdView.adapter as CollectablesAdapter
                            adapter.collectables = results
                            adapter.notifyDataSetChanged()
                        } else {
                            // An empty list shows a message with no retry action and leaves any
                            // grid already built untouched.
                            stateView?.showMessage(
                                getString(R.string.empty_collectables),
                                null
                            )
                        }
                    }

                    is Resource.Error -> stateView?.showMessage(
                        resource.errorType!!.toMessage(requireContext()),
                        ProfileRefreshAction(this, 0)
                    )

                    else -> {}
                }
            }
            1 -> with(fragment) {
                when (resource) {
                    is Resource.Loading -> showLoading(null)

                    is Resource.Success -> {
                        dismissLoading()

                        // The row is patched only once the grid exists. It is found by matching
                        // the order ticket id, its orderTicket is replaced in place, and only that
                        // item is redrawn.
                        val adapter = binding?.thirdView?.adapter
                        if (adapter is CollectablesAdapter) {
                            val orderTicket = resource.data!! as OrderTicketEntity
                            val index = (adapter.collectables as List<CollectableEntity>).findIndex { it.orderTicket?.id == orderTicket.id }
                            (adapter.collectables[index] as CollectableEntity).orderTicket = orderTicket
                            adapter.notifyItemChanged(index)
                        }

                        // An open ticket dialog also shows the new details in its QR fragment,
                        // when that fragment exists.
                        ticketDialog?.apply{
                            val orderTicket = resource.data!! as OrderTicketEntity
                            qrFragment?.bindTicketDetails(orderTicket)
                        }
                    }
                    is Resource.Error -> {
                        dismissLoading()

                        // The message is shown only while the fragment still has a context.
                        context?.apply { showMessage(resource.errorType!!.toMessage(requireContext())) }
                    }

                    else -> {}
                }
            }
            else -> with(fragment) {
                when (resource) {
                    is Resource.Loading -> showLoading(null)

                    is Resource.Success -> {
                        dismissLoading()

                        // Cleared before tickets reload, so a later error result finds no mint
                        // dialog to show an address error on.
                        mintDialog?.dismiss()
                        mintDialog = null
                        loadTickets()

                        // Success data must be a Pair whose second value is the minted hash as a
                        // String.
                        val (ticket, hash) = resource.data!! as Pair<*, *>

                        // Update the ticket dialog to reflect minted status
                        ticketDialog?.apply{
                            val mintedHash = hash as String
                            // Inside this block, ticket is the dialog's own orderTicket, not the
                            // ticket from the pair. Nothing changes when the dialog has none.
                            orderTicket?.let { ticket ->
                                this.hash = mintedHash
                                this.minted = true

                                // Update the NFT fragment
                                nftFragment?.updateMintButton(true, mintedHash, ticket)
                            }
                        }

                        // Show mint success dialog
                        MintSuccessSheetDialog().apply{
                            // The sheet gets the ticket from the pair and uses the fragment as its
                            // sheetHelper. It is shown on the child fragment manager.
                            arguments = bundleOf("order_ticket" to ticket)
                            sheetHelper = fragment
                            show(fragment.childFragmentManager, null)
                        }
                    }

                    is Resource.Error -> {
                        dismissLoading()

                        // The error appears only if the mint dialog is still open. The loading
                        // dialog is dismissed either way.
                        mintDialog?.apply {
                            val message = resource.errorType!!.toMessage(fragment.requireContext())
                            showAddressError(message)
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
