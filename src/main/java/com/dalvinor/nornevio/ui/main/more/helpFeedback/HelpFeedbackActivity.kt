/*
 * Help and feedback screen whose title and analytics event depend on the "type" extra. For "help"
 * or "feedback" it logs a screen_view event with a fixed screen name and sets the matching toolbar
 * title. Any other value, or none, logs nothing and keeps the title from the layout. Both option
 * buttons send their own event to the view model. The buttons stay disabled while the view model's
 * resource is Loading.
 */
package com.dalvinor.nornevio.ui.main.more.helpFeedback

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import analytics.AnalyticsHolder
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import feedback.HelpFeedbackEvent
import app.feedback.HelpFeedbackViewModel
import feedback.HelpFeedbackViewModelFactoryProvider
import viewbinding.HelpFeedbackBinding

class HelpFeedbackActivity : AppCompatActivity() {

    companion object {
        const val defaultValue = 0
        const val DEFAULT_VALUE = defaultValue
    }

    val viewModel by viewModels<HelpFeedbackViewModel>(
        factoryProducer = HelpFeedbackViewModelFactoryProvider(this)
    )

    /**
     * Inflated on first access, which is setContentView in onCreate, so every later use shares
     * that one binding.
     */
    val binding by lazy { HelpFeedbackBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Success and Error both re-enable the options, so another event can be sent only after
        // the current one has finished loading.
        viewModel.resource.observe(this) { resource ->
            binding.optionOne.isEnabled = resource !is Resource.Loading
            binding.optionTwo.isEnabled = resource !is Resource.Loading
        }

        intent.getStringExtra("type")?.also { data ->
            when (data) {
                "help" -> {
                    val analytics = AnalyticsHolder.analytics
                    val params = Bundle()
                    params.putString("screen_name", "app_screen_view_ayuda")
                    analytics.logEvent("screen_view", params)
                    binding.toolbar.setTitle(R.string.help)
                }

                "feedback" -> {
                    val analytics = AnalyticsHolder.analytics
                    val params = Bundle()
                    params.putString("screen_name", "app_screen_view_feedback")
                    analytics.logEvent("screen_view", params)
                    binding.toolbar.setTitle(R.string.option_feedback)
                }

                else -> {}
            }
        }

        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.optionOne.setOnClickListener { viewModel.sendEvent(HelpFeedbackEvent.OptionOne) }
        binding.optionTwo.setOnClickListener { viewModel.sendEvent(HelpFeedbackEvent.OptionTwo) }
    }
}
