/*
 * Function object that returns the given activity's view-model store each time it is invoked.
 */
package app.purchasedetail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity, caseType: Int) : (() -> ViewModelStore) {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
