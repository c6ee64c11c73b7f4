/*
 * Form for changing the password. A click sends the old and new field texts to the view model. Its
 * result LiveData is rendered as a loading dialog, a confirmation that closes the screen, or the
 * error's message. A "temp_password" extra fills in the old password and hides that field.
 */
package com.dalvinor.nornevio.ui.main.more.settings.changePassword

import android.os.Bundle
import androidx.activity.viewModels
import app.belnonia.holders.BaseBottomSheetActivity
import app.password.PasswordViewModel as ChangePasswordViewModel
import app.password.DefaultViewModelFactory
import viewbinding.ChangePasswordBinding
import app.util.hide
import app.util.showMessage
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.MessageResponse

class ChangePasswordActivity : BaseBottomSheetActivity() {

    companion object

    val viewModel by viewModels<ChangePasswordViewModel>(
        factoryProducer = DefaultViewModelFactory(this)
    )

    val binding by lazy { ChangePasswordBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Registered before any click can trigger a request, so the Loading state from the first
        // request is rendered.
        viewModel.result.observe(this) { this.render(it) }

        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.button.setOnClickListener {
            viewModel.setPassword(
                oldPassword = binding.tilOldPassword.editText?.text.toString(),
                newPassword = binding.tilNewPassword.editText?.text.toString()
            )
        }

        // A temporary password fills in the old password, so its field is hidden
        intent.getStringExtra("temp_password")?.also {
            // The text is set before the field is hidden, so the click handler still reads it as
            // the old password.
            binding.tilOldPassword.editText?.setText(it)
            binding.tilOldPassword.hide()
        }
    }

    /** Progress while the request runs; on success a confirmation and back, else the server's error. */
    fun render(resource: Resource<MessageResponse>) {
        when (resource) {
            is Resource.Loading -> showLoading(null)
            is Resource.Success -> {
                dismissLoadingDialog()
                showMessage(getString(R.string.password_changed))
                // Closing only on success leaves the typed passwords in place after an error, so
                // the user can retry.
                finish()
            }
            is Resource.Error -> {
                dismissLoadingDialog()
                // Every Error must carry an errorType, or the !! throws.
                showMessage(resource.errorType!!.toMessage(this))
            }
        }
    }
}
