package likes.ui

import androidx.activity.ComponentActivity

class ViewModelFactoryProvider(
    private val activity: ComponentActivity,
) : () -> Any {
    /**
     * Read on each call, so it returns the activity's current default factory.
     */
    override fun invoke(): Any = activity.defaultViewModelProviderFactory
}
