/*
 * Collects the phone number from a country picker, set to AR by default, and a text field.
 * Pressing next shows the progress bar, builds the number from the picker's plus-prefixed country
 * code and the typed text, stores it on the activity-scoped VerificationViewModel and asks that
 * view model to verify it. setLoading switches back when the activity reports an error.
 */
package com.dalvinor.nornevio.ui.start.verification.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.util.ViewUtils
import app.phoneverification.verifyPhoneNumber
import app.phoneverification.VerificationViewModel
import viewbinding.PhoneVerificationBinding

class PhoneVerificationFragment : Fragment() {

    companion object {
        const val ZERO = 0
    }

    val binding: PhoneVerificationBinding by lazy {
        PhoneVerificationBinding.inflate(layoutInflater)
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
        binding.btnNext.setOnClickListener {
            val vm = ViewModelProvider(requireActivity())[VerificationViewModel::class.java]
            setLoading(true)
            val phone =
                "${binding.countryPicker.selectedCountryCodeWithPlus} ${binding.phoneEditText.text}"
            // Kept on the shared view model, which outlives this fragment when the code step
            // replaces it.
            vm.phoneNumber = phone
            vm.verifyPhoneNumber(phone = phone)
        }
        // Runs in every onViewCreated, so a recreated view resets the picker to AR.
        binding.countryPicker.setCountryForNameCode("AR")
    }

    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            ViewUtils.hide(binding.btnNext)
            ViewUtils.show(binding.progressbar)
        } else {
            ViewUtils.show(binding.btnNext)
            ViewUtils.hide(binding.progressbar)
        }
    }
}
