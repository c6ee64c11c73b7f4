/*
 * Supplies a ViewModel factory for a fragment by passing the fragment and a label string to
 * ErrorThrower.activityFactory on each invoke.
 */
package app.friends

import app.util.ErrorThrower
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentViewModelFactoryLambda(
    val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return ErrorThrower.activityFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
    }
}
