/*
 * Confirms a finished payment. onCreate sets the layout, wires the see-tickets button and observes
 * the view model's state. It then asks for the order named by the "orderId" extra. Each state goes
 * to onObservedOrderEntity, which toggles the progress bar and rewrites the status text.
 */
package com.dalvinor.nornevio.ui.purchases.successfully

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import app.belnonia.holders.BaseBottomSheetActivity
import app.observers.ObserverAdapter
import app.ui.clicks.ViewClickHandler
import com.dalvinor.nornevio.R

/**
 * Shown once a payment went through (extras "orderId", "feePercent"): confirms the order and
 * leads on to its tickets.
 */
class PurchaseSuccessfullyActivity : BaseBottomSheetActivity() {

    /**
     * Read lazily from the launching intent; if it is absent, no load starts and the state is
     * never set, so the status stays as the layout has it.
     */
    val orderId: String? by lazy { intent.getStringExtra("orderId") }

    private val viewModel: PurchaseSuccessfullyViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase_successfully)
        requireViewById<View>(R.id.btnSeeTickets).setOnClickListener(ViewClickHandler(this, 0))
        viewModel.state.observe(this, ObserverAdapter(this, 2))
        orderId?.let { viewModel.loadOrder(it) }
    }

    fun onObservedOrderEntity(state: PurchaseSuccessfullyState) {
        // requireViewById throws if the layout lacks these ids.
        val progress = requireViewById<ProgressBar>(R.id.pbOrder)
        val message = requireViewById<TextView>(R.id.tvOrderStatus)
        // The bar is visible only while loading; Success and Error both hide it. A null quantity
        // is shown as 0.
        progress.visibility = if (state is PurchaseSuccessfullyState.Loading) View.VISIBLE else View.GONE
        when (state) {
            is PurchaseSuccessfullyState.Loading -> message.text = null
            is PurchaseSuccessfullyState.Success ->
                message.text = getString(R.string.purchases_success_order, state.order.quantity ?: 0)
            is PurchaseSuccessfullyState.Error -> message.text = state.errorType.toMessage(this)
        }
    }
}
