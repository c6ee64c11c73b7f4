/*
 * Picks a ViewModelProvider.Factory from a lazily resolved owner: the owner's default factory if
 * it provides one, otherwise the fragment's own default factory. Invoking it forces the lazy owner
 * on first use.
 */
package app.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryLazy(
    private val fragment: Fragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {

        return (viewModelLazy.value as? HasDefaultViewModelProviderFactory)
            ?.run { defaultViewModelProviderFactory }
            ?.run { this } ?: fragment.defaultViewModelProviderFactory

    }
}
