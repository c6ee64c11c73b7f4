/*
 * Reacts to Resource updates for the pending shopping-cart screen, with kind choosing one of four
 * behaviours: binding a loaded order, finishing a purchase update, opening the payment page for a
 * returned order, or opening a returned URL. onChanged sends every value to handleResource, which
 * shows loading UI for Loading, updates the activity for Success and shows a confirm dialog for
 * errors. equals and hashCode compare the bound method reference from getFunctionDelegate, so two
 * instances with the same kind and activity count as the same observer.
 */
package app.checkout

import android.content.Intent
import android.graphics.Color
import androidx.lifecycle.Observer
import com.google.android.material.card.MaterialCardView
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.OrderEntity
import com.dalvinor.nornevio.data.entities.purchase.UrlResponse
import com.dalvinor.nornevio.ui.purchases.successfully.PurchaseSuccessfullyActivity
import com.dalvinor.nornevio.ui.shoppingCart.ShoppingCartPendingActivity
import app.nornevio.main.ClickDispatcher
import app.detail.ShoppingCartPendingLoadingAction
import app.ui.adapters.PendingCardsAdapter
import app.checkout.PendingActionClickListener as DialogActionListener
import app.util.ViewUtils
import proto.RecyclerViewSetup
import java.io.Serializable
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Any kind other than 0, 1 and 2 falls into the last branch of every when, so such values behave
 * alike.
 */
class ShoppingCartPendingObserver(private val kind: Int, private val activity: ShoppingCartPendingActivity) : Observer<Resource<*>>, FunctionAdapter {

    private fun handleResource(value: Resource<*>) {
        when (kind) {
            0 -> {
                when {
                    value is Resource.Loading -> activity.showLoading(ShoppingCartPendingLoadingAction(activity, 2))
                    value is Resource.Success -> {
                        // The dialog is dismissed before the null check, so a Success with null
                        // data only closes the dialog and leaves the screen unbound.
                        activity.dismissLoadingDialog()
                        (value.data as OrderEntity?)?.let { order ->
                            activity.order = order
                            activity.binding.apply {
                                // The title comes from the first order ticket's event name; an
                                // empty ticket list or a missing ticket or event leaves the title
                                // null.
                                toolbar.title = order.orderTickets.firstOrNull()?.ticket?.event?.name
                                // Exactly one of the two payment-mode cards gets a black 4-unit
                                // stroke: the second card for this one method string, the first
                                // for any other value, null included.
                                if (activity.paymentMethod == "mercadopago") {
                                    (paymentModes.secondView as MaterialCardView).apply {
                                        strokeColor = Color.BLACK
                                        strokeWidth = 4
                                    }
                                } else {
                                    (paymentModes.firstView as MaterialCardView).apply {
                                        strokeColor = Color.BLACK
                                        strokeWidth = 4
                                    }
                                }
                                RecyclerViewSetup.setup(tickets, activity, R.dimen.size_big_0)
                                tickets.adapter = PendingCardsAdapter(order.orderTickets)
                                btnFinishPurchase.setOnClickListener(ClickDispatcher(16, activity, order))
                            }
                            // When the instantLaunch extra is true, the payment page opens right
                            // after binding, without waiting for the finish button; a missing
                            // extra counts as false.
                            if (activity.intent.getBooleanExtra("instantLaunch", false)) {
                                activity.openPaymentPage(order)
                            }
                            activity.bindOrderSummary()
                        }
                    }

                    value is Resource.Error -> {
                        activity.dismissLoadingDialog()
                        // Here errorType must be non-null, while kinds 2 and 3 fall back to an
                        // empty title; the dialog cannot be cancelled and has no negative button.
                        activity.showConfirmDialog(title = value.errorType!!.toMessage(activity), message = null, positive = activity.getString(R.string.confirm), negative = null, cancelable = false, listener = DialogActionListener(activity, 4))
                    }
                }
            }
            1 -> {
                when {
                    value is Resource.Loading -> {
                        // Kind 1 swaps the progress container and the main content instead of
                        // using the loading dialog, and both later outcomes swap them back.
                        ViewUtils.show(activity.binding.containerMpProgress)
                        ViewUtils.hide(activity.binding.containerAll)
                    }
                    value is Resource.Success -> {
                        ViewUtils.hide(activity.binding.containerMpProgress)
                        ViewUtils.show(activity.binding.containerAll)
                        // Opens the success screen through the activity's result launcher, passing
                        // the view model's orderId and a feePercent extra set explicitly to null.
                        activity.resultLauncher.launch(Intent(activity, PurchaseSuccessfullyActivity::class.java).putExtra("orderId", activity.viewModel.orderId).putExtra("feePercent", null as Serializable?))
                    }

                    value is Resource.Error -> {
                        ViewUtils.hide(activity.binding.containerMpProgress)
                        ViewUtils.show(activity.binding.containerAll)
                        activity.showConfirmDialog(title = value.errorType!!.toMessage(activity), message = null, positive = activity.getString(R.string.confirm), negative = null, cancelable = false, listener = DialogActionListener(activity, 1))
                    }
                }
            }
            2 -> {
                when {
                    value is Resource.Loading -> activity.showLoading(null)
                    value is Resource.Success -> {
                        activity.dismissLoadingDialog()
                        // The data is cast to a non-null OrderEntity, so this Success has to carry
                        // an order.
                        activity.openPaymentPage(value.data as OrderEntity)
                    }

                    value is Resource.Error -> {
                        activity.dismissLoadingDialog()
                        // A missing errorType gives an empty title; unlike kinds 0 and 1, this
                        // dialog is cancelable.
                        activity.showConfirmDialog(title = value.errorType?.toMessage(activity) ?: "", message = null, positive = activity.getString(R.string.confirm), negative = null, cancelable = true, listener = DialogActionListener(activity, 3))
                    }
                }
            }
            else -> {
                when {
                    value is Resource.Loading -> activity.showLoading(null)
                    value is Resource.Success -> {
                        activity.dismissLoadingDialog()
                        (value.data as UrlResponse?)?.let { urlResponse ->
                            urlResponse.url?.also { url ->
                                if (ViewUtils.openUrl(activity, url)) {
                                    // The flag is set only when openUrl reports success; a null
                                    // response, a null url or a failed open leaves it unchanged.
                                    activity.viewModel.hasPendingChanges = true
                                }
                            }
                        }
                    }

                    else -> {
                        // This else covers Error and any other Resource that is neither Loading
                        // nor Success, and shows each of them as a dialog.
                        activity.dismissLoadingDialog()
                        activity.showConfirmDialog(title = value.errorType?.toMessage(activity) ?: "", message = null, positive = activity.getString(R.string.confirm), negative = null, cancelable = true, listener = DialogActionListener(activity, 2))
                    }
                }
            }
        }
    }

    /**
     * Every kind applies the same test: the other object must be an Observer that is also a
     * FunctionAdapter with an equal delegate.
     */
    override fun equals(other: Any?): Boolean {
        return when (kind) {
            0 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            1 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            2 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            else -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
        }
    }

    /**
     * Builds a fresh bound reference to one activity method for each kind on every call, so
     * equality depends on the receiver, owner, name and signature, not on the instance.
     */
    override fun getFunctionDelegate(): Function<*> {
            return when (kind) {
                0 -> FunctionReferenceImpl(1, activity, ShoppingCartPendingActivity::class.java, "onObservedPurchaseDetail", "onObservedPurchaseDetail(Lcom/dalvinor/nornevio/data/Resource;)V", 0)
                1 -> FunctionReferenceImpl(1, activity, ShoppingCartPendingActivity::class.java, "onObservedPurchaseUpdate", "onObservedPurchaseUpdate(Lcom/dalvinor/nornevio/data/Resource;)V", 0)
                2 -> FunctionReferenceImpl(1, activity, ShoppingCartPendingActivity::class.java, "onObservedCheckoutMp", "onObservedCheckoutMp(Lcom/dalvinor/nornevio/data/Resource;)V", 0)
                else -> FunctionReferenceImpl(1, activity, ShoppingCartPendingActivity::class.java, "onObserveChangePaymentMethod", "onObserveChangePaymentMethod(Lcom/dalvinor/nornevio/data/Resource;)V", 0)
            }
    }

    override fun hashCode(): Int {
        return when (kind) {
            0 -> getFunctionDelegate().hashCode()
            1 -> getFunctionDelegate().hashCode()
            2 -> getFunctionDelegate().hashCode()
            else -> getFunctionDelegate().hashCode()
        }
    }

    /**
     * Every kind goes straight to handleResource, which does its own branching on kind.
     */
    override fun onChanged(value: Resource<*>) {
        when (kind) {
            0 -> handleResource(value)
            1 -> handleResource(value)
            2 -> handleResource(value)
            else -> handleResource(value)
        }
    }
}
