/*
 * Reacts to the purchase-detail screen's observed states, with the branch chosen by the case
 * number fixed at construction and the value cast to the type that case expects. Each branch shows
 * a loading dialog on a loading state and dismisses it before handling success or error. The
 * default case builds the ticket list adapter; collectable results open a ticket sheet; mint
 * results update that open sheet and show a success sheet; cancel-send success reloads the order;
 * any other number marks which ticket is main. The activity holds the sheets, adapter and ticket
 * that these branches share.
 */
package app.purchasedetail

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.CollectableEntity
import com.dalvinor.nornevio.data.entities.OrderTicketEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import com.dalvinor.nornevio.ui.dialogs.MintSuccessSheetDialog
import com.dalvinor.nornevio.ui.dialogs.TicketBottomSheetDialog
import com.dalvinor.nornevio.ui.purchases.detail.PurchaseDetailActivity
import app.util.ViewUtils

class PurchaseDetailObserver(private val activity: PurchaseDetailActivity,
                             private val caseType: Int) : Observer<Any?> {

    /**
     * Read through the activity on each access rather than cached, so it always reflects the
     * activity's current binding.
     */
    private val binding get() = activity.binding

    override fun onChanged(value: Any?) {
        when (caseType) {
            TYPE_IS_DEFAULT -> {
                // The cast throws ClassCastException if an observer built with this case receives
                // anything other than a PurchaseState.
                val state = value as PurchaseState
                when (state) {
                    is LoadingState -> activity.showLoading(LoadingCancelAction(activity, 0))

                    is SuccessState -> {
                        activity.dismissLoadingDialog()
                        val success = state as SuccessState
                        binding.toolbar.title = success.eventName
                        val user = AppPreferences.getUser(activity)
                        // The adapter gets one action handler per ticket action, each fixed to its
                        // own case number, plus a finish listener; the showFinish extra defaults
                        // to false when absent.
                        val adapter = PurchaseDetailAdapter(
                            user!!,
                            activity.intent.getBooleanExtra("showFinish", false),
                            success.shoppingItems,
                            OrderTicketActionHandler(activity, OrderTicketActionHandler.TYPE_RESEND),
                            OrderTicketActionHandler(activity, OrderTicketActionHandler.TYPE_COLLECTABLE),
                            OrderTicketActionHandler(activity, OrderTicketActionHandler.TYPE_MINT),
                            OrderTicketActionHandler(activity, OrderTicketActionHandler.TYPE_CANCEL),
                            FinishListener(activity, 1)
                        )
                        // Kept on the activity so the ticket-detail case can later change which
                        // ticket is main and refresh this adapter.
                        activity.pendingAction = adapter
                        binding.layoutTickets.recyclerView.adapter = adapter
                    }

                    is ErrorState -> {
                        activity.dismissLoadingDialog()
                        val message = state.errorType.toMessage(activity)
                        val positiveListener = CartItemListener(activity, 1)
                        val positiveText = activity.getString(R.string.confirm)
                        val fragmentManager = activity.supportFragmentManager
                        val dialog = AppBottomSheetDialog()
                        val bundle = bundleOf("title" to message, "message" to null)
                        bundle.putBoolean("show_warning_image", true)
                        bundle.putString("positive_text", positiveText)
                        bundle.putString("negative_text", null)
                        dialog.arguments = bundle
                        dialog.positiveListener = positiveListener
                        dialog.negativeListener = null
                        // Back presses and outside touches do not dismiss this sheet.
                        dialog.isCancelable = false
                        dialog.show(fragmentManager, null)
                        activity.warningDialog = dialog
                    }
                }
            }
            TYPE_IS_EVENT_DETAIL -> {
                // Only the Resource wrapper is checked at runtime, not its CollectableEntity
                // payload.
                val r1 = value as Resource<CollectableEntity>
                when (r1) {
                    is Resource.Loading -> activity.showLoading(LoadingCancelAction(activity, 1))
                    is Resource.Error -> {
                        activity.dismissLoadingDialog()
                        // On error the sheet still opens for the ticket stored by the collectable
                        // action handler, with false and an empty string for the mint flag and
                        // hash; if no ticket was stored, nothing opens.
                        activity.orderTicket?.let { ticket ->
                            val sheet = TicketBottomSheetDialog.newInstance(
                                ticket,
                                false,
                                ""
                            )
                            // Error and success sheets differ only in the case number given to
                            // their callbacks and helper: 1 here, 0 on success.
                            sheet.callbacks = PurchaseDetailCallbacks(activity, 1)
                            sheet.helper = PurchaseDetailCallbacks(activity, 1)
                            sheet.tabsHelper = activity
                            activity.ticketSheet = sheet
                            sheet.show(activity.supportFragmentManager, null)
                        }
                    }
                    is Resource.Success -> {
                        activity.dismissLoadingDialog()
                        // Nothing opens when the payload or its order ticket is null; minted
                        // counts only when it is exactly true, so null reads as not minted.
                        r1.data?.let { collectable ->
                            collectable.orderTicket?.let { ticket ->
                                val sheet = TicketBottomSheetDialog.newInstance(
                                    ticket,
                                    collectable.minted == true,
                                    collectable.hashMint
                                )
                                sheet.callbacks = PurchaseDetailCallbacks(activity, 0)
                                sheet.helper = PurchaseDetailCallbacks(activity, 0)
                                sheet.tabsHelper = activity
                                activity.ticketSheet = sheet
                                sheet.show(activity.supportFragmentManager, null)
                            }
                        }
                    }
                }
            }
            TYPE_IS_MINT_DETAIL -> {
                // The payload pairs the minted ticket with its mint hash.
                val mint = value as Resource<Pair<OrderTicketEntity, String>>
                when (mint) {
                    is Resource.Loading -> activity.showLoading(null)
                    is Resource.Error -> {
                        activity.dismissLoadingDialog()
                        // The error is shown inside the mint sheet if one is open; with no open
                        // sheet only the loading dialog is dismissed.
                        activity.mintSheet?.let { sheet ->
                            val message = mint.errorType!!.toMessage(activity)
                            sheet.showAddressError(message)
                        }
                    }
                    is Resource.Success -> {
                        activity.dismissLoadingDialog()

                        // Clearing the reference after dismissal means a later mint error finds no
                        // sheet to write into.
                        activity.mintSheet?.dismiss()
                        activity.mintSheet = null

                        val data = mint.data!!
                        // Update the open ticket sheet with the mint hash
                        activity.ticketSheet?.let { ticketSheet ->
                            val hash = data.second
                            // The open ticket sheet is updated only while it holds a ticket: it
                            // takes the new hash and minted flag, and its NFT fragment, when
                            // present, gets updateMintButton with true, the hash and that ticket.
                            ticketSheet.orderTicket?.let { ticket ->
                                ticketSheet.hash = hash
                                ticketSheet.minted = true
                                ticketSheet.nftFragment?.updateMintButton(true, hash, ticket)
                            }
                        }

                        val successSheet = MintSuccessSheetDialog()
                        // The success sheet receives the ticket from the response, not the one
                        // held by the ticket sheet.
                        successSheet.arguments = bundleOf("order_ticket" to data.first)
                        successSheet.sheetHelper = activity
                        successSheet.show(activity.supportFragmentManager, null)
                    }
                }
            }
            TYPE_IS_CANCEL_SEND -> {
                val cancel = value as Resource<*>
                when (cancel) {
                    is Resource.Loading -> activity.showLoading(null)
                    is Resource.Error -> {
                        activity.dismissLoadingDialog()
                        ViewUtils.showMessage(activity, cancel.errorType!!.toMessage(activity))
                    }
                    is Resource.Success -> {
                        activity.dismissLoadingDialog()
                        activity.loadOrder()
                    }
                }
            }
            else -> {
                // Reached by TYPE_IS_TICKET_DETAIL and any other unlisted number; the payload is
                // the ticket to mark as main.
                val r2 = value as Resource<OrderTicketEntity>
                when (r2) {
                    is Resource.Loading -> activity.showLoading(null)
                    is Resource.Error -> {
                        activity.dismissLoadingDialog()
                        ViewUtils.showMessage(activity, r2.errorType!!.toMessage(activity))
                    }
                    is Resource.Success -> {
                        activity.dismissLoadingDialog()
                        // If a ticket sheet is open, its QR fragment, when present, binds the
                        // returned ticket's details.
                        activity.ticketSheet?.let {
                            val entity = r2.data!!
                            it.qrFragment?.bindTicketDetails(entity)
                        }
                        activity.pendingAction?.let { adapter ->
                            val entity = r2.data!!
                            // Each sent or not-sent ticket row gets isMain from an id comparison,
                            // e.g. rows with ids 7 and 9 and a response id of 9 become false and
                            // true; other item kinds are left alone.
                            for (item in adapter.items) {
                                if (item is DetailPurchaseItem.SentTickets) {
                                    item.ticket.isMain = item.ticket.id == entity.id
                                } else if (item is DetailPurchaseItem.NotSentTickets) {
                                    item.ticket.isMain = item.ticket.id == entity.id
                                }
                            }
                            // A full refresh is used because rows are changed in place and several
                            // may change at once.
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * TYPE_IS_TICKET_DETAIL has no branch of its own and is handled by the else branch.
     */
    companion object {
        const val TYPE_IS_DEFAULT = 0
        const val TYPE_IS_EVENT_DETAIL = 1
        const val TYPE_IS_MINT_DETAIL = 2
        const val TYPE_IS_CANCEL_SEND = 3
        const val TYPE_IS_TICKET_DETAIL = 4
    }

}
