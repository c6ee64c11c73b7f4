/*
 * Invoking it hands back the given activity's defaultViewModelProviderFactory, for callers that
 * expect a factory-producing function.
 */
package app.checkout

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ComponentActivityFactoryCopy(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
