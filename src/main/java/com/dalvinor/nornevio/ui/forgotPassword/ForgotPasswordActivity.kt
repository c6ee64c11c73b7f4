/*
 * Builds the password-recovery screen by hand from its layout, logs a screen view, wires the
 * toolbar's back arrow and the send button, and observes the view model's resetState. Each
 * Resource that arrives goes to handleResource. Loading opens a progress dialog. Success and Error
 * both close that dialog first: Success opens a warning dialog with the server's message or a
 * default string, and Error opens a bottom sheet titled with the error's text. The binding is
 * filled positionally, so each view's slot in ScreenBinding decides which listener or cast reaches
 * it.
 */
package com.dalvinor.nornevio.ui.forgotPassword

import android.os.Bundle
import android.widget.Button
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import analytics.AnalyticsHolder
import app.auth.ForgotPasswordViewModel
import app.belnonia.holders.BaseBottomSheetActivity
import app.ui.adapters.ClickRouter
import com.google.android.material.appbar.MaterialToolbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.MessageResponse
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import viewbinding.ScreenBinding

/**
 * Password recovery: the email typed here is sent to the server (ClickRouter 26 checks it and
 * starts the request); the server's answer is shown in a bottom sheet.
 */
class ForgotPasswordActivity : BaseBottomSheetActivity() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    lateinit var binding: ScreenBinding

    @JvmField
    val viewModelLazy: Lazy<ForgotPasswordViewModel> = viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged on every onCreate, including re-creations after a configuration change.
        AnalyticsHolder.analytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            Bundle().apply { putString(FirebaseAnalytics.Param.SCREEN_NAME, "app_screen_view_recuperar_clave") }
        )
        // The layout is inflated without a parent, and the cast throws ClassCastException if the
        // layout's root is not a ConstraintLayout.
        val root = layoutInflater.inflate(R.layout.activity_forgot_password, null, false) as ConstraintLayout
        // secondView is the email input layout, as ClickRouter 26 reads it.
        binding = ScreenBinding(
            root,
            root.findViewById<Button>(R.id.btnSend),
            root.findViewById<View>(R.id.tilEmail),
            root.findViewById<MaterialToolbar>(R.id.toolbar),
            root.findViewById<View>(R.id.tvDescription),
            0
        )
        setContentView(binding.root)
        (binding.placeholderView as MaterialToolbar).setNavigationOnClickListener { finish() }
        (binding.firstView as View).setOnClickListener(ClickRouter(26, binding, this))
        // Observed with this activity as owner, so updates stop once it is destroyed; every value
        // is cast to Resource, and anything else posted here would throw.
        viewModelLazy.value.resetState.observe(this, Observer<Any?> { handleResource(it as Resource<*>) })
    }

    fun handleResource(resource: Resource<*>) {
        when (resource) {
            is Resource.Loading -> showLoading(null)
            is Resource.Success -> {
                // The progress dialog is closed before the result dialog so the two do not stack.
                dismissLoadingDialog()
                // Confirming the server's answer closes this screen.
                showWarningDialog((resource.data as? MessageResponse)?.message ?: getString(R.string.forgot_password_sent))
            }
            is Resource.Error -> {
                dismissLoadingDialog()
                val dialog = AppBottomSheetDialog()
                // errorType!! throws if an Error arrives without a type; the message argument is
                // left null.
                val arguments = bundleOf("title" to resource.errorType!!.toMessage(this), "message" to null)
                arguments.putBoolean("show_warning_image", true)
                arguments.putString("positive_text", getString(R.string.confirm))
                arguments.putString("negative_text", null)
                dialog.arguments = arguments
                // The listener reads bottomSheet when it is clicked, and by then bottomSheet
                // already holds this dialog, because the assignment below runs right after show.
                dialog.positiveListener = View.OnClickListener { bottomSheet?.dismiss() }
                dialog.negativeListener = null
                dialog.isCancelable = true
                dialog.show(supportFragmentManager, null)
                bottomSheet = dialog
            }
        }
    }
}
