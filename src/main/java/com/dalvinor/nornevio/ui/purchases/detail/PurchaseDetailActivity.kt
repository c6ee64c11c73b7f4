/*
 * Shows one order. It loads the order named by the intent's "orderId" and "activity_type" extras
 * and fills the ticket list, address and layout as the view model's LiveData values arrive. Ticket
 * taps and the mint-success view button lead to viewTransaction, which builds a transaction URL
 * from the ticket sheet's hash and passes it to openUrl. Back and the toolbar both go through
 * finishOrReturn, which reopens the purchases screen on the event's orders when this screen was
 * launched from there. loadOrder is the single reload point and is also used by the resend dialog.
 */
package com.dalvinor.nornevio.ui.purchases.detail

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import app.ui.sheets.DialogActionListener
import com.google.gson.Gson
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.OrderTicketEntity
import com.dalvinor.nornevio.ui.dialogs.MintSheetDialog
import com.dalvinor.nornevio.ui.dialogs.SendOneTicketBottomSheetDialog
import com.dalvinor.nornevio.ui.dialogs.TicketBottomSheetDialog
import com.dalvinor.nornevio.ui.purchases.PurchasesActivity
import app.util.openUrl
import app.purchasedetail.PurchaseDetailAdapter
import app.purchasedetail.PurchaseDetailObserver
import app.purchasedetail.PurchaseDetailViewModel
import app.ui.sheets.TicketClickCallback
import com.dalvinor.nornevio.ui.dialogs.MintSuccessSheetDialog
import viewbinding.PurchaseDetailBinding
import app.belnonia.holders.BaseBottomSheetActivity
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog

@SuppressLint("SetTextI18n")
class PurchaseDetailActivity : BaseBottomSheetActivity(), DialogActionListener, TicketClickCallback {

    companion object {

        /**
         * The ticket goes into the dialog's arguments as Gson JSON along with the resend flag;
         * once the dialog reports a sent ticket, it dismisses itself and the activity's loadOrder
         * runs again.
         */
        fun showResendDialog(fragmentActivity: PurchaseDetailActivity, orderTicketEntity: OrderTicketEntity, resend: Boolean) {
            val dialog = SendOneTicketBottomSheetDialog().apply {
                arguments = bundleOf(
                    "ticket" to Gson().toJson(orderTicketEntity),
                    "resend" to resend
                )
            }
            dialog.onTicketSent = {
                dialog.dismiss()
                fragmentActivity.loadOrder()
            }
            dialog.show(fragmentActivity.supportFragmentManager, null)
        }
    }

    var mintSheet: MintSheetDialog? = null
    var ticketSheet: TicketBottomSheetDialog? = null
    var orderTicket: OrderTicketEntity? = null

    /** The list adapter, kept so a ticket-detail result can re-mark the main ticket. */
    var pendingAction: PurchaseDetailAdapter? = null

    /** The error sheet shown when the order cannot be loaded. */
    var warningDialog: AppBottomSheetDialog? = null
    private var ticketAdapter: PurchaseDetailAdapter? = null

    /**
     * Lazy, first read by setContentView in onCreate, so every later view lookup uses that same
     * inflated binding.
     */
    val binding: PurchaseDetailBinding by lazy { PurchaseDetailBinding.inflate(layoutInflater) }

    val viewModel: PurchaseDetailViewModel by viewModels()

    /**
     * The default back handling runs first, then finishOrReturn decides whether the purchases
     * screen is opened again.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishOrReturn()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { finishOrReturn() }

        // Only a Success reveals the ticket section and whitens the background; other states leave
        // the layout unchanged.
        viewModel.result.observe(this) { result ->
            if (result is Resource.Success) {
                binding.layoutTickets.layoutRoot.visibility = View.VISIBLE
                binding.layoutRoot.setBackgroundColor(Color.WHITE)
            }
        }

        // Each emission builds a new adapter over the new list, with this activity as its click
        // callback, and replaces the previous adapter.
        viewModel.tickets.observe(this) { tickets ->
            ticketAdapter = PurchaseDetailAdapter(tickets, this)
            binding.layoutTickets.recyclerView.adapter = ticketAdapter
        }

        // The pair's first value fills the main address line and the second fills the third line.
        viewModel.getAddress().observe(this) { address ->
            binding.layoutOrder.textViewAddressMain.text = address.first
            binding.layoutOrder.textViewAddressLine3.text = address.second
        }

        // A failed address lookup still reveals the tickets and puts "Not available" in place of
        // the address, so the rest of the order is still shown.
        viewModel.addressError.observe(this) { errorMessage ->
            binding.layoutOrder.textViewAddressMain.visibility = View.VISIBLE
            binding.layoutOrder.textViewAddressMain.text = "Not available"

            binding.layoutTickets.layoutRoot.visibility = View.VISIBLE
            binding.layoutRoot.setBackgroundColor(Color.WHITE)
        }

        // Any mint result closes the mint sheet if one is open; the value itself is not read.
        viewModel.mintResult.observe(this) {
            mintSheet?.dismiss()
        }

        // Three more sources share one observer class, told apart by its type constant.
        viewModel.collectableState.observe(this, PurchaseDetailObserver(this, PurchaseDetailObserver.TYPE_IS_EVENT_DETAIL))
        viewModel.getAddressLiveData().observe(this, PurchaseDetailObserver(this, PurchaseDetailObserver.TYPE_IS_MINT_DETAIL))
        viewModel.detailState.observe(this, PurchaseDetailObserver(this, PurchaseDetailObserver.TYPE_IS_CANCEL_SEND))

        loadOrder()
    }

    fun loadOrder() {
        val orderType = intent.getStringExtra("activity_type")
        val orderId = intent.getStringExtra("orderId")
        // A missing orderId is sent as an empty string, while a missing type stays null.
        viewModel.loadOrder(orderId.orEmpty(), orderType)
    }

    /**
     * Only with isFromPurchaseActivity set does it start the purchases screen. eventId and
     * activity_type must both be present, or checkNotNull throws IllegalStateException. skip=true
     * then makes that screen start on the order view filtered by them.
     */
    private fun finishOrReturn() {
        if (intent.getBooleanExtra("isFromPurchaseActivity", false)) {
            val type = intent.getStringExtra("activity_type")
            val event = intent.getStringExtra("eventId")
            checkNotNull(event)
            checkNotNull(type)
            Intent(this, PurchasesActivity::class.java)
                .putExtra("activity_type", type)
                .putExtra("eventId", event)
                .putExtra("skip", true)
                .apply { startActivity(this) }
            finish()
        } else finish()
    }

    override fun onTicketClick(ticket: OrderTicketEntity) = viewTransaction(ticket)

    override fun onButtonDismissMintClicked(dialog: MintSuccessSheetDialog) = dialog.dismiss()

    /**
     * The success dialog is closed before the transaction page is opened.
     */
    override fun onButtonViewTransactionMintClicked(dialog: MintSuccessSheetDialog, ticket: OrderTicketEntity) {
        dialog.dismiss()
        viewTransaction(ticket)
    }

    override fun viewTransaction(ticket: OrderTicketEntity) {
        // Nothing happens when no ticket sheet is set or its hash is null or empty; otherwise the
        // hash is placed into the transaction URL and opened.
        ticketSheet?.takeIf { !it.hash.isNullOrEmpty() }?.run {
            val transaction = "https://polygonscan.com/tx/%s".format(hash)
            this@PurchaseDetailActivity.openUrl(transaction)
        }
    }
}
