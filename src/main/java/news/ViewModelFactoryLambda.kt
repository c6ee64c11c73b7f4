/*
 * Invoked as a function, hands the wrapped fragment and a fixed expression string to
 * ErrorThrower.activityFactory and returns its result.
 */
package news

import androidx.fragment.app.Fragment
import app.util.ErrorThrower

internal class ViewModelFactoryLambda( private val fragment : Fragment) : () -> Any? {
    override operator fun invoke() = ErrorThrower.activityFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
}
