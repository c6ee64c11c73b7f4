/*
 * Returns the host activity's default ViewModel factory, read at each invocation; requireActivity
 * throws when the fragment is detached.
 */
package app.tickets

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class RequireActivityFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
