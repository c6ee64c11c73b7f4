/*
 * Invoking it returns ErrorThrower.activityFactory's result for the held fragment and a fixed
 * expression string.
 */
package news

import androidx.fragment.app.Fragment
import app.util.ErrorThrower

internal class ViewModelFactoryLambdaCopy(private val fragment : Fragment) : () -> Any? {
    override operator fun invoke() = ErrorThrower.activityFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
}
