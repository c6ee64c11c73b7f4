/*
 * When invoked, returns the host activity's default ViewModel factory; requireActivity throws if
 * the fragment is not attached.
 */
package app.artistdetail

import androidx.fragment.app.Fragment

internal class FragmentFactoryLambda(private val fragment: Fragment) : Function0<Any?> {
    override operator fun invoke(): Any? = fragment.requireActivity().defaultViewModelProviderFactory
}
