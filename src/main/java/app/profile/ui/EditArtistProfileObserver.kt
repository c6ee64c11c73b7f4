/*
 * Reacts to resource updates for the edit-artist-profile screen, with kind 0 handling the artist
 * record and any other kind handling the label list. For the artist, loading shows a loading
 * indicator. Success fills the banner, avatar and every form field from the entity, and an error
 * shows a bottom sheet that has to be confirmed. For labels, success stores the list on the
 * activity and attaches a new adapter, while an error shows a plain message. Equality and hashing
 * follow a function reference chosen by kind, so observers for the same activity and kind compare
 * equal.
 */
package app.profile.ui

import app.util.ViewUtils

import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import app.ui.adapters.LabelReviewAdapter as ListItemAdapter
import extensions.ImageLoading
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.ArtistEntity
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import com.dalvinor.nornevio.ui.profile.artistProfile.EditArtistProfileActivity
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

class EditArtistProfileObserver(private val activity: EditArtistProfileActivity, private val kind: Int) : Observer<Resource<*>?>, FunctionAdapter {

    private fun handleResource(resource: Resource<*>?) {
        when (kind) {
            0 -> {
                when (resource) {
                    is Resource.Loading -> {
                        activity.showLoading(null)
                    }
                    is Resource.Success -> {
                        // Both the success and error branches dismiss the loading dialog that the
                        // Loading branch showed before they touch the views.
                        activity.dismissLoadingDialog()
                        val artist = resource.data as ArtistEntity
                        val binding = activity.binding
                        val coverUrl = artist.coverPicture
                        val resolvedImageUrl = ViewUtils.resolveImageUrl(coverUrl)
                        // When the cover URL resolves to null, the banner falls back to the
                        // placeholder drawable, so the value is either the resolved image or a
                        // resource id.
                        val placeholderRes = if (resolvedImageUrl != null) resolvedImageUrl else R.drawable.bg_placeholder_banner
                        ImageLoading.loadWithBackground(binding.ivBanner, placeholderRes, R.color.colorBackgroundPicture)

                        val profileImageUrl = artist.profilePicture
                        ImageLoading.loadWithPlaceholder(binding.ivProfile, profileImageUrl, R.drawable.bg_placeholder_smile, false, 12)

                        binding.inputLayout9.editText?.setText(artist.firstName)
                        binding.inputLayout8.editText?.setText(artist.lastName)
                        binding.inputLayout10.editText?.setText(artist.nickname)
                        binding.inputLayout6.editText?.setText(artist.email)
                        binding.inputLayout5.editText?.setText(artist.dni)

                        val gender = artist.gender
                        // The spinner index follows the gender enum's declaration order, so the
                        // spinner entries must be in that same order; a missing gender selects
                        // index 0.
                        val genderIndex = gender?.ordinal ?: 0
                        binding.spinner.setSelection(genderIndex)

                        val professionalInfo = artist.professionalInfo
                        val soundCloudTrackLink = professionalInfo?.soundCloudTrackLink
                        // The track field prefers the SoundCloud track link and falls back to the
                        // song URL; if both are missing, the field is set to null.
                        val trackLink = if (soundCloudTrackLink != null) soundCloudTrackLink else artist.professionalInfo?.song?.url

                        binding.inputLayout11.editText?.setText(artist.professionalInfo?.soundCloudLink)
                        binding.inputLayout12.editText?.setText(trackLink)
                        binding.inputLayout13.editText?.setText(artist.professionalInfo?.spotifyLink)
                        binding.inputLayout7.editText?.setText(artist.professionalInfo?.instagramLink)
                        binding.inputLayout14.editText?.setText(artist.professionalInfo?.tiktokLink)
                        binding.inputLayout15.editText?.setText(artist.professionalInfo?.youtubeLink)
                        binding.inputLayout3.editText?.setText(artist.professionalInfo?.booking)
                        binding.inputLayout2.editText?.setText(artist.professionalInfo?.description)

                        val aboutDescription = artist.aboutDescription
                        // An about text that is null or empty is replaced by the biography
                        // description parsed as HTML, so "<b>Hi</b>" shows as a bold "Hi"; with no
                        // biography, the empty string yields empty text.
                        val textToShow: CharSequence? = if (aboutDescription == null || aboutDescription.isEmpty()) {
                            val biographyDescription = artist.biography?.description
                            val rawHtml = if (biographyDescription != null) biographyDescription else ""
                            HtmlCompat.fromHtml(rawHtml, 0)
                        } else {
                            artist.aboutDescription
                        }
                        binding.inputLayout1.editText?.setText(textToShow)

                        val countryName = artist.country
                        // A missing country sets the field to null text.
                        val countryLabel = countryName?.name
                        binding.inputLayout4.editText?.setText(countryLabel)
                        return
                    }
                    is Resource.Error -> {
                        activity.dismissLoadingDialog()

                        // The error type becomes display text, using the activity as context; it
                        // is used as the sheet title, and no body message is set.
                        val message = resource.errorType!!.toMessage(activity)

                        // The confirm button uses the activity's click listener in mode 2.
                        val listener = EditArtistProfileClickListener(activity, 2)
                        val sheet = AppBottomSheetDialog()
                        val confirmLabel = activity.getString(R.string.confirm)
                        val fm = activity.getSupportFragmentManager()
                        sheet.arguments = android.os.Bundle().apply {
                            putString("title", message)
                            putString("message", null)
                            putBoolean("show_warning_image", true)
                            putString("positive_text", confirmLabel)
                            putString("negative_text", null)
                        }
                        sheet.positiveListener = listener
                        sheet.negativeListener = null
                        // Not cancelable, so back presses and taps outside do not close it.
                        sheet.isCancelable = false
                        sheet.show(fm, null)
                        // Stored on the activity as the sheet now shown.
                        activity.bottomSheet = sheet
                        return
                    }
                    else -> return
                }
            }
            else -> {
                when (resource) {
                    is Resource.Loading -> return
                    is Resource.Success -> {
                        val labels = resource.data as List<*>
                        // The adapter is built from activity.labels after this assignment, so it
                        // shows the list just received.
                        activity.labels = labels
                        val adapter = ListItemAdapter(activity.labels, 1)
                        // Each successful load replaces any previous adapter with a new one.
                        activity.binding.recyclerView.setAdapter(adapter)
                        return
                    }
                    is Resource.Error -> {
                        val message = resource.errorType!!.toMessage(activity)
                        // Label errors show a simple message instead of a blocking sheet, and the
                        // loading dialog is left untouched.
                        ViewUtils.showMessage(activity, message)
                        return
                    }
                    else -> return
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Kind 0 maps to the activity's onObservedArtist and every other kind to onObservedLabels,
     * matching the branches in handleResource.
     */
    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> FunctionReferenceImpl(1, activity, EditArtistProfileActivity::class.java, "onObservedArtist", "onObservedArtist(Lcom/dalvinor/nornevio/data/Resource;)V", 0)
        else -> FunctionReferenceImpl(1, activity, EditArtistProfileActivity::class.java, "onObservedLabels", "onObservedLabels(Lcom/dalvinor/nornevio/data/Resource;)V", 0)
    }

    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun onChanged(value: Resource<*>?) {
        handleResource(value)
    }
}
