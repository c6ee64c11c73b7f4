/*
 * Hosts the user's order-ticket list and the sheets opened from it. The ProfileViewModel is
 * activity-scoped, so ticket data and updates are shared with other fragments of the same
 * activity. onViewCreated attaches two OrderTicketsObserver instances to the friends and profile
 * LiveData, then calls loadTickets when the list has no adapter. In the mint flow, a
 * MintSheetDialog reports a submitted address back to updateTicket, and the buttons on the
 * mint-success sheet dismiss it and may open a transaction link.
 */
package com.dalvinor.nornevio.ui.profile.nftTickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.OrderTicketEntity
import com.dalvinor.nornevio.ui.dialogs.LoadingDialog
import com.dalvinor.nornevio.ui.dialogs.MintSheetDialog
import com.dalvinor.nornevio.ui.dialogs.MintSuccessSheetDialog
import app.util.ViewUtils
import com.dalvinor.nornevio.ui.dialogs.TicketBottomSheetDialog
import app.ui.widgets.PlaceholderController
import app.profile.ProfileViewModel
import app.ui.sheets.TicketActionCallback
import app.ui.sheets.TicketClickCallback
import tickets.OrderTicketClickListener
import tickets.OrderTicketMintListener
import app.tickets.OrderTicketsObserver
import viewbinding.PlaceholderRecyclerBinding

class OrderTicketsFragment : Fragment(), OrderTicketClickListener, OrderTicketMintListener,
    TicketClickCallback,
    TicketActionCallback {

    /**
     * Both fields are non-null only between onCreateView and onDestroyView.
     */
    var binding: PlaceholderRecyclerBinding? = null
    var placeholderHelper: PlaceholderController? = null

    private val viewModel by activityViewModels<ProfileViewModel>()

    /**
     * onTicketClick reads this sheet's hash to decide whether a transaction link is opened.
     */
    var ticketDialog: TicketBottomSheetDialog? = null
    var loadingDialog: LoadingDialog? = null
    private var mintDialog: MintSheetDialog? = null

    override fun showMintSheet(entity: OrderTicketEntity) {
        // A previous mint sheet is dismissed only if it is still added, so repeated calls do not
        // stack sheets. The ticket goes under the same "order_ticket" key that
        // OrderTicketQrFragment reads.
        mintDialog?.takeIf { it.isAdded }?.dismiss()
        mintDialog = MintSheetDialog().apply {
            arguments = bundleOf("order_ticket" to entity)
            listener = this@OrderTicketsFragment
            show(childFragmentManager, null)
        }
    }

    override fun onAddressSubmitted(ticket: OrderTicketEntity, address: String) {
        viewModel.updateTicket(ticket, address)
    }

    override fun onTicketSelected(entity: OrderTicketEntity) {
    }

    /** The NFT page's transaction button: the open ticket sheet's mint transaction, when it has one. */
    override fun onTicketClick(ticket: OrderTicketEntity?) {
        // Nothing opens when there is no ticket sheet, its hash is null or empty, or the fragment
        // has no context; the ticket argument is not read.
        ticketDialog?.hash?.takeIf { it.isNotEmpty() }?.let { hash ->
            context?.let { ViewUtils.openUrl(it, String.format("https://polygonscan.com/tx/%s", hash)) }
        }
    }

    override fun onButtonDismissMintClicked(dialog: MintSuccessSheetDialog) {
        dialog.dismiss()
    }

    override fun onButtonViewTransactionMintClicked(dialog: MintSuccessSheetDialog, ticket: OrderTicketEntity) {
        dialog.dismiss()
        // The link opened comes from ticketDialog's hash, not from the ticket passed in.
        onTicketClick(ticket)
    }

    fun loadTickets() {
        with(viewModel) {
            // Loading is posted first so profile observers show it before loadPurchases delivers
            // results; postValue hands the value to the main thread asynchronously.
            profileLiveData.postValue(Resource.Loading<Any>())
            loadPurchases()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.binding = PlaceholderRecyclerBinding.inflate(inflater, container).apply {
            // The controller wraps this binding's placeholder and list views, so it is rebuilt
            // with every new view.
            placeholderHelper = PlaceholderController(partialPlaceholder, recyclerView)
        }
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Cleared together because the controller holds views owned by the binding.
        placeholderHelper = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            friendsLiveData.observe(viewLifecycleOwner, OrderTicketsObserver(0, this@OrderTicketsFragment))
            profileLiveData.observe(viewLifecycleOwner, OrderTicketsObserver(1, this@OrderTicketsFragment))
        }
        // Purchases are fetched only while the list has no adapter set.
        if (binding!!.recyclerView.adapter == null)
            loadTickets()
    }

    companion object {
        const val DEFAULT_INT = 0
    }

}
