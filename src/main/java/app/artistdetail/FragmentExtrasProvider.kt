/*
 * Supplies the hosting activity's default creation extras, so a view model a fragment builds with
 * them is created the same way as one the activity builds itself.
 */
package app.artistdetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentExtrasProvider(private val fragment: Fragment, private val kind: Int) : () -> CreationExtras {
    fun invokeForResolve(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
    /**
     * Every kind value, 0 through 18 and any other, returns the same extras. requireActivity
     * throws IllegalStateException if the fragment is not attached when this runs.
     */
    override fun invoke(): CreationExtras {
        return when (kind.toInt()) {
            0 -> invokeForResolve()
            1 -> invokeForResolve()
            2 -> invokeForResolve()
            3 -> invokeForResolve()
            4 -> invokeForResolve()
            5 -> invokeForResolve()
            6 -> invokeForResolve()
            7 -> invokeForResolve()
            8 -> invokeForResolve()
            9 -> invokeForResolve()
            10 -> invokeForResolve()
            11 -> invokeForResolve()
            12 -> invokeForResolve()
            13 -> invokeForResolve()
            14 -> invokeForResolve()
            15 -> invokeForResolve()
            16 -> invokeForResolve()
            17 -> invokeForResolve()
            18 -> invokeForResolve()
            else -> invokeForResolve()
        }
    }
}
