/*
 * Routes LiveData emissions to the shopping cart activity. One class serves several observers, and
 * the kind given at construction decides how onChanged casts and handles each value. Fee results
 * update the service label and totals, and order results either open the pending-payment screen or
 * show an error sheet. An app-version flag may prompt for an update, queue events load the event
 * or end the flow, and every other kind treats values as event-detail results. The handlers share
 * activity state such as event, tickets, quantities and bottomSheet, so an order error can name an
 * out-of-stock ticket only once activity.tickets is set, as the event-detail success path does.
 */
package app.checkout

import analytics.AnalyticsHolder
import androidx.core.os.bundleOf
import android.widget.TextView
import androidx.lifecycle.Observer
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.EventEntity
import com.dalvinor.nornevio.data.entities.FeeEntity
import com.dalvinor.nornevio.data.entities.OrderEntity
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import com.dalvinor.nornevio.ui.shoppingCart.ShoppingCartActivity
import com.dalvinor.nornevio.ui.shoppingCart.ShoppingCartPendingActivity
import app.ui.widgets.AlertSheetBuilder
import app.util.ViewUtils

class ShoppingCartObserver(
        private val activity: ShoppingCartActivity,
        private val kind: Int
) : Observer<Any?> {

    /**
     * Each value is cast to the type its kind expects, so registering an observer on the wrong
     * stream throws ClassCastException.
     */
    override fun onChanged(event: Any?) {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            KIND_FEE -> handleFee(event as Resource<FeeEntity>)
            KIND_ORDER -> handleOrder(event as Resource<OrderEntity>)
            KIND_APP_VERSION -> {
                val updateRequired = event as Boolean
                // A false flag does nothing. True shows a cancelable sheet whose buttons report
                // UPDATE_CANCEL or UPDATE_CONFIRM to CartClickListener, and the sheet is kept in
                // activity.bottomSheet.
                if (updateRequired) {
                    AlertSheetBuilder(activity).apply {
                        setTitle(R.string.update_title)
                        setMessage(R.string.update_message)
                        cancelable = true
                        setNegativeButton(R.string.cancel, CartClickListener(activity, UPDATE_CANCEL))
                        setPositiveButton(R.string.update, CartClickListener(activity, UPDATE_CONFIRM))
                    }
                            .show(activity.supportFragmentManager)
                            .let { activity.bottomSheet = it }
                }
            }
            KIND_QUEUE_STATUS -> handleQueueEvent(event as QueueEvent)
            // any other kind observes the event detail
            else -> handleEventDetail(event as Resource<EventEntity>)
        }
    }

    /**
     * Queue failures end the cart. The unavailable and error paths both dismiss the loading
     * dialog, show a message, log the same exit analytics event and finish the activity, while the
     * other handled events keep the screen open.
     */
    private fun handleQueueEvent(event: QueueEvent) {
        val checkoutViewModel = activity.checkoutViewModel
        when (event) {
            // A passed or disabled queue both load the event for checkout. The queue page opening
            // just dismisses the loading dialog.
            QueueEvent.onQueuePassed -> {
                checkoutViewModel.loadEvent(activity.event.id)
            }
            QueueEvent.onQueueViewWillOpen -> {
                activity.dismissLoadingDialog()
            }
            QueueEvent.onQueueDisabled -> {
                checkoutViewModel.loadEvent(activity.event.id)
            }
            QueueEvent.onQueueItUnavailable -> {
                activity.dismissLoadingDialog()
                ViewUtils.showMessage(activity, activity.getString(R.string.error_default_message))
                AnalyticsHolder.analytics.logEvent("app_exit_flow_buy",
                        bundleOf("app_screen_name" to "app_viewed_screen_comprar_ahora",
                                "app_exit_flow_buy_event_name" to "comprar_ahora_error"))
                activity.finish()
            }
            QueueEvent.onError -> {
                activity.dismissLoadingDialog()
                when (event.errorCode) {
                    // No internet gets a fixed string. Other codes show the queue's own message,
                    // or an empty one when that message is null.
                    QueueErrorType.NO_INTERNET -> ViewUtils.showMessage(activity, activity.getString(R.string.error_internet))
                    else -> ViewUtils.showMessage(activity, event.errorMessage ?: "")
                }
                AnalyticsHolder.analytics.logEvent("app_exit_flow_buy",
                        bundleOf("app_screen_name" to "app_viewed_screen_comprar_ahora",
                                "app_exit_flow_buy_event_name" to "comprar_ahora_error"))
                activity.finish()
            }
            // Closing the queue page and a restarted queue session need nothing from the cart.
            QueueEvent.onWebViewClosed, QueueEvent.onSessionRestart -> {}
        }
    }

    /**
     * Stores the fee in the label's tag, or null when the result carries none, shows either the
     * plain or the percent label, then recomputes totals.
     */
    private fun handleFee(resource: Resource<FeeEntity>) {
        val fee: Int? = resource.data?.fee?.toInt()
        (activity.binding.purchaseAmountTable.btnMyTickets as TextView).tag = fee
        (activity.binding.purchaseAmountTable.btnMyTickets as TextView).text = if (fee == null) {
            activity.getString(R.string.service)
        } else {
            // A fee of 10 fills the format argument of service_percent with 10.
            activity.getString(R.string.service_percent, fee)
        }
        activity.updateTotals()
    }

    /**
     * Loading shows the spinner, success installs the event and its tickets, and error shows a
     * blocking sheet. Any other Resource subtype is ignored.
     */
    private fun handleEventDetail(resource: Resource<EventEntity>) {
        when (resource) {
            is Resource.Loading -> activity.showLoading(null)
            is Resource.Success -> {
                activity.dismissLoadingDialog()
                // Both data and purchasableTickets are asserted non-null, so a Success without
                // them throws NullPointerException.
                val event = resource.data!!
                activity.event = event
                val tickets = event.purchasableTickets
                activity.tickets = tickets
                activity.setupTickets(activity.event, tickets!!, activity.quantities)
            }
            is Resource.Error -> {
                activity.dismissLoadingDialog()
                // The error type is asserted non-null here.
                val message = resource.errorType!!.toMessage(activity)
                val positiveListener = CartClickListener(activity, EVENT_DETAIL_ERROR)
                val positiveText = activity.getString(R.string.confirm)
                val supportFragmentManager = activity.supportFragmentManager
                val dialog = AppBottomSheetDialog()
                // The arguments carry the message as title, no body, a warning image and only a
                // positive label.
                dialog.arguments = bundleOf("title" to message, "message" to null).apply {
                    putBoolean("show_warning_image", true)
                    putString("positive_text", positiveText)
                    putString("negative_text", null)
                }
                dialog.positiveListener = positiveListener
                dialog.negativeListener = null
                // The sheet cannot be dismissed, so the user must press confirm, which
                // CartClickListener handles as EVENT_DETAIL_ERROR.
                dialog.isCancelable = false
                dialog.show(supportFragmentManager, null)
                activity.bottomSheet = dialog
            }
        }
    }

    /**
     * Order results drive the end of checkout. Success leaves the cart for the pending screen, and
     * an error shows a dismissible sheet with the best message available.
     */
    private fun handleOrder(resource: Resource<OrderEntity>) {
        when (resource) {
            is Resource.Loading -> {
                activity.showLoading(null)
            }
            is Resource.Success -> {
                activity.dismissLoadingDialog()
                val order = resource.data!!
                // Passes the new order's id, checkout URL and the chosen payment method to the
                // pending screen, then finishes so back does not return to the cart.
                val intent = ShoppingCartPendingActivity.newIntent(activity, order.id, order.checkoutUrl, activity.paymentMethod, true)
                activity.startActivity(intent)
                activity.finish()
            }
            is Resource.Error -> {
                activity.dismissLoadingDialog()
                val defaultString = ""
                // On status 403 the error text is searched for a ticket id with a substring test,
                // taking the first ticket in list order. For example, a text mentioning T7, with a
                // ticket whose id is T7, shows no_stock_ticket_error with that ticket's name.
                val message: String = if (resource.errorType?.responseError?.status == FORBIDDEN) {
                    val outOfStockErrorMessage = resource.errorType?.responseError?.error
                    val outOfStockTicket = activity.tickets?.firstOrNull { outOfStockErrorMessage?.contains(it.id) == true }
                    if (outOfStockTicket != null) {
                        activity.getString(R.string.no_stock_ticket_error, outOfStockTicket.name)
                    } else {
                        // errorType cannot be null here, because its status compared equal to 403.
                        resource.errorType!!.toMessage(activity)
                    }
                } else {
                    // Any other status uses the generic message, and a null errorType gives an
                    // empty title.
                    resource.errorType?.toMessage(activity) ?: defaultString
                }

                val positiveListener = CartClickListener(activity, CHECKOUT_ERROR)
                val positiveText = activity.getString(R.string.confirm)
                val supportFragmentManager = activity.supportFragmentManager
                val dialog = AppBottomSheetDialog()
                dialog.arguments = bundleOf("title" to message, "message" to null).apply {
                    putBoolean("show_warning_image", true)
                    putString("positive_text", positiveText)
                    putString("negative_text", null)
                }
                dialog.positiveListener = positiveListener
                dialog.negativeListener = null
                // Unlike the event-detail sheet, this one can be dismissed without confirming.
                dialog.isCancelable = true
                dialog.show(supportFragmentManager, null)
                activity.bottomSheet = dialog
            }
        }
    }

    /**
     * Observer kinds. Any value other than 0 to 3 is handled as event detail.
     */
    companion object {
        const val KIND_FEE = 0
        const val KIND_ORDER = 1
        const val KIND_APP_VERSION = 2
        const val KIND_QUEUE_STATUS = 3

        /**
         * HTTP status that triggers the out-of-stock ticket lookup in order errors.
         */
        const val FORBIDDEN = 403

        // kinds handed to CartClickListener
        const val EVENT_DETAIL_ERROR = 2
        const val UPDATE_CANCEL = 3
        const val UPDATE_CONFIRM = 4
        const val CHECKOUT_ERROR = 5
    }
}
