/*
 * Each invoke returns the wrapped activity's defaultViewModelProviderFactory, so it can serve as a
 * factory-producing function.
 */
package app.checkout

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ComponentActivityFactory(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
