/*
 * Shows one legal document, either the privacy policy or the terms and conditions, chosen by a
 * boolean extra that newIntent sets. onCreate reads the extra, logs a matching screen_view
 * analytics event, sets the toolbar title and asks the view model to load that document.
 * successLegal then renders the loading, success or error state of the result. The extra key
 * string in newIntent and onCreate must stay identical, because a missing extra falls back to the
 * terms.
 */
package com.dalvinor.nornevio.ui.start.legal

import analytics.AnalyticsHolder
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.belnonia.holders.BaseBottomSheetActivity
import com.dalvinor.nornevio.R
import app.start.legal.LegalLazyProvider
import app.start.legal.LegalViewModel
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.LegalEntity
import viewbinding.ActivityLegalBinding

class LegalActivity : BaseBottomSheetActivity() {

    companion object {
        const val ZERO = 0

        /** Opens the privacy policy when isPrivacyPolicy is true, else the terms and conditions. */
        @JvmStatic
        fun newIntent(context: Context, isPrivacyPolicy: Boolean): Intent =
            Intent(context, LegalActivity::class.java).putExtra("ARG_IS_PRIVACY_POLICY", isPrivacyPolicy)
    }

    /**
     * Public and lazily inflated, so the first access in onCreate creates the views that
     * setContentView installs.
     */
    val binding: ActivityLegalBinding by lazy {
        ActivityLegalBinding.inflate(layoutInflater)
    }

    private val viewModel: LegalViewModel by lazy {
        // The view model comes from LegalLazyProvider, not from ViewModelProvider, and the result
        // is cast, so a provider returning another type throws ClassCastException on first use.
        LegalLazyProvider(1, this).invoke() as LegalViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        val isPrivacyPolicy = intent.getBooleanExtra(
            "ARG_IS_PRIVACY_POLICY",
            false
        )
        // false, the default when the extra is absent, selects the terms and conditions branch.
        if (isPrivacyPolicy) {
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

    /** Shows the legal text the view model loaded (ObserverAdapter 7). */
    fun successLegal(resource: Resource<LegalEntity>) {
        when (resource) {
            is Resource.Loading -> binding.mProgress.visibility = View.VISIBLE
            is Resource.Success -> {
                binding.mProgress.visibility = View.GONE
                // A Success with null data sets both texts to null, which clears them.
                binding.mTitle.text = resource.data?.title
                binding.mDescription.text = resource.data?.description
            }
            is Resource.Error -> {
                binding.mProgress.visibility = View.GONE
                // The !! means an Error without an errorType throws here instead of showing the
                // dialog.
                showWarningDialog(resource.errorType!!.toMessage(this))
            }
        }
    }
}
