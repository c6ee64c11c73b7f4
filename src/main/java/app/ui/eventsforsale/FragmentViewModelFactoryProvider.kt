/*
 * Supplies the default ViewModel factory of the activity hosting the fragment; requireActivity
 * throws if the fragment is not attached.
 */
package app.ui.eventsforsale

import androidx.lifecycle.ViewModelProvider

import androidx.fragment.app.Fragment

class FragmentViewModelFactoryProvider(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
