/*
 * Asks the user for a nickname, hands it to NicknameController, and reacts to the save result
 * passed to onObservedEdit. Typing or pressing submit clears any error on display. A Success sets
 * RESULT_OK and finishes, and an Error puts its message under the input field. Back presses are
 * swallowed, so in the shown code the screen closes only after a successful save.
 */
package com.dalvinor.nornevio.ui.start.nickname

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.addCallback
import app.belnonia.holders.BaseBottomSheetActivity
import com.dalvinor.nornevio.data.Resource
import nickname.NicknameController
import viewbinding.NicknameBinding

class NicknameActivity : BaseBottomSheetActivity() {

    companion object {
        const val ZERO = 0
    }

    private val binding: NicknameBinding by lazy {
        NicknameBinding.inflate(layoutInflater)
    }

    private val controller: NicknameController by lazy {
        NicknameController(this)
    }

    /** The controller, under the name the shared click listener (ClickDispatcher kind 18) reads it. */
    val viewModel: NicknameController get() = controller

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // An enabled callback with an empty body consumes every back press, so the default finish
        // never runs.
        onBackPressedDispatcher.addCallback {
            // Do nothing on press back
        }

        // The !! assumes the layout puts an EditText inside inputLayout; without one, onCreate
        // throws.
        val editText = binding.inputLayout.editText!!
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Clears a previous error as soon as the text changes, so an old message never
                // sits under edited input.
                binding.inputLayout.error = null
            }
        })

        binding.submitButton.setOnClickListener {
            binding.inputLayout.error = null
            // An empty field sends an empty string, and toString on a null text gives the string
            // "null", so the controller never receives null.
            controller.onNextTapped(binding.inputLayout.editText?.text.toString())
        }
    }

    /** Shows the saving of the nickname (ObserverAdapter 8); a saved nickname ends this screen. */
    fun onObservedEdit(resource: Resource<Nothing>) {
        when (resource) {
            is Resource.Loading -> showLoading(null)
            is Resource.Success -> {
                dismissLoadingDialog()
                setResult(RESULT_OK)
                finish()
            }
            is Resource.Error -> {
                dismissLoadingDialog()
                // The !! makes an Error without an errorType throw instead of showing a message.
                binding.inputLayout.error = resource.errorType!!.toMessage(this)
            }
        }
    }
}
