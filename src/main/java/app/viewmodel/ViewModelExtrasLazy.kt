/*
 * Supplies CreationExtras from a lazily resolved owner: its default extras when it offers a
 * default factory, else CreationExtras.Empty. Invoking it forces the lazy owner.
 */
package app.viewmodel

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasLazy(
    private val lazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {

        return (lazy.value as? HasDefaultViewModelProviderFactory)
                    ?.run { defaultViewModelCreationExtras }
                    ?.run { this }?:CreationExtras.Empty
    }
}
