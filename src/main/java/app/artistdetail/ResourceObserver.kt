package app.artistdetail

import android.app.Activity
import androidx.lifecycle.Observer
import app.belnonia.holders.BaseBottomSheetActivity
import app.ui.adapters.MixedItemAdapter
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.ArtistEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.ui.profile.ProfileActivity
import com.dalvinor.nornevio.ui.profile.myTop.MyTopArtistsFragment
import com.dalvinor.nornevio.ui.profile.reviews.ReviewsListFragment
import velviDor.CallbackAction

/**
 * Observes a resource for one of the profile screens; [kind] says which one [target] is:
 * 0 an artist screen (ArtistBaseActivity), 21 the own profile, 22 the top artists tab,
 * 23 the edit of a photo's description, 24 the upload of a new photo, 25 the reviews tab.
 */
class ResourceObserver(private val target: Any, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val resource = value as Resource<*>
        when (kind) {
            0 -> (target as ArtistBaseActivity).handleResource(resource)

            // The refresh has already stored the new profile; the screen shows the stored user.
            21 -> if (resource is Resource.Success) {
                val activity = target as ProfileActivity
                AppPreferences.getUser(activity)?.let { activity.bindProfile(it) }
            }

            22 -> showTopArtists(target as MyTopArtistsFragment, resource)

            // A photo's description saved, or a new photo uploaded: the screen closes on success.
            23, 24 -> {
                val activity = target as BaseBottomSheetActivity
                when (resource) {
                    is Resource.Loading -> activity.showLoading(null)
                    is Resource.Success -> {
                        activity.dismissLoadingDialog()
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                    is Resource.Error -> {
                        activity.dismissLoadingDialog()
                        activity.showWarningDialog(resource.errorType!!.toMessage(activity))
                    }
                }
            }

            25 -> (target as ReviewsListFragment).showReviews(resource)
        }
    }

    private fun showTopArtists(fragment: MyTopArtistsFragment, resource: Resource<*>) {
        val controller = fragment.placeholderController
        when (resource) {
            is Resource.Loading -> controller?.setLoading(true)
            is Resource.Success -> {
                controller?.setLoading(false)
                @Suppress("UNCHECKED_CAST")
                val artists = (resource.data as List<ArtistEntity>?).orEmpty()
                val ownList = fragment.viewModel.userId == fragment.viewModel.currentUser().id
                // Another user's empty list shows the empty message; the own list keeps its add entry.
                if (artists.isEmpty() && !ownList) {
                    controller?.showMessage(fragment.getString(R.string.no_results), null)
                } else {
                    // A tap on an artist asks to remove it, a tap on the add entry opens the choice.
                    fragment.binding?.recycler?.adapter =
                        MixedItemAdapter(ownList, artists, null, CallbackAction(fragment, artists, artists, 3))
                }
            }
            is Resource.Error -> controller?.showMessage(resource.errorType!!.toMessage(fragment.requireContext())) {
                fragment.loadTopArtists()
            }
        }
    }
}
