/*
 * The login screen. It logs a screen view, builds the layout by hand into MultiLayoutBinding, and
 * wires four clickable views to LoginClickListener kinds 0 to 3. It also routes both login results
 * into handleResource through LoginResultObserver. Google sign-in answers through
 * onActivityResult, which passes the data to the view model. On success, handleResource either
 * goes straight to MainActivity, clearing the task, or opens the next step through the registered
 * launcher. On error it shows a bottom sheet to confirm.
 */
package com.dalvinor.nornevio.ui.start

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import analytics.AnalyticsHolder
import app.belnonia.holders.BaseBottomSheetActivity
import app.dordato.LoginCancelListener
import app.dordato.LoginClickListener
import app.dordato.LoginResultObserver
import app.dordato.LoginViewModel
import app.tickets.NavigationHelper
import app.ui.callbacks.ActivityResultDispatcher
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import com.dalvinor.nornevio.ui.main.MainActivity
import viewbinding.MultiLayoutBinding

/**
 * The log-in screen: email and password, Google sign-in, and the ways to sign up or recover the
 * password. Email results come through loginResult, Google results through signInResult.
 */
class LoginActivity : BaseBottomSheetActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: MultiLayoutBinding
    val viewModel: LoginViewModel by viewModels()

    /** Registered before the activity starts; ActivityResultDispatcher 17 goes on to the main screen. */
    val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            { ActivityResultDispatcher(this, 17).onActivityResult(it) }
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsHolder.analytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            Bundle().apply { putString(FirebaseAnalytics.Param.SCREEN_NAME, "app_screen_view_inicio_sesion") }
        )
        // The layout is inflated without a parent; the cast throws if its root is not a ViewGroup.
        // Constructor arguments are positional, so their order decides which field each view lands
        // in.
        val root = layoutInflater.inflate(R.layout.activity_login, null, false) as ViewGroup
        // The login views sit in the binding's shared fields: mUnreadNotifications holds the email
        // input layout and ivLogo the password one, as LoginClickListener reads them.
        binding = MultiLayoutBinding(
            root,
            root.findViewById<View>(R.id.btnLogin),
            root.findViewById<View>(R.id.goToSignUp),
            root.findViewById<View>(R.id.btnGoogle),
            root.findViewById<View>(R.id.tvForgotPassword),
            root.findViewById<View>(R.id.tilPassword),
            null,
            root.findViewById<View>(R.id.tilEmail),
            null,
            0
        )
        setContentView(binding.root)
        binding.btnNotification.setOnClickListener(LoginClickListener(this, 1))
        binding.btnConversation.setOnClickListener(LoginClickListener(this, 0))
        (binding.btnMyTickets as View).setOnClickListener(LoginClickListener(this, 2))
        (binding.ivProfile as View).setOnClickListener(LoginClickListener(this, 3))
        // Both observers end in handleResource; they may pass different navigate values.
        viewModel.loginResult.observe(this, LoginResultObserver(this, 0))
        viewModel.signInResult.observe(this, LoginResultObserver(this, 1))
    }

    /**
     * Overridden only to forward the result to the view model after super has run.
     */
    @Deprecated("Google sign-in answers through startActivityForResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Called for every result, including ones the launcher's callback already handled, so
        // handleSignInResult must tell them apart by requestCode; resultCode is not passed on.
        viewModel.handleSignInResult(requestCode, data)
    }

    /**
     * navigate is chosen by the caller; only true can lead straight to MainActivity.
     */
    fun handleResource(resource: Resource<*>, navigate: Boolean) {
        when (resource) {
            is Resource.Loading -> {
                // Cancelling the progress dialog stops the running email login.
                showLoading(LoginCancelListener(this, 1))
            }

            is Resource.Success -> {
                // The progress dialog is closed before navigating or showing the error sheet.
                dismissLoadingDialog()
                val user = AppPreferences.getUser(this)
                // The app goes straight to the main screen only when navigate is set and the
                // stored user has haveTopArtist true; a missing user or a null flag takes the
                // launcher branch.
                if (navigate && user?.haveTopArtist == true) {
                    startActivity(Intent(this, MainActivity::class.java))
                    // finishAffinity closes this activity and those below it in the task, so back
                    // does not return to login.
                    finishAffinity()
                } else {
                    // The launcher opens the intent NavigationHelper builds from an empty list,
                    // and its result comes back through the dispatcher registered with it.
                    launcher.launch(NavigationHelper.createIntent(this, emptyList()))
                }
            }

            is Resource.Error -> {
                dismissLoadingDialog()
                // errorType!! throws if an Error arrives without a type.
                val message = resource.errorType!!.toMessage(this)
                val dialog = AppBottomSheetDialog()
                val arguments = bundleOf("title" to message, "message" to null)
                arguments.putBoolean("show_warning_image", true)
                arguments.putString("positive_text", getString(R.string.confirm))
                arguments.putString("negative_text", null)
                dialog.arguments = arguments
                // Confirming runs LoginClickListener kind 4, and the sheet is cancelable by back
                // or by an outside tap.
                dialog.positiveListener = LoginClickListener(this, 4)
                dialog.negativeListener = null
                dialog.isCancelable = true
                dialog.show(supportFragmentManager, null)
                // Stored after show, so code that reaches bottomSheet later finds this sheet.
                bottomSheet = dialog
            }
        }
    }
}
