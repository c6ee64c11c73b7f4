/*
 * Collects a six-digit code across six single-character fields and sends it to the
 * VerificationViewModel scoped to the activity. The companion helpers link each field to its
 * neighbours: a non-empty entry moves focus to the next field, and backspace in an empty field
 * moves focus to the previous one. Pressing continue swaps the button for a progress bar and
 * passes six trimmed values to validateCode, with empty strings for blank fields. hideProgress
 * brings the button back.
 */
package com.dalvinor.nornevio.ui.start.verification.steps

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.util.ViewUtils
import app.phoneverification.validateCode
import app.phoneverification.VerificationViewModel
import viewbinding.CodeVerificationBinding

class CodeVerificationFragment : Fragment() {

    companion object {
        const val ZERO = 0

        /**
         * Adds a watcher that focuses next after any change that leaves edt non-empty; a null
         * next, as for the last field, does nothing.
         */
        private fun linkNext(edt: EditText, next: EditText?) {
            edt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // Moves the focus on once a digit has been typed
                    if (!s.isNullOrEmpty()) {
                        next?.requestFocus()
                    }
                }
            })
        }

        /**
         * Installs a key listener on current; a null prev, as for the first field, makes backspace
         * do nothing extra.
         */
        private fun bindBackspace(prev: EditText?, current: EditText) {
            current.setOnKeyListener { _, keyCode, event ->
                // Moves the focus back when deleting from an empty field
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && current.text.isEmpty()) {
                    prev?.requestFocus()
                }
                // Returning false leaves the key event unconsumed, so normal deletion still
                // happens in a non-empty field.
                false
            }
        }
    }

    /**
     * Inflated once for the fragment's lifetime, so a recreated view reuses the same view objects.
     */
    val binding: CodeVerificationBinding by lazy {
        CodeVerificationBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // map fields
        linkNext(binding.etCode1, binding.etCode2)
        // Example: a digit typed into field 1 focuses field 2, and so on up to field 6, whose next
        // is null.
        linkNext(binding.etCode2, binding.etCode3)
        linkNext(binding.etCode3, binding.etCode4)
        linkNext(binding.etCode4, binding.etCode5)
        linkNext(binding.etCode5, binding.etCode6)
        linkNext(binding.etCode6, null)

        bindBackspace(null, binding.etCode1)
        bindBackspace(binding.etCode1, binding.etCode2)
        bindBackspace(binding.etCode2, binding.etCode3)
        bindBackspace(binding.etCode3, binding.etCode4)
        bindBackspace(binding.etCode4, binding.etCode5)
        bindBackspace(binding.etCode5, binding.etCode6)

        binding.btnContinue.setOnClickListener {
            // Fetched from the activity's provider, so this is the same instance the host activity
            // and the phone step use.
            val vm = ViewModelProvider(requireActivity()).get(VerificationViewModel::class.java)
            ViewUtils.hide(binding.btnContinue)
            ViewUtils.show(binding.progressbar)
            // Blank or null fields arrive as empty strings, and spaces around a digit are trimmed
            // off.
            vm.validateCode(
                code1 = binding.etCode1.text?.toString()?.trim().orEmpty(),
                code2 = binding.etCode2.text?.toString()?.trim().orEmpty(),
                code3 = binding.etCode3.text?.toString()?.trim().orEmpty(),
                code4 = binding.etCode4.text?.toString()?.trim().orEmpty(),
                code5 = binding.etCode5.text?.toString()?.trim().orEmpty(),
                code6 = binding.etCode6.text?.toString()?.trim().orEmpty(),
            )
        }
    }

    fun hideProgress() {
        ViewUtils.show(binding.btnContinue)
        ViewUtils.hide(binding.progressbar)
    }
}
