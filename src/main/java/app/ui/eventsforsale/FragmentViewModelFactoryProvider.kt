package app.ui.eventsforsale

import androidx.fragment.app.Fragment

class FragmentViewModelFactoryProvider(
    private val fragment: Fragment,
) : () -> Any? {
    override fun invoke(): Any? {
        // Uses the activity's factory, not the fragment's; requireActivity() throws if the
        // fragment is detached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
