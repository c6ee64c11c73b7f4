/*
 * Acts as the activity's observer for two streams, chosen by kind. Kind 0 hands each registration
 * Resource to the activity. Any other kind takes an image Uri, makes a new destination Uri and
 * starts a profile or banner crop, or shows an error sheet when no destination can be made.
 * Equality and hash code come from a function reference built per kind, so two instances for the
 * same activity and kind compare equal.
 */
package app.dordato

import android.net.Uri
import androidx.lifecycle.Observer
import app.util.BundleFactory
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import com.dalvinor.nornevio.ui.start.ArtistRegistrationActivity
import kotlin.jvm.internal.FunctionAdapter
import proto.RecyclerViewSetup
import app.util.ViewUtils

class ArtistRegistrationObserver(private val activity: ArtistRegistrationActivity, private val kind: Int) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // Equal only to another FunctionAdapter observer whose delegate matches, meaning one built
        // for the same activity and the same kind.
        return if (other is Observer<*> && other is FunctionAdapter)
            getFunctionDelegate() == other.getFunctionDelegate()
        else false
    }

    override fun getFunctionDelegate(): Function<*> {
        return when (this.kind) {
            0 -> kotlin.jvm.internal.FunctionReferenceImpl(
                1,
                this.activity,
                ArtistRegistrationActivity::class.java,
                "successRegistration",
                "successRegistration(Lcom/dalvinor/nornevio/data/Resource;)V",
                0
            )

            else -> kotlin.jvm.internal.FunctionReferenceImpl(
                1,
                this.activity,
                ArtistRegistrationActivity::class.java,
                "onObservedUri",
                "onObservedUri(Landroid/net/Uri;)V",
                0
            )
        }
    }

    /**
     * Uses the same delegate as equals, so equal observers always get equal hash codes.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        if (this.kind != 0) {
            val uri = value as Uri?
            if (uri == null) {
                return
            }
            val newPhotoName: String = this.activity.getString(R.string.app_name)
            val newPhotoUri: Uri? =
                RecyclerViewSetup.createImageUri(this.activity, newPhotoName)
            // Set before the null check, so a failed creation also clears any earlier photoUri.
            this.activity.photoUri = newPhotoUri
            if (newPhotoUri == null) {
                // No destination for the picked image could be created
                val message: String = this.activity.getString(R.string.error_default_message)
                val listener = RegistrationClickListener(this.activity, 10)
                val buttonText: String = this.activity.getString(R.string.confirm)
                val supportFragmentManager = this.activity.supportFragmentManager
                val bottomSheet = AppBottomSheetDialog()
                // The error text becomes the sheet title with no message body. The single confirm
                // button is wired to RegistrationClickListener kind 10.
                val bundle = BundleFactory.bundleOf("title", message, "message", null)
                bundle.putBoolean("show_warning_image", false)
                bundle.putString("positive_text", buttonText)
                bundle.putString("negative_text", null)
                bottomSheet.arguments = bundle
                bottomSheet.positiveListener = listener
                bottomSheet.negativeListener = null
                bottomSheet.isCancelable = true
                bottomSheet.show(supportFragmentManager, null)
                this.activity.bottomSheet = bottomSheet
                return
            }
            // photoSelected takes priority over useCameraSource. When neither is set no crop
            // starts, though photoUri has already been replaced.
            if (this.activity.photoSelected) {
                ViewUtils.startProfileCrop(this.activity, uri, newPhotoUri)
                return
            } else if (this.activity.useCameraSource) {
                ViewUtils.startBannerCrop(this.activity, uri, newPhotoUri)
                return
            } else {
                return
            }
        } else {
            // A null or non-Resource value fails this cast.
            val resource = value as Resource<*>
            this.activity.handleRegistration(resource)
            return
        }
    }
}
