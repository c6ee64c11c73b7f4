/*
 * Supplies the activity's default ViewModel factory through a no-argument function returning Any.
 */
package app.detail

import androidx.activity.ComponentActivity

internal class ViewModelFactoryGetter(
    private val activity: ComponentActivity
) : () -> Any {
    override fun invoke(): Any {
        return activity.defaultViewModelProviderFactory
    }
}
