package feedback

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** The activity's default view-model factory, read when the view model is first created. */
class HelpFeedbackViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
