/*
 * Shows a bottom sheet after a mint succeeds and passes its button taps to a TicketClickCallback
 * held in sheetHelper. onCreateView inflates the layout, checks that each required child exists
 * and keeps them in a ScreenBinding. onViewCreated then reads that binding with !!, so a failed
 * lookup stops the sheet before any listener is set. The ticket for the second button is read from
 * the "order_ticket" parcelable argument, and the binding is dropped in onDestroyView.
 */
package com.dalvinor.nornevio.ui.dialogs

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
import com.google.android.material.button.MaterialButton
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.OrderTicketEntity
import app.ui.sheets.TicketClickCallback
import viewbinding.ScreenBinding

class MintSuccessSheetDialog : BottomSheetDialogFragment() {

    /**
     * Non-null only from onCreateView until onDestroyView, which is why onViewCreated can read it
     * with !!.
     */
    private var binding: ScreenBinding? = null
    /**
     * Read at tap time, so the host may set it any time before a button is pressed; while it is
     * null, taps do nothing.
     */
    var sheetHelper: TicketClickCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_mint_success, container, false)
        // Each required child is looked up in turn; the first missing one is reported
        var id = R.id.btnClose
        val btnClose = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnClose)
        if (btnClose != null) {
            id = R.id.btnTransactionStatus
            val btnTransactionStatus = ViewBindings.findChildViewById<Button>(view, R.id.btnTransactionStatus)
            if (btnTransactionStatus != null) {
                id = R.id.tvMessage
                val tvMessage = ViewBindings.findChildViewById<TextView>(view, R.id.tvMessage)
                if (tvMessage != null) {
                    id = R.id.tvTitle
                    val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                    if (tvTitle != null) {
                        // The inflated root must be a LinearLayout, or this cast throws
                        // ClassCastException.
                        val screenBinding = ScreenBinding(
                            view as LinearLayout,
                            btnClose,
                            btnTransactionStatus,
                            tvMessage,
                            tvTitle,
                            9
                        )
                        binding = screenBinding
                        return screenBinding.root
                    }
                }
            }
        }
        // id still holds the view whose lookup failed. With tvMessage absent, for example, the
        // message ends in its qualified name, com.dalvinor.nornevio:id/tvMessage.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!

        (binding.firstView as MaterialButton).setOnClickListener {
            // The sheet does not dismiss itself here; closing is left to sheetHelper.
            sheetHelper?.onButtonDismissMintClicked(this@MintSuccessSheetDialog)
        }

        arguments?.let {
            // API 33 and up use the typed getParcelable. Older versions use the deprecated untyped
            // call with a safe cast, so a value of another type becomes null.
            val ticket = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("order_ticket", OrderTicketEntity::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("order_ticket") as? OrderTicketEntity
            }
            // Without arguments or a ticket, the second button gets no listener and taps on it do
            // nothing.
            ticket?.let {
                (binding.secondView as Button).setOnClickListener {
                    sheetHelper?.onButtonViewTransactionMintClicked(
                        this@MintSuccessSheetDialog,
                        ticket
                    )
                }
            }
        }
    }

    companion object {
        /** The zero the ticket row's click router reads when it starts. */
        const val DEFAULT_VALUE = 0
    }
}
