package com.dalvinor.nornevio.ui.main.more.settings.deleteAccount

import android.os.Bundle
import androidx.activity.viewModels
import analytics.AnalyticsHolder
import accountdeletion.DeleteAccountViewModel
import accountdeletion.DeleteAccountViewModelFactoryProvider
import app.belnonia.holders.BaseBottomSheetActivity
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
        // Logged in every onCreate, so a recreated activity reports the screen again.
        val analytics = AnalyticsHolder.firebaseAnalytics
        val params = Bundle()
        params.putString("screen_name", "app_screen_view_cerrar_cuenta_en_nornevio")
        analytics.logEvent("screen_view", params)

        // Results from setting the checkbox state and from deleting are both shown through render.
        viewModel.result.observe(this) { this.render(it) }

        binding.toolbar.setNavigationOnClickListener { finish() }
        // Every change of the checkbox is passed on; the view model decides whether deletion may
        // go ahead.
        binding.checkbox.setOnCheckedChangeListener { button, checked -> viewModel.validateState(checked) }
        binding.button.setOnClickListener { viewModel.deleteAccount() }
    }
}
