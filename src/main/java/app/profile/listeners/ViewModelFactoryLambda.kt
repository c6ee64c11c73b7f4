package app.profile.listeners

import androidx.activity.ComponentActivity

class ViewModelFactoryLambda(
    private val activity: ComponentActivity
) : () -> Any {

    /**
     * Read on each call; it must run after the activity is attached to its application.
     */
    override fun invoke(): Any {
        return activity.defaultViewModelProviderFactory
    }
}
