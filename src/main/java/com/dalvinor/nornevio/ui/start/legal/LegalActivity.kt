package com.dalvinor.nornevio.ui.start.legal

import analytics.AnalyticsHolder
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.belnonia.holders.BaseBottomSheetActivity
import com.dalvinor.nornevio.R
import app.start.legal.LegalViewModel
import viewbinding.ActivityLegalBinding

class LegalActivity : BaseBottomSheetActivity() {

    companion object {
        const val ZERO = 0
    }

    val binding: ActivityLegalBinding by lazy {
        ActivityLegalBinding.inflate(layoutInflater)
    }

    private val viewModel: LegalViewModel by lazy {
        ViewModelProvider(this)[LegalViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // A missing extra reads as false, so this screen shows the terms and conditions unless the
        // caller asks for the privacy policy.
        val isPrivacyPolicy = intent.getBooleanExtra(
            "ARG_IS_PRIVACY_POLICY",
            false
        )
        if (isPrivacyPolicy) {
            // This runs in onCreate, so recreating the activity, for example on rotation, logs
            // another screen_view for the same visit.
            AnalyticsHolder.analytics.logEvent("screen_view", Bundle().apply {
                putString("screen_name", "app_screen_view_politicas_de_privacidad")
            })
            binding.toolbar.title = getString(R.string.privacy_policy)
            viewModel.getPrivacyPolicy()
        } else {
            AnalyticsHolder.analytics.logEvent("screen_view", Bundle().apply {
                putString("screen_name", "app_screen_view_terminos_y_condiciones")
            })
            binding.toolbar.title = getString(R.string.terms_and_conditions)
            viewModel.getTermsAndConditions()
        }

    }
}
