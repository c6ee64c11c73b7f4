/*
 * Shows a mint sheet with a title, a message, an address field and a mint button. onViewCreated
 * attaches an AddressTextWatcher to the address field and reads an OrderTicketEntity from the
 * arguments under "order_ticket". Only when a ticket is found does the mint button get an
 * ActionClickListener holding the binding, this dialog and that ticket. The host's
 * TicketActionCallback is set through listener and read back through callback. showAddressError
 * writes an error onto the address field while the view exists.
 */
package com.dalvinor.nornevio.ui.dialogs

import app.ui.adapters.ActionClickListener
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputLayout
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.OrderTicketEntity
import app.ui.sheets.TicketActionCallback
import viewbinding.ScreenBinding
import watchers.AddressTextWatcher

class MintSheetDialog : BottomSheetDialogFragment() {

    /**
     * Assigned by the host; null until then. callback returns this same value.
     */
    var listener: TicketActionCallback? = null
    /** The listener, as the mint button's click handler reads it. */
    val callback: TicketActionCallback? get() = listener
    /**
     * Non-null only between onCreateView and onDestroyView. showAddressError uses safe calls, so
     * it is harmless outside that window.
     */
    private var binding: ScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.dialog_mint, container, false)
        val btnMint = ViewBindings.findChildViewById<Button>(view, R.id.btnMint)
            ?: throw missingView(view, R.id.btnMint)
        val tilAddress = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.tilAddress)
            ?: throw missingView(view, R.id.tilAddress)
        val tvMessage = ViewBindings.findChildViewById<TextView>(view, R.id.tvMessage)
            ?: throw missingView(view, R.id.tvMessage)
        val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
            ?: throw missingView(view, R.id.tvTitle)
        // The layout's root must be a LinearLayout, or this cast throws.
        binding = ScreenBinding(view as LinearLayout, btnMint, tilAddress, tvMessage, tvTitle, 8)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so no views are held after destruction; a later showAddressError then changes
        // nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding!!) {
            (secondView as TextInputLayout).editText?.addTextChangedListener(
                AddressTextWatcher(this, 2)
            )
            val args = arguments
            // With no arguments or no ticket the mint button gets no click listener, so tapping it
            // does nothing.
            if (args != null) {
                // From API 33 the typed lookup is used, and older versions read the untyped
                // extra under "order_ticket".
                val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
                    // The typed lookup returns null when the stored value is not an
                    // OrderTicketEntity.
                    args.getParcelable("order_ticket", OrderTicketEntity::class.java) as Parcelable?
                } else {
                    args.getParcelable<Parcelable>("order_ticket") as? OrderTicketEntity
                }
                // Both branches already yield an OrderTicketEntity or null, so this cast cannot
                // fail.
                val ticketWithEvent = parcelable as OrderTicketEntity?
                if (ticketWithEvent != null) {
                    (firstView as Button).setOnClickListener(
                        ActionClickListener(
                            this,
                            this@MintSheetDialog,
                            ticketWithEvent,
                            11
                        )
                    )
                }
            }
        }
    }

    /** Shows a failed mint's [message] on the address field (nothing once the view is gone). */
    fun showAddressError(message: String?) {
        (binding?.secondView as? TextInputLayout)?.error = message
    }

    // Same failure a generated view binding reports for a missing required view
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
}
