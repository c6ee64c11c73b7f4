package watchers

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout
import viewbinding.ScreenBinding

/**
 * Watches the mint sheet's wallet address field (kind 2; the sheet's binding holds the field in
 * secondView): an error shown for the address goes as soon as the address is edited.
 */
class AddressTextWatcher(private val binding: ScreenBinding, private val kind: Int) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        (binding.secondView as TextInputLayout).error = null
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
