/*
 * Returns the ViewModelStore of the lazily resolved owner, which reading lazy.value resolves on
 * the first call.
 */
package app.ui.sheets

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val lazy: Lazy<ViewModelStoreOwner>, private val index: Int) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return lazy.value.viewModelStore
    }

}
