/*
 * Handles every click on the shopping cart screen, choosing behaviour from an integer action code
 * fixed when the listener is built. Some codes log an exit analytics event and finish the
 * activity, one highlights a payment card and recomputes totals, and several just dismiss the
 * sheet held in activity.bottomSheet. Code 6 runs checkout: it reads the item count and amounts
 * stored as tags on the purchase summary views, checks for an empty cart, a missing fee and a
 * missing DNI, then builds a PurchaseTicketRequest for the cart view model. Sheets shown here get
 * further CartClickListener instances as button handlers, so each sheet must be stored in
 * activity.bottomSheet for those later clicks to dismiss it.
 */
package app.checkout

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.remote.PurchaseTicketRequest
import com.dalvinor.nornevio.data.remote.TicketQtyRequest
import com.dalvinor.nornevio.data.local.AppPreferences
import app.ui.adapters.ShoppingCardsAdapter
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import com.dalvinor.nornevio.ui.shoppingCart.ShoppingCartActivity
import analytics.AnalyticsHolder
import app.nornevio.callbacks.MultiActionCallback
import app.nornevio.main.ClickDispatcher
import app.detail.DialogDismissClickListener
import app.ui.adapters.MultiLambda
import app.ui.widgets.AlertSheetBuilder
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class CartClickListener(
    val activity: ShoppingCartActivity,
    val action: Int
) : View.OnClickListener {
    // The action value selects which button of the shopping cart screen this listener serves.
    override fun onClick(view: View) {
        // Any code outside 0 to 8 falls to the else branch; the retry button built with 9 lands
        // there.
        when (action) {
            0 -> {
                AnalyticsHolder.analytics.logEvent(
                    "app_exit_flow_buy",
                    bundleOf("app_screen_name" to "app_viewed_screen_comprar_ahora", "app_exit_flow_buy_event_name" to "close_button")
                )
                activity.finish()
            }
            1 -> {
                AnalyticsHolder.analytics.logEvent(
                    "app_tapped_button_mercado_pago",
                    Bundle()
                )
                activity.highlightPaymentCard(view, "mercadopago")
                (activity.binding.paymentModes.firstView as MaterialCardView).strokeWidth = 0
                activity.updateTotals()
            }
            2 -> {
                AnalyticsHolder.analytics.logEvent(
                    "app_exit_flow_buy",
                    bundleOf("app_screen_name" to "app_viewed_screen_comprar_ahora", "app_exit_flow_buy_event_name" to "comprar_ahora_error")
                )
                activity.finish()
            }
            3 -> {
                // The safe call makes this a no-op when no sheet has been stored.
                activity.bottomSheet?.dismiss()
            }
            4 -> {
                // The sheet is dismissed before the VIEW intent opens the store page.
                activity.bottomSheet?.dismiss()
                activity.startActivity(
                    Intent("android.intent.action.VIEW", "https://play.google.com/store/apps/details?id=com.dalvinor.nornevio".toUri())
                )
            }
            5 -> {
                activity.bottomSheet?.dismiss()
            }
            6 -> {
                val analytics = AnalyticsHolder.analytics
                val bundle = Bundle()
                bundle.putString("app_event_id", activity.event.id)
                analytics.logEvent("app_tapped_button_finalizar_compra", bundle)
                val summary = activity.binding.purchaseAmountTable
                // A missing or non-Int tag gives null, which is treated like a count of 0 and
                // leads to the empty-cart sheet in the else branch.
                val ticketCount = (summary.ivLogo as View).tag as? Int
                if (ticketCount != null && ticketCount != 0) {
                    val feeView = summary.mUnread as View
                    // A null fee tag means no fee amount is available, so checkout stops and shows
                    // a non-cancelable sheet whose confirm button (8) only dismisses it and whose
                    // retry button (9) refreshes the cart and then dismisses it.
                    if (feeView.tag == null) {
                        val builder = AlertSheetBuilder(activity)
                        builder.setTitle(R.string.error_default_message)
                        builder.setMessage(R.string.error_empty_fee)
                        builder.cancelable = false
                        builder.setPositiveButton(R.string.confirm, CartClickListener(activity, 8))
                        builder.setNegativeButton(R.string.retry_, CartClickListener(activity, 9))
                        // Stored so that the 8 and 9 listeners can find and dismiss this sheet.
                        activity.bottomSheet = builder.show(activity.supportFragmentManager)
                    } else {
                        val user = AppPreferences.getUser(activity)
                        if (user?.dni == null) {
                            // The button listeners are created before the dialog exists, so they
                            // get this holder, whose element is filled in once show returns.
                            val dniDialog = Ref.ObjectRef<BottomSheetDialogFragment>()
                            val builder = AlertSheetBuilder(activity)
                            builder.setTitle(R.string.app_name)
                            builder.setMessage(R.string.dialog_dni_finish_purchase_description)
                            builder.cancelable = false
                            builder.setPositiveButton(R.string.add_dni, ClickDispatcher(dniDialog, activity))
                            builder.setNegativeButton(R.string.cancel, DialogDismissClickListener(12, dniDialog))
                            dniDialog.element = builder.show(activity.supportFragmentManager)
                        } else {
                            val adapter = activity.binding.tickets.adapter as ShoppingCardsAdapter
                            val tickets = ArrayList<Pair<String, Int>>()
                            for (ticket in adapter.items) {
                                // Tickets with no entry in quantities count as 0, and only
                                // positive counts are sent.
                                val count = adapter.quantities[ticket.id] ?: 0
                                if (count > 0) {
                                    // A table counts as the number of tickets it includes.
                                    val perTicket = if (ticket.isMesa()) ticket.ticketsQuantityIncluded ?: 1 else 1
                                    // For example, a table that includes 4 tickets and was picked
                                    // twice is sent as 8; a table with no included quantity counts
                                    // as 1 per pick.
                                    tickets.add(Pair(ticket.id, count * perTicket))
                                }
                            }
                            activity.quantities = adapter.quantities
                            val viewModel = activity.cartViewModel
                            val paymentMethod = activity.paymentMethod
                            // These amounts are not recomputed here; they are taken from tags
                            // already set on the summary views.
                            val quantity = (summary.ivLogo as View).tag as Int
                            val subtotal = summary.mUnreadNotifications.tag as Float
                            val fee = feeView.tag as Float
                            val total = summary.tvTitleToolbar.tag as Float
                            // Null when the activity has no seller.
                            val sellerId = activity.seller?.id
                            val ticketRequests = ArrayList<TicketQtyRequest>()
                            for (ticket in tickets) {
                                ticketRequests.add(TicketQtyRequest(ticket.first, ticket.second))
                            }
                            val request = PurchaseTicketRequest(sellerId, quantity, subtotal, fee, total, ticketRequests)
                            val appVersion = viewModel.appVersion
                            // The "mercadopago" branch and the fallback branch make the same call,
                            // so any method other than "binance" goes through getAppVersion with
                            // the request.
                            if (paymentMethod == "mercadopago") {
                                appVersion.getAppVersion(MultiLambda(15, viewModel, request)) { MultiActionCallback(viewModel, 26)(it) }
                            } else if (paymentMethod == "binance") {
                                // Loading is posted before the coroutine starts so observers of
                                // paymentState switch to a loading state first; viewModelScope
                                // cancels the work when the view model is cleared.
                                viewModel.paymentState.postValue(Resource.Loading<Any>())
                                viewModel.viewModelScope.launch { purchaseOrderCoroutine(request, viewModel) }
                            } else {
                                appVersion.getAppVersion(MultiLambda(15, viewModel, request)) { MultiActionCallback(viewModel, 26)(it) }
                            }
                        }
                    }
                } else {
                    val message = activity.getString(R.string.error_empty_cart)
                    val confirmListener = CartClickListener(activity, 7)
                    val confirmText = activity.getString(R.string.confirm)
                    val fragmentManager = activity.supportFragmentManager
                    val dialog = AppBottomSheetDialog()
                    // Only a title is set, and the negative text is null, so the sheet shows a
                    // single confirm button.
                    val arguments = bundleOf("title" to message, "message" to null)
                    arguments.putBoolean("show_warning_image", false)
                    arguments.putString("positive_text", confirmText)
                    arguments.putString("negative_text", null)
                    dialog.arguments = arguments
                    // The confirm button uses code 7, which dismisses activity.bottomSheet, so
                    // this sheet only closes because it is stored on the next lines.
                    dialog.positiveListener = confirmListener
                    dialog.negativeListener = null
                    dialog.isCancelable = false
                    dialog.show(fragmentManager, null)
                    activity.bottomSheet = dialog
                }
            }
            7 -> {
                activity.bottomSheet?.dismiss()
            }
            8 -> {
                activity.bottomSheet?.dismiss()
            }
            else -> {
                // Retry refreshes the cart data before closing the error sheet.
                activity.cartViewModel.refresh()
                activity.bottomSheet?.dismiss()
            }
        }
    }
}
