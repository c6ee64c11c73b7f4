/*
 * Shows a full-height bottom sheet for typing an email address. Each text change enables the send
 * button when the trimmed text matches Android's email pattern and disables it otherwise. A tap
 * passes the field's current text to sendAction, which is a no-op until a host assigns it. The
 * view binding lives only between onCreateView and onDestroyView.
 */
package com.dalvinor.nornevio.ui.purchases.order.dialog

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.WindowCompat
import androidx.core.widget.doAfterTextChanged

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalvinor.nornevio.R

import viewbinding.DialogSendTicketsByEmailBinding

class SendTicketsByEmailDialog: BottomSheetDialogFragment() {

    /**
     * Called with the raw field text on each tap of the positive button; the default lambda
     * ignores it.
     */
    var sendAction: (email: String?) -> Unit = {}

    /** Hands the entered address to the host's send action. */
    fun onSend(email: String?) = sendAction(email)

    /**
     * Non-null only while the view exists; cleared in onDestroyView so the fragment does not hold
     * the destroyed view hierarchy.
     */
    private var binding: DialogSendTicketsByEmailBinding? = null

    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The cast exposes behavior; the bottom-sheet base class builds its dialog as a
            // BottomSheetDialog.
            this as BottomSheetDialog
            // With skipCollapsed set, dragging the expanded sheet down hides it instead of
            // stopping at a collapsed height.
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Open the sheet with a peek height of the full screen height
            with(DisplayMetrics()) {
                requireActivity().windowManager.defaultDisplay.getMetrics(this@with)
                behavior.peekHeight = heightPixels
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogSendTicketsByEmailBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.let {
            // Passing false lets the sheet's content extend behind the system bars.
            WindowCompat.setDecorFitsSystemWindows(it, false)
        }
        // Safe only because onCreateView has just assigned the binding.
        val binding = this.binding!!
        val editText = binding.tilEmail.editText!!
        editText.doAfterTextChanged {
            val email = it.toString().trim()
            this.binding?.btnPositive?.isEnabled = Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }
        binding.btnPositive.setOnClickListener {
            // Reads the field at tap time, so the text is sent as typed.
            sendAction(editText.text.toString())
        }
    }
}
