/*
 * Returns the activity's viewModelStore each time it is invoked, for places that expect a function
 * producing a store.
 */
package app.artistdetail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(
    private val activity: ComponentActivity,
    private val kind: Int
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
