/*
 * Returns the host activity's default ViewModel factory; requireActivity throws if the fragment is
 * detached.
 */
package app.tickets

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class RequireActivityFactoryLambda(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
