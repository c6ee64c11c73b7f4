/*
 * Account deletion screen driven by the view model's State LiveData. The checkbox reports its tick
 * to validateState. A Confirmed state turns the button on or off, and the button calls
 * deleteAccount with no password. An AskPassword state opens a PasswordDialog, and confirming it
 * calls deleteAccount with the typed password. While Deleting, a Loading resource shows a progress
 * dialog and an Error shows its message. A Success opens a fresh login task.
 */
package com.dalvinor.nornevio.ui.main.more.settings.deleteAccount

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import analytics.AnalyticsHolder
import accountdeletion.DeleteAccountViewModel
import accountdeletion.DeleteAccountViewModelFactoryProvider
import app.belnonia.holders.BaseBottomSheetActivity
import app.util.showMessage
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.ui.start.LoginActivity
import viewbinding.DeleteAccountBinding

class DeleteAccountActivity : BaseBottomSheetActivity() {

    companion object {
        const val defaultValue = 0
    }

    val viewModel by viewModels<DeleteAccountViewModel>(
        factoryProducer = DeleteAccountViewModelFactoryProvider(this)
    )

    val binding by lazy { DeleteAccountBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val analytics = AnalyticsHolder.analytics
        val params = Bundle()
        params.putString("screen_name", "app_screen_view_cerrar_cuenta_en_nornevio")
        analytics.logEvent("screen_view", params)

        viewModel.result.observe(this) { this.render(it) }

        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.checkbox.setOnCheckedChangeListener { button, checked -> viewModel.validateState(checked) }
        // This first call carries no password; the view model may answer with AskPassword, which
        // opens the dialog below.
        binding.button.setOnClickListener { viewModel.deleteAccount() }
    }

    /**
     * The tick enables the button; the button asks for the password; a deleted account ends the
     * session and opens the login screen.
     */
    fun render(state: DeleteAccountViewModel.State) {
        when (state) {
            is DeleteAccountViewModel.State.Confirmed -> binding.button.isEnabled = state.confirmed
            // A new dialog is shown on each AskPassword. The confirm action reads the password
            // from the dialog's own binding when it runs, which is before the dialog dismisses
            // itself.
            DeleteAccountViewModel.State.AskPassword -> PasswordDialog().also { dialog ->
                dialog.dismissAction = { viewModel.deleteAccount(dialog.binding.tilPassword.editText?.text?.toString()) }
            }.show(supportFragmentManager, null)
            is DeleteAccountViewModel.State.Deleting -> when (val resource = state.resource) {
                is Resource.Loading -> showLoading(null)
                is Resource.Success -> {
                    dismissLoadingDialog()
                    showMessage(getString(R.string.account_deleted))
                    startActivity(Intent(this, LoginActivity::class.java).apply {
                        // Clearing the task removes every screen below the login screen, so back
                        // does not lead into the screens of the deleted account.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    })
                    finish()
                }
                is Resource.Error -> {
                    dismissLoadingDialog()
                    showMessage(resource.errorType!!.toMessage(this))
                }
            }
        }
    }
}
