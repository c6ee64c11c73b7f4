/*
 * Function object that, on each invoke, hands back the given activity's default ViewModel factory,
 * just as ActivityViewModelFactoryLambda does.
 */
package app.friends

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider (
    val activity : ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
