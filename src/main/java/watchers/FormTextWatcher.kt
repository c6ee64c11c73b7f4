package watchers

import android.text.Editable
import android.text.TextWatcher
import viewbinding.TextFieldFormBinding

/**
 * Watches a field of the checker's profile form: any edit enables its save button, as the other
 * profile editors' watchers do; nothing here disables it again. [kind] names the watched field.
 */
class FormTextWatcher(private val binding: TextFieldFormBinding, private val kind: Int) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        binding.submitButton.isEnabled = true
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
