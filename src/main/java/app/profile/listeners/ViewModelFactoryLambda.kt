/*
 * Reads the activity's default ViewModel factory only when invoked, returning whatever factory the
 * activity holds at that moment.
 */
package app.profile.listeners

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryLambda(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
