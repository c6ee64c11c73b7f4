/*
 * Returns the host activity's default view model factory, resolved on each call; requireActivity
 * throws if the fragment is detached.
 */
package app.artistdetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentFactoryGetter(private val fragment: Fragment) :
    ()-> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
