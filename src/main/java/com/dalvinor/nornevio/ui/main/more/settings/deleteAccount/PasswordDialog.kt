/*
 * Bottom sheet that asks for a password before the account is deleted. Confirm runs the caller's
 * dismissAction and then closes the sheet, and cancel only closes it. Confirm is enabled only
 * while the field has text. For a stored user with a non-empty googleId, the field is hidden and
 * confirm starts enabled.
 */
package com.dalvinor.nornevio.ui.main.more.settings.deleteAccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.core.widget.addTextChangedListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalvinor.nornevio.data.local.AppPreferences
import viewbinding.PasswordDialogBinding
import app.util.hide

class PasswordDialog : BottomSheetDialogFragment() {

    companion object {
        const val defaultValue = 0
    }

    val binding by lazy { PasswordDialogBinding.inflate(layoutInflater) }

    /**
     * Set by the caller after construction; the default does nothing, so confirming without it
     * only closes the sheet.
     */
    var dismissAction: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.apply {
            // Turning off system window fitting lets the sheet's content lay out behind the system
            // bars.
            WindowCompat.setDecorFitsSystemWindows(this, false)
        }

        binding.tilPassword.editText?.addTextChangedListener { text ->
            binding.confirmButton.isEnabled = !text.isNullOrEmpty()
        }
        binding.confirmButton.setOnClickListener {
            // Runs before dismiss, so the action can still read the password from the binding.
            dismissAction.invoke()
            dismiss()
        }
        binding.cancelButton.setOnClickListener { dismiss() }

        // Users signed in with Google confirm without typing a password
        if (AppPreferences.getUser(requireContext())?.googleId?.isNotEmpty() == true) {
            // No text listener fires for the hidden field, so confirm must be enabled here
            // directly.
            binding.confirmButton.isEnabled = true
            binding.tilPassword.hide()
        }
    }
}
