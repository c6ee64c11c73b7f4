/*
 * Gives back the host activity's default ViewModel factory, and throws when the fragment has no
 * activity.
 */
package app.ui.userdetail

import androidx.fragment.app.Fragment

class TertiaryViewModelFactory(private val fragment: Fragment) : () -> Any {
    override fun invoke(): Any = fragment.requireActivity().defaultViewModelProviderFactory
}
