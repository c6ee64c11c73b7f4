/*
 * Builds one of two objects for the phone verification activity, chosen by kind: 0 inflates the
 * activity layout into a binding, and any other value returns the activity-scoped
 * VerificationViewModel from ViewModelProvider.
 */
package app.phoneverification

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings

import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.start.verification.PhoneVerificationActivity

import viewbinding.SimpleLayoutBinding

class VerificationInitializer(
    private val activity: PhoneVerificationActivity,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            val view: View = activity.layoutInflater.inflate(R.layout.activity_phone_verification, null, false)
            // Fails with the container's resource name when the layout lacks fragmentContainer;
            // the cast below also requires a LinearLayout root.
            if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.fragmentContainer) == null) {
                val resourceName = view.resources.getResourceName(R.id.fragmentContainer)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            SimpleLayoutBinding(view as LinearLayout)
        }
        else -> ViewModelProvider(activity)[VerificationViewModel::class.java]
    }
}
