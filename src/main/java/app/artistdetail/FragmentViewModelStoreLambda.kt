package app.artistdetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import app.util.ErrorThrower
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FragmentViewModelStoreLambda(
    val fragmentViewModelStoreLambda: Fragment,
    val lambda: Int
) : Lambda<ViewModelStore>(0), Function0<Any?> {
    /**
     * lambda selects the result: the activity's view-model store, the fragment itself, its
     * activity or its arguments. Unlisted values fall back to the activity. requireActivity throws
     * when the fragment is not attached.
     */
    override fun invoke(): Any? {
        return when (lambda) {
            0, 1, 2, 5, 6, 7, 8, 9, 10, 11, 13, 15, 16, 17, 20 -> {
                ErrorThrower.activityViewModelStore(fragmentViewModelStoreLambda, "requireActivity().viewModelStore")
            }

            22 -> {
                ErrorThrower.activityViewModelStore(fragmentViewModelStoreLambda, "requireActivity().viewModelStore")
            }

            3, 4, 12, 14, 18, 19, 21, 23, 24, 25 -> {
                fragmentViewModelStoreLambda
            }

            26, 28 -> {
                fragmentViewModelStoreLambda.requireActivity()
            }

            27 -> {
                // Null arguments throw IllegalStateException naming the fragment.
                if (fragmentViewModelStoreLambda.arguments != null) {
                    fragmentViewModelStoreLambda.arguments
                } else {
                    throw IllegalStateException(
                        ErrorThrower.concat(
                            "Fragment ",
                            fragmentViewModelStoreLambda,
                            " has null arguments"
                        )
                    )
                }
            }

            else -> {
                fragmentViewModelStoreLambda.requireActivity()
            }
        }
    }
}
