/*
 * Shows a purchase cart for one event: it reads the tickets, the per-ticket quantities, the event
 * and an optional seller list from the launching intent, then fills the ticket list and the totals
 * table. The totals are kept as state in view tags. setupTickets stores the ticket count and the
 * subtotal on views, and updateTotals reads those tags back along with paymentMethod to compute
 * the discount, the service charge and the buyer total. The activity also observes the cart and
 * event-detail view models, fetches config, and for events set up for Queue-it starts its waiting
 * room. binding must be inflated before setupTickets runs, because every helper reads it.
 */
package com.dalvinor.nornevio.ui.shoppingCart

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.viewModels
import com.bumptech.glide.c_2
import com.bumptech.glide.d
import com.bumptech.glide.f_2
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.EventEntity
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.data.entities.TicketEntity
import com.queue_it.androidsdk.QueueITEngine
import com.queue_it.androidsdk.QueueITException
import app.ui.adapters.ShoppingCardsAdapter
import analytics.AnalyticsHolder
import app.belnonia.holders.BaseBottomSheetActivity
import app.checkout.CartClickListener
import app.checkout.QuantityMapTypeToken
import app.checkout.QueueViewModel
import app.checkout.ShoppingCartLambda
import app.checkout.ShoppingCartObserver
import app.checkout.ShortUserListToken
import app.checkout.TicketListTypeToken
import config.RemoteConfigSetup
import app.detail.EventDetailViewModel
import app.news.ViewHolderFactory.Companion.formatPriceWithCents
import app.nornevio.main.ClickDispatcher as IndexedClickListener
import recycler.add2dMargins
import app.ui.callbacks.ActivityResultDispatcher as TaskCompleteListener
import viewbinding.ShoppingCartBinding
import app.util.show

class ShoppingCartActivity : BaseBottomSheetActivity() {
    lateinit var binding: ShoppingCartBinding
    lateinit var event: EventEntity
    lateinit var quantities: Map<String, Int>
    var tickets: List<TicketEntity>? = null
    var seller: ShortUserEntity? = null
    /** The seller chosen for the purchase, as the seller picker reads it. */
    val selectedSeller: ShortUserEntity? get() = seller

    /**
     * Scoped to this activity. onCreate attaches the observers and calls refresh() on it.
     */
    val cartViewModel by viewModels<QueueViewModel>()
    val checkoutViewModel by viewModels<EventDetailViewModel>()

    /**
     * Picks the discount and charge rules in updateTotals. highlightPaymentCard overwrites it, and
     * setupTickets resets it to "mercadopago" on each call.
     */
    var paymentMethod = "mercadopago"
    @JvmField
    val configManager = d.o()

    /**
     * The slide-down animation is applied after super.finish() so that it replaces the default
     * exit transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_down)
    }

    /**
     * Logs that the user left the buy flow with the back button. The logging runs after
     * super.onBackPressed(), while the activity is already finishing.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val firebaseAnalytics = AnalyticsHolder.analytics
        val bundle = Bundle()
        bundle.putString("app_screen_name", "app_viewed_screen_comprar_ahora")
        bundle.putString("app_exit_flow_buy_event_name", "back_button")
        firebaseAnalytics.logEvent("app_exit_flow_buy", bundle)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val configSettings = d.t(RemoteConfigSetup.settingsBlock)
        configManager.setConfigSettingsAsync(configSettings)

        binding = ShoppingCartBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.visibility = View.GONE

        binding.toolbarHashtag.apply {
            (view as TextView).setText(R.string.title_shopping_cart)
            (value as ImageButton).setOnClickListener(CartClickListener(this@ShoppingCartActivity, 0))
        }

        val gson = Gson()
        // Gson returns null when the "tickets" extra is missing. The tickets!! passed to
        // setupTickets then throws.
        tickets = gson.fromJson(intent.getStringExtra("tickets"), TicketListTypeToken().type)

        // With no "quantity" extra, every ticket id starts at DEFAULT_VALUE (0). With no tickets
        // either, the map is empty.
        quantities =
            if (intent.hasExtra("quantity")) gson.fromJson<Map<String, Int>>(
                intent.getStringExtra("quantity"),
                QuantityMapTypeToken().type
            ) else tickets?.associate { it.id to DEFAULT_VALUE } ?: emptyMap()

        // From Android 13 (TIRAMISU) the typed getParcelableExtra overload is used. Either branch
        // feeds the !!, which throws if the "event" extra is absent or is not an EventEntity.
        event = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("event", EventEntity::class.java) as Parcelable?
        } else {
            intent.getParcelableExtra<Parcelable>("event") as? EventEntity
        })!! as EventEntity
        setupTickets(event, tickets!!, quantities)

        // Each LiveData gets its own ShoppingCartObserver, told apart by the index passed to it.
        // refresh() runs only after all five observers are attached.
        cartViewModel.apply {
            resourceState.observe(this@ShoppingCartActivity, ShoppingCartObserver(this@ShoppingCartActivity, 0))
            paymentState.observe(this@ShoppingCartActivity, ShoppingCartObserver(this@ShoppingCartActivity, 1))
            sessionState.observe(this@ShoppingCartActivity, ShoppingCartObserver(this@ShoppingCartActivity, 2))
            queueEvents.observe(this@ShoppingCartActivity, ShoppingCartObserver(this@ShoppingCartActivity, 3))
            checkoutViewModel.eventDetail.observe(this@ShoppingCartActivity, ShoppingCartObserver(this@ShoppingCartActivity, 4))
            refresh()
        }
        // The config settings applied in the first lines of onCreate take effect before this
        // fetch. The completion is handed to the dispatcher with index 16.
        configManager.fetchAndActivate().addOnCompleteListener { TaskCompleteListener(this, 16).onComplete(it) }
        if (intent.hasExtra("sellers")) {
            // seller stays null when no entry matches seller_id. setupSeller then shows the
            // "select seller" text and the default avatar drawable.
            val sellerId = intent.getStringExtra("seller_id")
            val sellerList: List<ShortUserEntity> = Gson().fromJson(intent.getStringExtra("sellers"), ShortUserListToken().type)
            seller = sellerList.find { it.id == sellerId }
            setupSeller(sellerList)
        }

        // Queue-it
        if (!event.queueEventAlias.isNullOrEmpty() && !event.queueCustomerId.isNullOrEmpty()) {
            showLoading(null)

            val waitingRoomHandler = QueueITEngine(
                this, event.queueCustomerId, event.queueEventAlias, cartViewModel.queueListener
            )
            try {
                waitingRoomHandler.run()
            } catch (e: QueueITException) {
                e.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val firebaseAnalytics = AnalyticsHolder.analytics
        val bundle = Bundle()
        bundle.putString("screen_name", "app_viewed_screen_comprar_ahora")
        bundle.putString("app_event_id", event.id)
        firebaseAnalytics.logEvent("screen_view", bundle)
    }

    /**
     * Marks the card with a 4px black stroke and records the method that updateTotals will use.
     */
    fun highlightPaymentCard(viewToHighlight: View, paymentMethod: String) {
        val highlightedCard = viewToHighlight as MaterialCardView
        highlightedCard.strokeColor = Color.BLACK
        highlightedCard.strokeWidth = 4
        this.paymentMethod = paymentMethod
    }

    fun setupTickets(
        event: EventEntity,
        tickets: List<TicketEntity>,
        quantities: Map<String, Int>
    ) {
        val binding = binding
        val ticketsView = binding.tickets
        // Guards against stacking another margin decoration when setupTickets runs again on the
        // same RecyclerView.
        if (ticketsView.itemDecorationCount == 0) {
            ticketsView.add2dMargins(this, R.dimen.size_big_0)
        }

        val buttonCard = binding.paymentModes.secondView as MaterialCardView
        highlightPaymentCard(buttonCard, "mercadopago")

        val adapter = ShoppingCardsAdapter(tickets, event, false, quantities)

        adapter.quantityListener = ShoppingCartLambda(binding, adapter, this, 0)

        ticketsView.adapter = adapter

        // These tags are the inputs updateTotals reads: the ticket count as an Int on ivLogo, and
        // the subtotal on mUnreadNotifications. They must be set before updateTotals is called.
        val totalInfo = binding.purchaseAmountTable
        (totalInfo.ivLogo as TextView).apply {
            tag = adapter.quantities.values.sum()
        }
        (totalInfo.mUnreadNotifications as TextView).apply {
            tag = adapter.totalPrice()
        }
        updateTotals()

        // Botones
        binding.btnFinishPurchase.setOnClickListener(CartClickListener(this, 6))
    }

    /**
     * With an empty list, the seller row stays as it is in the layout.
     */
    fun setupSeller(sellers: List<ShortUserEntity>) {
        if (sellers.isNotEmpty()) {
            binding.line.show()
            binding.sellerContainer.show()
            f_2.I(binding.sellerAvatar, seller?.profilePicture, R.drawable.ic_smile_black, false, 12)
            binding.sellerName.text = seller?.nameToShow ?: getString(R.string.select_seller)
            binding.btnEdit.setOnClickListener(IndexedClickListener(14, sellers, this))
        }
    }

    /**
     * Recomputes the totals table from the view tags. A tag of the wrong type reads as null.
     * Example: price 200, tax 10. With "mercadopago" the charge is 200*10/100 = 20 and the buyer
     * total is 220. With "binance" the discount is 200*5/100 = 10 and the charge is
     * (200-10)*10/100 = 19, so the buyer total is 200+19-10 = 209.
     */
    fun updateTotals() {
        val table = binding.purchaseAmountTable
        // Both rows receive a flag that is true only when paymentMethod is "binance".
        c_2.g0(table.btnNotification as TextView, paymentMethod == "binance")
        c_2.g0(table.btnConversation as TextView, paymentMethod == "binance")

        val quantityView = table.ivLogo as TextView
        val quantity = quantityView.tag as? Int
        val priceView = table.mUnreadNotifications as TextView
        val price = priceView.tag as? Float
        val tax = ((table.btnMyTickets as TextView).tag as? Int)
        val discount = price?.times(5)?.div(100)
        quantityView.text = quantity?.toString()
        (table.btnNotification as TextView).text =
            getString(R.string.crypto_discount_placeholder, formatPriceWithCents(discount))
        val finalPrice = (price ?: 0f).minus(discount ?: 0f)
        val total =
            if (price != null && tax != null) if (paymentMethod == "mercadopago") price * tax / 100f else finalPrice * tax / 100f
            else null
        // When the quantity is 0 or the charge is null, only the subtotal counts here. For any
        // method other than "mercadopago", cryptoTotal replaces this value whatever the quantity.
        var buyerTotal = (price ?: 0f) + if ((quantity ?: 0) == 0 || total == null) 0f else total
        val cryptoTotal = (price ?: 0f) + (total ?: 0f) - (discount ?: 0f)
        if (paymentMethod != "mercadopago") {
            buyerTotal = cryptoTotal
        }
        // The buyer total is stored on the view's tag as well as shown as text, so other code can
        // read the number that is displayed.
        val totalView = table.tvTitleToolbar as TextView
        totalView.tag = buyerTotal

        priceView.text = formatPriceWithCents(price)
        val serviceChargeView = table.mUnread as TextView
        serviceChargeView.tag = total
        // With a quantity of 0 the charge is shown as 0, while the tag keeps the computed value.
        serviceChargeView.text = formatPriceWithCents(if ((quantity ?: 0) == 0) 0f else total)
        totalView.text = formatPriceWithCents(buyerTotal)

        val adapter = binding.tickets.adapter as ShoppingCardsAdapter
        val quantities = adapter.quantities
        var okLimits = true
        // Any ticket whose chosen quantity exceeds its maxByOrder or its stock disables the finish
        // button. A null limit never blocks, and a ticket id missing from the map counts as 0.
        tickets.orEmpty().forEach {
            val quantity = quantities[it.id] ?: 0
            if (it.maxByOrder?.let { it < quantity } == true ||
                it.stock?.let { it < quantity } == true
            ) {
                okLimits = false
                return@forEach
            }
        }
        if (okLimits) {
            binding.btnFinishPurchase.isEnabled = true
        } else {
            binding.btnFinishPurchase.isEnabled = false
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
