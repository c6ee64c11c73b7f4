/*
 * When invoked, passes its fragment and a fixed expression string to ErrorThrower.activityFactory
 * and returns what that call gives.
 */
package news

import androidx.fragment.app.Fragment
import app.util.ErrorThrower

internal class ViewModelFactoryLambdaAlt( private val fragment : Fragment) : () -> Any? {
    override operator fun invoke() = ErrorThrower.activityFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
}
