/*
 * Supplies the activity's default ViewModel factory each time it is invoked, as a factory
 * provider.
 */
package app.auth

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryLambda(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke() = activity.defaultViewModelProviderFactory
}
