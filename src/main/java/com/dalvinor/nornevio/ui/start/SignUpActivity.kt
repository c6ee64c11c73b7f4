/*
 * Runs the sign-up screen: onCreate logs a screen view, builds the layout, fills the gender
 * spinner, wires the buttons and two legal links, and observes the view model's state and sign-in
 * results. Both observers feed Resource values into handleResource, which shows loading, routes a
 * success either straight to MainActivity or through the launcher, or shows an error sheet.
 * Results that come back through onActivityResult are forwarded to the view model's
 * handleSignInResult.
 */
package com.dalvinor.nornevio.ui.start

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import analytics.AnalyticsHolder
import app.dordato.LegalLinkSpan
import app.dordato.SignUpClickListener
import app.dordato.SignUpResourceObserver
import app.dordato.SignUpViewModel
import app.belnonia.holders.BaseBottomSheetActivity
import app.tickets.NavigationHelper
import app.ui.callbacks.ActivityResultDispatcher
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Gender
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import com.dalvinor.nornevio.ui.main.MainActivity
import viewbinding.StatsBinding

class SignUpActivity : BaseBottomSheetActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: StatsBinding
    val viewModel: SignUpViewModel by viewModels()

    /**
     * Registered as a field initializer because the Activity Result API accepts registration only
     * before the activity is started; each result goes to a new ActivityResultDispatcher built
     * with this activity and 18.
     */
    val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            { ActivityResultDispatcher(this, 18).onActivityResult(it) }
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsHolder.analytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            Bundle().apply {
                putString(
                    FirebaseAnalytics.Param.SCREEN_NAME,
                    "app_screen_view_registro"
                )
            })
        // Inflated with no parent and attachToParent false, so the root is attached only by
        // setContentView.
        binding =
            StatsBinding.inflate(
                layoutInflater,
                null,
                false
            )
        setContentView(binding.root)
        // The spinner lists every Gender constant in declaration order, labelled by each one's
        // toString.
        binding.spinnerGender.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            Gender.values()
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        binding.button.setOnClickListener(SignUpClickListener(this, 0))
        binding.goToLogin.setOnClickListener(SignUpClickListener(this, 1))
        binding.partialSocialNetworks.googleButton.setOnClickListener(
            SignUpClickListener(
                this,
                2
            )
        )
        viewModel.stateLiveData.observe(this, SignUpResourceObserver(this, 0))
        viewModel.signInResult.observe(this, SignUpResourceObserver(this, 1))

        val fullText = getString(R.string.i_accepted_all_terms_conditions)
        val privacyPolicyText = getString(R.string.privacy_policy)
        val termsAndConditionsText = getString(R.string.terms_and_conditions)

        val spannableString = SpannableStringBuilder(fullText)

        val privacyPolicyClickableSpan = LegalLinkSpan(this, 0)
        val termsAndConditionsClickableSpan = LegalLinkSpan(this, 1)
        spannableString.setSpan(
            privacyPolicyClickableSpan,
            fullText.indexOf(privacyPolicyText),
            fullText.indexOf(privacyPolicyText) + privacyPolicyText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            termsAndConditionsClickableSpan,
            fullText.indexOf(termsAndConditionsText),
            fullText.indexOf(termsAndConditionsText) + termsAndConditionsText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.contPrivacy.setText(spannableString, TextView.BufferType.SPANNABLE)
        // Without LinkMovementMethod the TextView would not pass taps to the clickable spans.
        binding.contPrivacy.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * super runs first so results for registered launchers reach their callbacks; the view model
     * then gets the request code and data of every result, with data possibly null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.handleSignInResult(requestCode, data)
    }

    fun handleResource(resource: Resource<*>, navigate: Boolean) {
        when (resource) {
            is Resource.Loading -> {
                showLoading(null)
            }

            is Resource.Success -> {
                val user = AppPreferences.getUser(this)
                // A null user, one whose haveTopArtist is not true, or navigate false all lead to
                // the else branch.
                if (navigate && user?.haveTopArtist == true) {
                    startActivity(
                        Intent(
                            this,
                            MainActivity::class.java
                        )
                    )
                    // finishAffinity closes this activity and those below it in the task that
                    // share its affinity, so back does not return to sign-up.
                    finishAffinity()
                } else {
                    // The intent built with an empty list is started through the launcher, so its
                    // result reaches the registered callback.
                    val intent = NavigationHelper.createIntent(
                        this, emptyList()
                    )
                    launcher.launch(intent)
                }
            }

            is Resource.Error -> {
                dismissLoadingDialog()
                // errorType is asserted non-null; an Error without one throws a
                // NullPointerException here.
                val message = resource.errorType!!.toMessage(this)
                val positiveListener = SignUpClickListener(this, 3)
                val positiveText = getString(R.string.confirm)
                val dialog = AppBottomSheetDialog()
                val arguments = bundleOf("title" to message, "message" to null)
                arguments.putBoolean("show_warning_image", true)
                arguments.putString("positive_text", positiveText)
                arguments.putString("negative_text", null)
                dialog.arguments = arguments
                dialog.positiveListener = positiveListener
                dialog.negativeListener = null
                dialog.isCancelable = true
                dialog.show(supportFragmentManager, null)
                bottomSheet = dialog
            }
        }
    }
}
