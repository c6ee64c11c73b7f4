/*
 * Hands out an activity's default view model factory through a no-argument function, read anew on
 * each call.
 */
package app.artistdetail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider(
    private val activity:ComponentActivity
):()-> ViewModelProvider.Factory{
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
