/*
 * Resolves the host activity's default view model factory on every call; requireActivity throws
 * when the fragment has no activity.
 */
package app.artistdetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentFactoryProvider(
    private val fragment:Fragment
):()-> ViewModelProvider.Factory{
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
