/*
 * Shows an order that is waiting for payment and sends the user to an external payment page for
 * it. onCreate reads the order id and payment method from the intent, asks the profile view model
 * to load the order, and observes four live data streams. The loaded order fills the summary and
 * wires the method cards and the continue button. The purchase result opens the success screen,
 * and the queue view model's states drive the loading and error sheets. openPaymentPage sets
 * hasPendingChanges when the URL opens, and onResume consumes that flag to call checkPurchase, so
 * each return to this screen after paying starts a new check.
 */
package com.dalvinor.nornevio.ui.shoppingCart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.graphics.toColorInt
import com.google.android.material.card.MaterialCardView
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.OrderEntity
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import com.dalvinor.nornevio.ui.purchases.successfully.PurchaseSuccessfullyActivity
import app.belnonia.holders.BaseBottomSheetActivity
import app.checkout.PaymentResultHandler
import app.checkout.QueueViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import viewbinding.ShoppingCartBinding
import app.util.hide
import app.util.openUrl
import app.util.show
import app.news.ViewHolderFactory.Companion.formatPriceWhole
import app.news.ViewHolderFactory.Companion.formatPriceWithCents
import analytics.events.ModuleLambda
import app.profile.viewmodel.ProfileEditViewModel

class ShoppingCartPendingActivity : BaseBottomSheetActivity() {
    /**
     * Assigned in onCreate before any other use; being lateinit, reading it earlier throws.
     */
    lateinit var binding: ShoppingCartBinding
    /**
     * Loads the order and keeps hasPendingChanges, orderId and lastUpdated between the observers,
     * openPaymentPage and onResume.
     */
    val viewModel: ProfileEditViewModel by viewModels()
    private val cartViewModel: QueueViewModel by viewModels()
    /**
     * Null until the first successful load, and replaced again by eventLiveData's success;
     * bindOrderSummary does nothing while it is null.
     */
    var order: OrderEntity? = null

    @JvmField
    val paymentClient: FirebaseRemoteConfig = com.bumptech.glide.d.o()
    @JvmField
    var paymentMethod = "mp"
    /**
     * The result is ignored: whatever the success screen returns, the flag is set so the next
     * onResume runs checkPurchase again.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            viewModel.hasPendingChanges = true
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ShoppingCartBinding.inflate(layoutInflater)
        val configSettings = com.bumptech.glide.d.t(ModuleLambda.MODULE_26)
        // The settings are applied before the fetch below is started.
        paymentClient.setConfigSettingsAsync(configSettings)

        val view = binding.toolbarHashtag.root
        view.visibility = View.GONE

        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }

        // Once Remote Config is fetched: the stored method's card is selected and the cards answer taps.
        paymentClient.fetchAndActivate().addOnCompleteListener { PaymentResultHandler(this).onComplete(it) }

        // A missing extra falls back to "mp", the same as the field's default.
        paymentMethod = intent.getStringExtra("payment_method") ?: "mp"

        val orderId = intent.getStringExtra("orderId")
        // Without an orderId nothing is loaded and no observer is registered, so the screen never
        // leaves its initial state.
        if (orderId != null) {
            // True only on a first creation, so a recreated activity does not reopen the payment
            // page; the observer captures this local and clears it after the first use.
            var launchPending = savedInstanceState == null && intent.getBooleanExtra("instantLaunch", false)
            viewModel.loadOrder(orderId)

            viewModel.stateLiveData.observe(this) { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        binding.livEventDetail.startLoading(getString(R.string.loading_pending_payment_purchase))
                    }

                    is Resource.Success -> {
                        binding.livEventDetail.visibility = View.GONE
                        binding.detailContainer.visibility = View.VISIBLE

                        // Must be stored before bindOrderSummary, which reads the field rather
                        // than the resource.
                        order = resource.data
                        binding.placeholderTitle.text = getString(R.string.waiting_for_payment)

                        // With instantLaunch, the payment page opens once as soon as the order loads,
                        // before the user picks a method.
                        if (launchPending) {
                            launchPending = false
                            openPaymentPage(resource.data!!)
                        }
                        bindOrderSummary()

                        // The listeners are set again on each Success; each call replaces the
                        // previous listener on that card.
                        binding.btnCrypto.setOnClickListener {
                            selectPaymentMethod(binding.btnCrypto, "binance")
                            bindOrderSummary()
                        }
                        binding.btnCard.setOnClickListener {
                            selectPaymentMethod(binding.btnCard, "mp")
                            bindOrderSummary()
                        }

                        binding.btnContinue.setOnClickListener {
                            // Reads the field, not resource.data, so it uses the latest order,
                            // including one replaced by eventLiveData.
                            openPaymentPage(order!!)
                        }
                    }

                    is Resource.Error -> {
                        binding.livEventDetail.setErrorType(resource.errorType)
                        binding.livEventDetail.showError(getString(R.string.retry))
                    }
                }
            }

            // On success the returned order replaces the field and the success screen is launched
            // through resultLauncher, whose result sets hasPendingChanges again.
            viewModel.eventLiveData.observe(this) { resource ->
                when (resource) {
                    is Resource.Loading -> showLoading(getString(R.string.paying))
                    is Resource.Success -> {
                        dismissLoadingDialog()
                        order = resource.data

                        resultLauncher.launch(Intent(this, PurchaseSuccessfullyActivity::class.java).putExtra("orderId", viewModel.orderId))
                    }

                    is Resource.Error -> {
                        dismissLoadingDialog()
                        showErrorDialog(
                            resource.errorType?.toMessage(this) ?: getString(R.string.payment_error)
                        )
                    }
                }
            }

            // Loading first dismisses any loading dialog that is already showing and then shows
            // the paying one.
            cartViewModel.paymentState.observe(this) { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        dismissLoadingDialog()
                        showLoading(getString(R.string.paying))
                    }

                    is Resource.Success -> {
                        dismissLoadingDialog()
                    }

                    is Resource.Error -> {
                        dismissLoadingDialog()
                        showHelpDialog(
                            getString(R.string.help_trouble_paying)
                        )
                    }
                }
            }

            // Only error states of the queue are handled here; loading and success are ignored.
            cartViewModel.queueStatus.observe(this) {
                if (it is Resource.Error<*>) {
                    dismissLoadingDialog()
                    showErrorDialog(it.errorType?.toMessage(this) ?: getString(R.string.payment_error))
                }
            }
        }
    }

    fun openPaymentPage(
        entity: OrderEntity
    ) {
        // With a null or empty payment id no URL is built; the sheet cannot be cancelled and its
        // only button finishes the activity.
        if (entity.mpPaymentId.isNullOrEmpty()) {
            val title = ErrorType.Unknown.toMessage(this)
            val message = getString(R.string.mp_payment_id_empty)
            val positiveText = getString(R.string.confirm)
            val dialog = AppBottomSheetDialog()
            dialog.arguments = Bundle().apply {
                putString("title", title)
                putString("message", message)
                putBoolean("show_warning_image", false)
                putString("positive_text", positiveText)
                putString("negative_text", null)
            }
            dialog.positiveListener = View.OnClickListener { finish() }
            dialog.negativeListener = null
            dialog.isCancelable = false
            dialog.show(supportFragmentManager, null)
            // Kept in the base class's bottomSheet field.
            bottomSheet = dialog

            return
        }

        binding.placeholderTitle.text = getString(R.string.waiting_for_payment)

        // Only "mp" (or "mercadopago") builds the pref_id redirect. Any other method uses the intent's
        // checkout_url, or the Binance checkout for the same id when that extra is absent.
        val uri =
            if (this.paymentMethod == "mp" || this.paymentMethod == "mercadopago") "https://www.mercadopago.com.ar/checkout/v1/redirect?pref_id=${entity.mpPaymentId}" else (intent.extras?.getString(
                "checkout_url"
            )
                ?: "https://pay.binance.com/es/checkout/${entity.mpPaymentId}")

        // The flag is set only when openUrl reports true, so a page that fails to open does not
        // start a check on resume.
        if (openUrl(uri)) {
            viewModel.hasPendingChanges = true
        }
    }

    /** Goes on with the order as it is (its payment method unchanged): its payment page. */
    fun continuePurchase(entity: OrderEntity) = openPaymentPage(entity)

    override fun onResume() {
        super.onResume()
        // The flag is cleared before checkPurchase, so each return from the payment page or the
        // success screen starts one check, stamped with the current time.
        if (viewModel.hasPendingChanges) {
            viewModel.hasPendingChanges = false
            viewModel.lastUpdated = System.currentTimeMillis()
            viewModel.checkPurchase()
        }
    }

    /**
     * Both cards must be MaterialCardView; any view other than btnCrypto is treated as btnCard.
     * The selected look is a black stroke of width 4. For example, tapping btnCard while btnCrypto
     * is selected hands btnCard's current outline to btnCrypto and then makes btnCard black with
     * width 4; tapping an already selected card leaves the other card unchanged.
     */
    fun selectPaymentMethod(view: View, method: String) {
        val other = (if (view === binding.btnCrypto) binding.btnCard else binding.btnCrypto) as MaterialCardView
        (view as MaterialCardView).apply {
            // The other card takes back this card's unselected outline, unless this one is already selected.
            if (strokeWidth != 4 || strokeColor != "#000000".toColorInt()) {
                other.strokeColor = strokeColor
                other.strokeWidth = strokeWidth
            }
            this.strokeColor = "#000000".toColorInt()
            this.strokeWidth = 4
        }

        // The summary does not follow by itself; the card listeners call bindOrderSummary right
        // after this.
        paymentMethod = method
    }

    /**
     * Recomputes the summary from order and paymentMethod, so it must run again whenever either of
     * them changes.
     */
    fun bindOrderSummary() {
        order?.apply {
            binding.run {
                // Tables count once per group of tickets they include
                val ticketsQuantity =
                    this@apply.quantity ?: this@apply.orderTickets.filter { it.ticket != null }
                        .groupBy { it.ticket?.id }
                        .entries.sumOf {
                            val ticket = it.value.first().ticket
                            val qtyGroup = it.value.size
                            val ticketQtyIncluded =
                                if (ticket != null && ticket.isMesa() && ticket.ticketsQuantityIncluded != null) ticket.ticketsQuantityIncluded else 1
                            Math.ceil((qtyGroup.toFloat() / ticketQtyIncluded.toFloat()).toDouble())
                                .toInt()
                        }

                val percentage = 5
                // A 5% discount on the subtotal, which stays null when the subtotal is null: a
                // subtotal of 1000 gives 50.
                val discountPrice = this@apply.subtotal?.times(percentage)?.div(100)
                com.bumptech.glide.c_2.g0(purchaseAmountTable.btnNotification, paymentMethod == "binance")
                com.bumptech.glide.c_2.g0(purchaseAmountTable.btnConversation, paymentMethod == "binance")
                (purchaseAmountTable.ivLogo as TextView).text = ticketsQuantity.toString()
                (purchaseAmountTable.btnNotification as TextView).text =
                    getString(
                        R.string.crypto_discount_placeholder,
                        formatPriceWithCents(discountPrice)
                    )

                // Null values count as 0: 1000 - 50 = 950.
                val amount =
                    (subtotal ?: 0f) - (discountPrice ?: 0f)

                val ticketPrice = 15
                // 15% of the discounted amount: 950 gives 142.5.
                val serviceAmount = ((amount) * ticketPrice) / 100f

                // For "binance" the order's totalWithDiscount is used when it is set, otherwise
                // 950 + 142.5 = 1092.5; any other method shows the order's total unchanged. The
                // service row below shows the order's service, not serviceAmount.
                val totalFinalPrice =
                    if (paymentMethod == "binance") totalWithDiscount ?: (amount + serviceAmount) else total

                (purchaseAmountTable.mUnreadNotifications as TextView).text = formatPriceWhole(subtotal)
                (purchaseAmountTable.mUnread as TextView).text = formatPriceWithCents(service)
                (purchaseAmountTable.tvTitleToolbar as TextView).text = formatPriceWithCents(totalFinalPrice)

                // The seller section is shown only when the order has a seller; otherwise the
                // layout is left as it is.
                seller?.let {
                    binding.line.show()
                    binding.sellerContainer.show()

                    com.bumptech.glide.f_2.I(
                        binding.sellerAvatar,
                        it.profilePicture,
                        R.drawable.ic_placeholder_smile,
                        false,
                        12
                    )
                    binding.sellerName.text = it.nameToShow
                    binding.btnEdit.hide()
                }
            }
        }
    }

    /**
     * A sheet with [title], [message] and the [positive] button, which runs [listener]; [negative]
     * adds a second button that closes the sheet.
     */
    fun showConfirmDialog(title: String, message: String?, positive: String, negative: String?, cancelable: Boolean, listener: View.OnClickListener) {
        val dialog = AppBottomSheetDialog()
        dialog.arguments = Bundle().apply {
            putString("title", title)
            putString("message", message)
            putBoolean("show_warning_image", true)
            putString("positive_text", positive)
            putString("negative_text", negative)
        }
        dialog.positiveListener = listener
        // Without negative text no negative listener is set.
        dialog.negativeListener = if (negative != null) View.OnClickListener { dialog.dismiss() } else null
        dialog.isCancelable = cancelable
        dialog.show(supportFragmentManager, null)
        bottomSheet = dialog
    }

    /** The loading dialog with a message. */
    fun showLoading(message: String) = showLoadingWithMessage(message)

    /** A sheet with the message and a confirm button that closes it. */
    fun showErrorDialog(message: String) = showMessageSheet(message, true)

    /** A sheet with the help text for payment problems; it closes on confirm. */
    fun showHelpDialog(message: String) = showMessageSheet(message, false)

    /**
     * The message goes into the title slot with an empty body; warning shows the image for errors
     * and hides it for the help text. The sheet can be cancelled, and confirming dismisses it.
     */
    private fun showMessageSheet(message: String, warning: Boolean) {
        val dialog = AppBottomSheetDialog()
        dialog.arguments = Bundle().apply {
            putString("title", message)
            putString("message", null)
            putBoolean("show_warning_image", warning)
            putString("positive_text", getString(R.string.confirm))
            putString("negative_text", null)
        }
        dialog.positiveListener = View.OnClickListener { dialog.dismiss() }
        dialog.negativeListener = null
        dialog.isCancelable = true
        dialog.show(supportFragmentManager, null)
        bottomSheet = dialog
    }

    companion object {
        const val defaultIndex = 0

        /**
         * The pending screen for an order: its id, the checkout page of the chosen method, the
         * method, and whether the payment page opens as soon as the order loads.
         */
        @JvmStatic
        fun newIntent(context: Context, orderId: String, checkoutUrl: String?, paymentMethod: String, instantLaunch: Boolean): Intent =
            Intent(context, ShoppingCartPendingActivity::class.java)
                .putExtra("orderId", orderId)
                .putExtra("checkout_url", checkoutUrl)
                .putExtra("payment_method", paymentMethod)
                .putExtra("instantLaunch", instantLaunch)
    }
}
