/*
 * Supplies the host activity's default ViewModel factory; requireActivity throws when the fragment
 * is detached.
 */
package app.ui.userdetail

import androidx.fragment.app.Fragment

class PrimaryViewModelFactory(private val fragment: Fragment) : () -> Any {
    override fun invoke(): Any = fragment.requireActivity().defaultViewModelProviderFactory
}
