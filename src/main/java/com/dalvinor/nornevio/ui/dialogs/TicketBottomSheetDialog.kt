/*
 * Shows a full-height bottom sheet for one order ticket, with a tab strip over a ViewPager2.
 * newInstance packs the ticket and its mint state into arguments, and onCreateDialog installs a
 * show listener. onCreateView binds the tab layout and the pager. onViewCreated reads the
 * arguments back, secures the window, expands the sheet, decides whether tabs stay, sets the pager
 * adapter and launches a refresh coroutine. renderUi can later write a mint result into the shared
 * hash and minted fields and pass it on to nftFragment; the binding is valid only between
 * onCreateView and onDestroyView.
 */
package com.dalvinor.nornevio.ui.dialogs

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.OrderTicketEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.ui.profile.nftTickets.OrderTicketNftFragment
import com.dalvinor.nornevio.ui.profile.nftTickets.OrderTicketQrFragment
import kotlinx.coroutines.launch
import app.ui.sheets.TicketClickCallback
import app.ui.sheets.TicketPagerAdapter
import app.ui.sheets.ticketRefreshCoroutine
import app.ui.sheets.TicketSheetOnShowListener
import tickets.TicketCallbacks
import tickets.TicketHelper
import app.util.ViewUtils
import viewbinding.TabPagerBinding2

class TicketBottomSheetDialog : BottomSheetDialogFragment(){
    companion object{
        const val initialValue : Int = 0

        /** The sheet of the user's own [ticket], with its mint state. */
        fun newInstance(ticket : OrderTicketEntity, minted : Boolean, hash : String?) = TicketBottomSheetDialog().apply {
            // show_main is always true from this factory; the ticket goes in as a Parcelable and
            // is read back under the same "order_ticket" key in onViewCreated.
            arguments = androidx.core.os.bundleOf("order_ticket" to ticket, "minted" to minted, "hash" to hash, "show_main" to true)
        }
    }

    @JvmField var callbacks : TicketCallbacks? = null
    @JvmField var helper : TicketHelper? = null
    @JvmField var tabsHelper : TicketClickCallback? = null

    @JvmField var binding : TabPagerBinding2? = null

    /**
     * Filled from the arguments in onViewCreated; hash and minted may later be replaced by
     * renderUi.
     */
    @JvmField var orderTicket : OrderTicketEntity? = null
    @JvmField var hash : String? = null
    @JvmField var minted : Boolean = false
    @JvmField var showMain : Boolean = false
    @JvmField var nftFragment : OrderTicketNftFragment? = null
    @JvmField var qrFragment : OrderTicketQrFragment? = null

    override fun onCreateDialog(savedInstanceState : Bundle?) : Dialog {
        // The dialog uses the fragment's own theme, and the show listener is given the dialog
        // itself.
        return BottomSheetDialog(requireContext(), theme).apply{

            setOnShowListener(TicketSheetOnShowListener(this))
        }
    }

    override fun onCreateView(
        inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?
    ) : View {
        val view = inflater.inflate(R.layout.dialog_order_ticket, container, false)
        // Id of the child currently looked up, reported when it is missing
        var missingId = R.id.tabLayout
        // missingId is set before each lookup, so the error names the first child not found.
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabLayout)
        if (tabLayout != null) {
            missingId = R.id.viewPager
            val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewPager)
            if (viewPager != null) {
                // The root must be a ConstraintLayout; 0 is passed to the binding as it stands.
                val b = TabPagerBinding2(view as ConstraintLayout, tabLayout, viewPager, 0)
                binding = b
                return b.root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone; any binding!! after this point would
        // throw.
        binding = null
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bottomSheetDialog = dialog as BottomSheetDialog
        // ADJUST_PAN pans the window over the soft keyboard instead of resizing it; FLAG_SECURE
        // keeps the sheet's content out of screenshots and off non-secure displays.
        bottomSheetDialog.window?.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        bottomSheetDialog.window?.setFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE, android.view.WindowManager.LayoutParams.FLAG_SECURE)
        // The behavior is taken from the Material sheet container; opening expanded with
        // skipCollapsed means dragging down hides the sheet without stopping at a collapsed
        // height.
        BottomSheetBehavior.from(
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        ).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }

        orderTicket = arguments?.let {
            // API 33+ uses the typed lookup. Older APIs use the deprecated getParcelable;
            // a parcelable of another type becomes null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable("order_ticket", OrderTicketEntity::class.java) as Parcelable?
            else @Suppress("DEPRECATION") (it.getParcelable<Parcelable>("order_ticket") as? OrderTicketEntity)
        } as OrderTicketEntity?
        hash = arguments?.getString("hash")
        // Both a missing bundle and a bundle without the key give false.
        minted = arguments?.getBoolean("minted") ?: false
        showMain = arguments?.getBoolean("show_main") ?: false

        // The saved user's id decides whether tabs stay, is passed to the pager adapter and is
        // given to the refresh coroutine.
        val user = AppPreferences.getUser(view.context)
        val logged = user?.id
        val tabs : TabLayout = binding!!.tabLayout
        val pager : ViewPager2 = binding!!.viewPager
        ViewUtils.attachTabs(tabs, pager)

        // Tabs are attached first and then may be cleared; they stay only when the ids match and
        // the event is not finished. For example, a finished event or another user's ticket leaves
        // no tabs, and with no saved user and no ticket both ids are null, compare equal, and the
        // tabs stay.
        if (logged == orderTicket?.userId) {
            if (orderTicket?.ticket?.event?.isFinished() ?: false) tabs.removeAllTabs()
        } else {
            tabs.removeAllTabs()
        }


        // The adapter receives the child fragment manager and the fragment's lifecycle together
        // with the user id.
        pager.adapter = TicketPagerAdapter(this, childFragmentManager, lifecycle, logged)
        val scope = lifecycleScope
        // The coroutine runs in the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed; a missing user id is passed as an empty string.
        scope.launch { ticketRefreshCoroutine(logged ?: "") }

    }

    /** A mint result (Resource of ticket and transaction hash): a success marks the ticket minted. */
    fun renderUi(resource: com.dalvinor.nornevio.data.Resource<*>?) {
        // Any other resource, including null, leaves hash and minted unchanged.
        if (resource is com.dalvinor.nornevio.data.Resource.Success<*>) {
            // A success's data must be a Pair whose second element is a String or null; any other
            // shape throws on these casts.
            val result = resource.data as Pair<*, *>
            hash = result.second as String?
            minted = true
            // The NFT page is updated only when both the ticket and nftFragment are set; the
            // fields above change either way.
            orderTicket?.let { nftFragment?.updateMintButton(true, hash, it) }
        }
    }
}
