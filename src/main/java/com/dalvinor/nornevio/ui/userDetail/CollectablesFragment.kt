/*
 * Shows the user's collectable tickets in a list and drives the mint and ticket sheets around
 * them. Two view models scoped to the activity feed it: UserProfileViewModel's followersLiveData
 * goes to ResourceObserver2, ProfileViewModel's friendsLiveData fills the list through a
 * TicketAdapter, and ticketsLiveData updates an open ticket sheet. The fragment is the callback
 * for the adapter and the sheets: mint requests open a MintSheetDialog, ticket actions go to
 * updateTicket, and clicks open a transaction page built from the ticket sheet's hash. The binding
 * and placeholder controller exist only between onCreateView and onDestroyView.
 */
package com.dalvinor.nornevio.ui.userDetail

import analytics.AnalyticsHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.OrderTicketEntity
import com.dalvinor.nornevio.ui.base.BaseFragment
import com.dalvinor.nornevio.ui.dialogs.MintSheetDialog
import com.dalvinor.nornevio.ui.dialogs.MintSuccessSheetDialog
import com.dalvinor.nornevio.ui.dialogs.TicketBottomSheetDialog
import app.ui.sheets.TicketActionCallback
import app.ui.sheets.TicketClickCallback
import app.profile.ProfileViewModel
import app.ui.widgets.PlaceholderController
import app.focus.ChildCommentViewHolder
import tickets.TicketAdapter
import tickets.TicketMintCallback
import app.ui.userdetail.UserProfileViewModel
import app.util.ViewUtils
import app.ui.userdetail.ResourceObserver2
import viewbinding.FragmentCollectablesBinding

class CollectablesFragment : BaseFragment(), TicketMintCallback,
    TicketActionCallback, TicketClickCallback {

    companion object {
        const val ZERO = 0
    }

    /**
     * Both fields are null outside the view's lifetime, so any code that reaches them after
     * onDestroyView must use safe calls.
     */
    var stateView: PlaceholderController? = null
    var binding: FragmentCollectablesBinding? = null

    /**
     * Both view models are scoped to the hosting activity (the profile screens hold this tab in
     * their pager), so sibling tabs share the same instances
     * and data.
     */
    private val collectablesViewModel: UserProfileViewModel by viewModels({ requireActivity() })

    private val mintViewModel: ProfileViewModel by viewModels({ requireActivity() })

    var ticketDialog: TicketBottomSheetDialog? = null
    var mintDialog: MintSheetDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // Inflated against container but not attached to it; the fragment manager attaches the
        // returned root.
        val view = FragmentCollectablesBinding.bind(inflater.inflate(R.layout.fragment_collectables,
            container,
            false))
        binding = view
        stateView = PlaceholderController(view.secondView, view.thirdView)
        return view.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        stateView = null
    }

    override fun onResume() {
        super.onResume()

        // Logged on each resume, so every return to this tab logs the event again.
        AnalyticsHolder.analytics.logEvent("app_tapped_button_nft_tickets", Bundle())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectablesViewModel.followersLiveData.observe(viewLifecycleOwner, ResourceObserver2(this, 0))
        mintViewModel.run {
            friendsLiveData.observe(viewLifecycleOwner) {
                // Only a Success with a non-empty list replaces the adapter; empty lists, loading
                // and errors leave the list as it was.
                if (it is Resource.Success<*> && (it.data as List<*>?).orEmpty().isNotEmpty()) {
                    binding?.run {
                        ViewUtils.show(thirdView)
                        thirdView.adapter = TicketAdapter(this@CollectablesFragment,
                            (it.data as List<*>?).orEmpty()).apply {
                            // The fragment is both the adapter's constructor argument and its
                            // listener.
                            setListener(this@CollectablesFragment)
                        }
                    }
                }
            }
            ticketsLiveData.observe(viewLifecycleOwner) {
                // Renders only while the ticket sheet is attached, so updates that arrive while it
                // is closed are dropped.
                if (ticketDialog?.isAdded == true) {
                    ticketDialog?.renderUi(it)
                }
            }
        }

        // The request goes to collectablesViewModel, and its results arrive through the observers
        // registered above.
        if (binding!!.thirdView.adapter == null) loadTickets()
    }

    fun loadTickets() {
        collectablesViewModel.loadTickets()
    }

    override fun onMintRequested(entity: OrderTicketEntity?) {
        // Dismisses a mint sheet that is still showing, so at most one is open at a time.
        if (mintDialog?.isAdded == true) {
            mintDialog?.dismiss()
        }
        mintDialog = MintSheetDialog().apply {
            // bundleOf accepts only types a Bundle can hold, such as Parcelable or Serializable,
            // and throws at runtime for others; a null entity is allowed.
            arguments = bundleOf("order_ticket" to entity)
            listener = this@CollectablesFragment
        }
        mintDialog?.show(childFragmentManager, null)
    }

    override fun onTicketAction(entity: OrderTicketEntity?, address: String) {
        // The address is passed on unchanged.
        mintViewModel.updateTicket(entity, address)
    }

    override fun onTicketClick(entity: OrderTicketEntity?) {
        // The URL is built from the ticket sheet's hash, not from entity. Nothing opens when there
        // is no sheet, when its hash is null or empty, or when the fragment has no context.
        ticketDialog?.hash?.let {
            if (it.isNotEmpty()) {
                context?.run {
                    // The hash fills the %s slot of the format string.
                    ViewUtils.openUrl(this, String.format("https://polygonscan.com/tx/%s", it))
                }
            }
        }
    }

    /** The mint-success sheet's close button. */
    override fun onButtonDismissMintClicked(dialog: MintSuccessSheetDialog) {
        dialog.dismiss()
    }

    /** The mint-success sheet's transaction button: closes it and opens the transaction. */
    override fun onButtonViewTransactionMintClicked(dialog: MintSuccessSheetDialog, ticket: OrderTicketEntity?) {
        dialog.dismiss()
        onTicketClick(ticket)
    }
}
