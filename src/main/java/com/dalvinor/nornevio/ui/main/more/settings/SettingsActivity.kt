/*
 * Settings screen that logs a screen_view analytics event each time it is created. The toolbar's
 * navigation closes it, and the button opens DeleteAccountActivity.
 */
package com.dalvinor.nornevio.ui.main.more.settings

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import analytics.AnalyticsHolder
import com.dalvinor.nornevio.ui.main.more.settings.deleteAccount.DeleteAccountActivity
import viewbinding.SettingsBinding

class SettingsActivity : AppCompatActivity() {

    companion object {
        const val defaultValue = 0
    }

    val binding by lazy { SettingsBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged before setContentView, and again on every onCreate, including when the activity
        // is recreated.
        val analytics = AnalyticsHolder.analytics
        val params = Bundle()
        params.putString("screen_name", "app_screen_view_configuracion")
        analytics.logEvent("screen_view", params)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { finish() }
        // Settings is not finished here, so backing out of account deletion returns to it.
        binding.button.setOnClickListener { startActivity(Intent(this, DeleteAccountActivity::class.java)) }
    }
}
