/*
 * Supplies the activity's default ViewModel factory, read each time it is invoked rather than at
 * construction.
 */
package likes.ui

import androidx.lifecycle.ViewModelProvider

import androidx.activity.ComponentActivity

class ViewModelFactoryProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
