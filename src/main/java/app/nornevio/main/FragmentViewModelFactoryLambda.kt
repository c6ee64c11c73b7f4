/*
 * Lazily yields the default ViewModel factory of the fragment's activity. Invoking it while the
 * fragment is detached throws through requireActivity.
 */
package app.nornevio.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentViewModelFactoryLambda(val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
