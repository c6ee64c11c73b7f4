/*
 * Reacts to resource updates for the artist profile screen, with the kind set at construction
 * picking the behavior. Kind 0 hands every update to the activity's onObservedArtist. Kind 1
 * writes a formatted follower count from a successful profile, and any other kind shows an error
 * bottom sheet. Equality and hashing go through a function reference chosen by the same kind, so
 * two observers built for the same activity and kind compare equal.
 */
package app.profile.ui

import androidx.lifecycle.Observer
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.UserProfileEntity
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import com.dalvinor.nornevio.ui.profile.artistProfile.ArtistProfileActivity
import app.ui.userdetail.DateFormatter
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

class ArtistProfileObserver(private val activity: ArtistProfileActivity, private val kind: Int) : Observer<Resource<*>?>, FunctionAdapter {

    private fun handleResource(resource: Resource<*>?) {
        when (kind) {
            0 -> {
                activity.onObservedArtist(resource)
            }
            1 -> {
                when (resource) {
                    is Resource.Loading -> {
                    }
                    is Resource.Success -> {
                        val profile = resource.data as UserProfileEntity
                        // A profile with no follower count shows 0 instead of keeping the previous
                        // text.
                        val followers = profile.followersCount ?: 0L
                        val binding = activity.binding
                        val binder = binding.motionLayout
                        val tv = binder.tvFollowers
                        tv.setText(DateFormatter.formatCount(followers))
                    }
                    is Resource.Error -> {
                    }
                    null -> {
                    }
                }
            }
            else -> {
                // This branch ignores loading, success and null updates and acts only on errors.
                val errorResource = resource as? Resource.Error<*>
                errorResource ?: return
                val error = errorResource.errorType!!.toMessage(activity)
                // The confirm button gets the activity's click listener in mode 1.
                val listener = ArtistProfileClickListener(activity, 1)
                val sheet = AppBottomSheetDialog()
                val confirmLabel = activity.getString(R.string.confirm)
                val fm = activity.getSupportFragmentManager()
                sheet.arguments = android.os.Bundle().apply {
                    putString("title", error)
                    putString("message", null)
                    putBoolean("show_warning_image", true)
                    putString("positive_text", confirmLabel)
                    putString("negative_text", null)
                }
                sheet.positiveListener = listener
                sheet.negativeListener = null
                // This sheet can be dismissed without pressing confirm, unlike the edit screen's
                // error sheet.
                sheet.isCancelable = true
                sheet.show(fm, null)
                // Stored on the activity as its handle to the sheet now shown.
                activity.bottomSheet = sheet
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Each kind maps to a reference to a different activity method bound to this activity, and
     * equals and hashCode depend only on that reference.
     */
    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> FunctionReferenceImpl(1, activity, ArtistProfileActivity::class.java, "onObservedArtist", "onObservedArtist(Lcom/dalvinor/nornevio/data/Resource;)V", 0)
        1 -> FunctionReferenceImpl(1, activity, ArtistProfileActivity::class.java, "onObservedProfile", "onObservedProfile(Lcom/dalvinor/nornevio/data/Resource;)V", 0)
        else -> FunctionReferenceImpl(1, activity, ArtistProfileActivity::class.java, "onObservedAttendEvent", "onObservedAttendEvent(Lcom/dalvinor/nornevio/data/Resource;)V", 0)
    }

    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun onChanged(value: Resource<*>?) {
        handleResource(value)
    }
}
