/*
 * Supplies creation extras for a lazily resolved owner: its default extras when it offers a
 * default factory, otherwise CreationExtras.Empty.
 */
package app.artists.favourites

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasLambda(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> Any? {
    override fun invoke(): CreationExtras =
        (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
