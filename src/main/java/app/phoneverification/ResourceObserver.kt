/*
 * Observes resource states for the phone verification activity, and the constructor's kind picks
 * one of two behaviours. Kind 0 handles registration: success is handed to the activity, and an
 * error shows its message and hides the code-entry fragment's progress. Every other kind handles
 * the phone-number step: success starts Firebase phone verification, loading toggles the phone
 * fragment's spinner, and an error opens a bottom sheet that is saved on the activity.
 */
package app.phoneverification

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer

import com.google.firebase.auth.FirebaseAuth
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import com.dalvinor.nornevio.ui.start.verification.PhoneVerificationActivity
import com.dalvinor.nornevio.ui.start.verification.steps.CodeVerificationFragment

import app.util.ViewUtils

import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider

import java.util.concurrent.TimeUnit

import app.ui.clicks.ViewClickHandler

class ResourceObserver(
    private val activity: PhoneVerificationActivity,
    private val kind: Int
) : Observer<Resource<*>> {
    override fun onChanged(value: Resource<*>) {
        // Only 0 selects the registration branch; any other value, negatives included, runs the
        // phone-number branch.
        when (kind) {
            0 -> {
                val resource = value
                // Loading changes nothing here, so the code-entry fragment keeps its current
                // progress state.
                if (resource is Resource.Loading) return
                if (resource is Resource.Success) activity.handleRegisterSuccess()
                else if (resource is Resource.Error) {
                    val errorType = resource.errorType
                    // An error without a type shows no message, but progress is still hidden
                    // below.
                    if (errorType != null) ViewUtils.showMessage(activity, errorType.toMessage(activity))
                    val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
                    // Only a CodeVerificationFragment currently in fragmentContainer is touched;
                    // any other fragment stays as it is.
                    if (fragment is CodeVerificationFragment) fragment.hideProgress()
                }
            }

            else -> {
                val resource = value
                if (resource is Resource.Success) {
                    // Add timeout of 60 seconds. A null phone number becomes "", which the builder
                    // rejects with IllegalArgumentException.
                    val options = PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                        .setPhoneNumber(activity.viewModel.phoneNumber ?: "")
                        .setTimeout(60L, TimeUnit.SECONDS)
                        .setActivity(activity)
                        .setCallbacks(activity.callbacks)
                        .build()
                    // The outcome reaches activity.callbacks rather than this observer.
                    PhoneAuthProvider.verifyPhoneNumber(options)
                } else if (resource is Resource.Error) {
                    activity.phoneFragment.setLoading(false)
                    val title = activity.getString(R.string.app_name)
                    val message = activity.getString(R.string.phone_number_used)
                    val positive = activity.getString(R.string.ok_)
                    // Kind 4 handles the OK tap; the negative text and the negative listener are
                    // both null.
                    val listener1 = ViewClickHandler(activity, 4)
                    val listener2 = null
                    val fm = activity.supportFragmentManager
                    val bottomSheet = AppBottomSheetDialog()
                    bottomSheet.arguments = bundleOf(
                        "title" to title,
                        "message" to message,
                        "show_warning_image" to false,
                        "positive_text" to positive,
                        "negative_text" to null
                    )
                    bottomSheet.positiveListener = listener1
                    bottomSheet.negativeListener = listener2
                    bottomSheet.isCancelable = true
                    bottomSheet.show(fm, null)
                    // This reference replaces any sheet previously stored on the activity.
                    activity.bottomSheet = bottomSheet
                }
                else if (resource is Resource.Loading) {
                    activity.phoneFragment.setLoading(true)
                }
            }
        }
    }
}
