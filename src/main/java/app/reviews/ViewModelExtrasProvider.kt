/*
 * Returns the owner's default creation extras when it provides defaults, otherwise
 * CreationExtras.Empty; the lazy owner is created on the first call.
 */
package app.reviews

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider (
  private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> Any {
  override fun invoke(): Any {
    return (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
      ?: CreationExtras.Empty
  }
}
