package app.phoneverification

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer

import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.auth.FirebaseAuth
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import com.dalvinor.nornevio.ui.start.verification.PhoneVerificationActivity
import com.dalvinor.nornevio.ui.start.verification.steps.CodeVerificationFragment

import util.ViewUtils

import j3.p_2
import j3.q_2

import java.util.concurrent.TimeUnit

import app.ui.clicks.ViewClickHandler

/**
 * Kind 0 handles the registration result. Any other kind handles the phone-number status and
 * starts verification.
 */
class ResourceObserver(
    private val activity: PhoneVerificationActivity,
    private val kind: Int
) : Observer<Resource> {
    override fun onChanged(value: Resource) {
        when (kind) {
            0 -> {
                val resource = value
                // In kind 0, Loading changes nothing.
                if (resource is Resource.Loading) return
                if (resource is Resource.Success) ViewUtils.handleRegisterSuccess(activity)
                else if (resource is Resource.Error) {
                    val errorType = resource.errorType
                    // A null errorType shows no message.
                    if (errorType != null) ViewUtils.showMessage(activity, errorType.toMessage(activity))
                    val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
                    // Acts only when the container currently holds a CodeVerificationFragment.
                    if (fragment is CodeVerificationFragment) fragment.showProgress()
                }
            }

            else -> {
                val resource = value
                if (resource is Resource.Success) {
                    // Add timeout of 60 seconds
                    if (activity.loader == null) {
                        val builder = p_2(FirebaseAuth.getInstance())
                        val timeout: Long = 60L
                        val unit = TimeUnit.SECONDS
                        // Converting seconds to seconds leaves 60.
                        builder.c = unit.convert(timeout, unit)
                        builder.f = activity
                        builder.d = activity.backCallback
                        activity.loader = builder
                    }
                    val loader = activity.loader!!
                    // A null phone number becomes "", which fails the non-empty check below with
                    // IllegalArgumentException.
                    loader.b = activity.viewModel.phoneNumber ?: ""
                    val auth = loader.a
                    Preconditions.checkNotNull(auth, "FirebaseAuth instance cannot be null")
                    Preconditions.checkNotNull(loader.c,
                        "You must specify an auto-retrieval timeout; please call #setTimeout()")
                    Preconditions.checkNotNull(loader.d,
                        "You must specify callbacks on your PhoneAuthOptions. Please call #setCallbacks()")
                    loader.e = auth.v
                    // The inclusive range is 0 to 120. A value of 60 passes.
                    if (loader.c!! < 0L || loader.c!! > 120L) {
                        throw IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout")
                    }
                    Preconditions.checkNotEmpty(loader.b,
                        "The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()")
                    Preconditions.checkArgument(true,
                        "You cannot require sms validation without setting a multi-factor session.")
                    Preconditions.checkArgument(true,
                        "A phoneMultiFactorInfo must be set for second factor sign-in.")
                    // Built only after every check above has passed.
                    val options = q_2(loader.a, loader.c, loader.d, loader.e, loader.b, loader.f)
                    Preconditions.checkNotNull(options)
                    FirebaseAuth.h(options)
                } else if (resource is Resource.Error) {
                    // Clears loading before the dialog shows the phone_number_used message.
                    activity.phoneFragment.setLoading(false)
                    val title = activity.getString(R.string.app_name)
                    val message = activity.getString(R.string.phone_number_used)
                    val positive = activity.getString(R.string.ok_)
                    val listener1 = ViewClickHandler(activity, 4)
                    val listener2 = null
                    val fm = activity.supportFragmentManager
                    val bottomSheet = AppBottomSheetDialog()
                    // The sheet has only an OK button: negative text and negative listener are
                    // both null.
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
                    // Kept on the activity so it can be reached later.
                    activity.bottomSheet = bottomSheet
                }
                else if (resource is Resource.Loading) {
                    activity.phoneFragment.setLoading(true)
                }
            }
        }
    }
}
