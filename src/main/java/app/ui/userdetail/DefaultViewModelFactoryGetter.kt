/*
 * Wraps an activity as a no-argument function that reads its default ViewModelProvider factory on
 * each call.
 */
package app.ui.userdetail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryGetter(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke() = activity.defaultViewModelProviderFactory
}
