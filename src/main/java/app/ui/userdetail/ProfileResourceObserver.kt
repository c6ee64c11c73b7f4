/*
 * Observes Resource updates for SellerProfileAsVisitorActivity, and kind chooses the role. Kind 0
 * reacts only to errors: it shows a cancelable warning bottom sheet titled with the error message
 * and a single confirm button. Any other kind passes every resource to activity.onObservedProfile.
 * equals and hashCode compare the activity method reference that the kind maps to, so observers
 * for the same activity and kind are equal.
 */
package app.ui.userdetail

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import com.dalvinor.nornevio.ui.userDetail.SellerProfileAsVisitorActivity
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

class ProfileResourceObserver(
    private val activity: SellerProfileAsVisitorActivity,
    private val kind: Int
) : Observer<Resource<*>>, FunctionAdapter {

    private fun handleResource(resource: Resource<*>) {
        when (kind) {
            // Shows a warning dialog when the request failed
            0 -> {
                val a = activity
                // Loading and Success are ignored here; errorType!! throws when an error has no
                // type.
                val resource = resource as? Resource.Error<*> ?: return
                val title = resource.errorType!!.toMessage(a)
                val onConfirm = VisitorProfileClickListener(a, 1)
                val fm = a.supportFragmentManager
                val dialogFragment = AppBottomSheetDialog()
                dialogFragment.arguments = bundleOf(
                    "title" to title,
                    "message" to null,
                    "show_warning_image" to true,
                    "positive_text" to a.getString(R.string.confirm),
                    "negative_text" to null
                )
                // Confirming runs VisitorProfileClickListener with kind 1, and there is no
                // negative button or listener.
                dialogFragment.positiveListener = onConfirm
                dialogFragment.negativeListener = null
                dialogFragment.isCancelable = true
                dialogFragment.show(fm, null)
                // Each error shows a new dialog and overwrites the stored reference.
                a.bottomSheet = dialogFragment
            }
            else -> activity.onObservedProfile(resource)
        }
    }

    override fun onChanged(value: Resource<*>) {
        handleResource(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        return other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    /**
     * Kind 0 maps to onObservedAttendEvent and other kinds map to onObservedProfile, bound to this
     * activity.
     */
    override fun getFunctionDelegate(): Function<*> = when (kind) {
            0 -> FunctionReferenceImpl(
                1,
                activity,
                SellerProfileAsVisitorActivity::class.java,
                "onObservedAttendEvent",
                "onObservedAttendEvent(Lcom/dalvinor/nornevio/data/Resource;)V",
                0
            )
            else -> FunctionReferenceImpl(
                1,
                activity,
                SellerProfileAsVisitorActivity::class.java,
                "onObservedProfile",
                "onObservedProfile(Lcom/dalvinor/nornevio/data/Resource;)V",
                0
            )
        }
}
