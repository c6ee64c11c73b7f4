package lambdas

import androidx.fragment.app.Fragment
import data.PreferencesRepository

/**
 * Lazy initializers that need their fragment. Kind 15 builds the in-app review manager from the
 * fragment's context.
 */
class FragmentLambda(private val fragment: Fragment, private val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        15 -> PreferencesRepository(fragment.requireContext())
        else -> throw IllegalArgumentException("No lazy value of kind $kind")
    }
}
