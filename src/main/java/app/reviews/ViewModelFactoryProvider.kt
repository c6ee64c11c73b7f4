/*
 * Returns the owner's default view-model factory when the owner offers one, otherwise the
 * fragment's own default factory; the lazy owner is resolved on the first call.
 */
package app.reviews

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider (
  private val fragment: Fragment,
  private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> Any {
  override fun invoke(): Any {
    return (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
      ?: fragment.defaultViewModelProviderFactory
  }
}
