/*
 * Builds one of four objects for the registration activity, chosen by kind when the function is
 * invoked. Kind 0 inflates the registration layout and gathers its views into a FormBinding, and
 * kinds 1 and 2 create the banner and profile image targets. Any other kind fetches the
 * activity-scoped ProfileViewModel and subscribes the activity to its registration and upload
 * streams before returning it. The layout path reports the first missing view by name through a
 * thrown exception. Each call makes a new result, except the view model, which the activity's
 * store keeps.
 */
package app.dordato

import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputLayout
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.start.ArtistRegistrationActivity
import kotlin.jvm.internal.Lambda
import viewbinding.FormBinding

class ArtistRegistrationFactory(val activity: ArtistRegistrationActivity, val kind: Int) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return when (this.kind) {
            0 -> {
                // The layout is inflated with no parent and not attached, so the returned root
                // becomes the binding's root and the caller decides where it goes.
                val view = this.activity.getLayoutInflater().inflate(R.layout.activity_artist_registration, null, false)
                // Holds the id of the view being looked up, so a missing one can be reported
                var id = R.id.btnAddLabel
                // A lookup that finds nothing returns from this block only. That skips the binding
                // and falls through to the throw below, with id still naming the missing view.
                run {
                    val btnAddLabel = ViewBindings.findChildViewById<Button>(view, R.id.btnAddLabel) ?: return@run
                    id = R.id.btnSignUp
                    val btnSignUp = ViewBindings.findChildViewById<Button>(view, R.id.btnSignUp) ?: return@run
                    id = R.id.containerGender
                    // containerGender, containerProfileImage, ivAdd and ivAddBanner are checked
                    // but not kept. The layout must still contain them even though FormBinding
                    // never receives them.
                    ViewBindings.findChildViewById<FrameLayout>(view, R.id.containerGender) ?: return@run
                    id = R.id.containerProfileImage
                    ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.containerProfileImage) ?: return@run
                    id = R.id.ivAdd
                    ViewBindings.findChildViewById<ImageView>(view, R.id.ivAdd) ?: return@run
                    id = R.id.ivAddBanner
                    ViewBindings.findChildViewById<ImageView>(view, R.id.ivAddBanner) ?: return@run
                    id = R.id.ivBanner
                    val ivBanner = ViewBindings.findChildViewById<ImageView>(view, R.id.ivBanner) ?: return@run
                    id = R.id.ivProfile
                    val ivProfile = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.ivProfile) ?: return@run
                    id = R.id.mSpinnerGender
                    val spinnerGender = ViewBindings.findChildViewById<AppCompatSpinner>(view, R.id.mSpinnerGender) ?: return@run
                    id = R.id.rvSelectedLabels
                    val rvSelectedLabels = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvSelectedLabels) ?: return@run
                    id = R.id.tilAbout
                    val tilAbout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.tilAbout) ?: return@run
                    id = R.id.tilAboutProfession
                    val tilAboutProfession = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.tilAboutProfession) ?: return@run
                    id = R.id.tilBooking
                    val tilBooking = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.tilBooking) ?: return@run
                    id = R.id.tilCountry
                    val tilCountry = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.tilCountry) ?: return@run
                    id = R.id.tilDni
                    val tilDni = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.tilDni) ?: return@run
                    id = R.id.tilEmail
                    val tilEmail = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.tilEmail) ?: return@run
                    id = R.id.tilInstagramProfile
                    val tilInstagramProfile = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.tilInstagramProfile) ?: return@run
                    id = R.id.tilLastName
                    val tilLastName = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.tilLastName) ?: return@run
                    id = R.id.tilName
                    val tilName = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.tilName) ?: return@run
                    id = R.id.tilNickname
                    val tilNickname = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.tilNickname) ?: return@run
                    id = R.id.tilSoundCloudProfile
                    val tilSoundCloudProfile = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.tilSoundCloudProfile) ?: return@run
                    id = R.id.tilSoundCloudTackLink
                    val tilSoundCloudTackLink = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.tilSoundCloudTackLink) ?: return@run
                    id = R.id.tilSpotifyProfile
                    val tilSpotifyProfile = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.tilSpotifyProfile) ?: return@run
                    id = R.id.tilTikTokProfile
                    val tilTikTokProfile = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.tilTikTokProfile) ?: return@run
                    id = R.id.tilYoutubeProfile
                    val tilYoutubeProfile = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.tilYoutubeProfile) ?: return@run
                    id = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar) ?: return@run
                    id = R.id.tvDescription
                    val tvDescription = ViewBindings.findChildViewById<TextView>(view, R.id.tvDescription) ?: return@run
                    // This returns from invoke itself, not just the block. The root is cast to
                    // ConstraintLayout, so a layout with another root type fails here with a
                    // ClassCastException, and the argument order must match FormBinding's
                    // constructor.
                    return FormBinding(
                        view as ConstraintLayout,
                        btnAddLabel, btnSignUp, ivBanner, ivProfile, spinnerGender,
                        rvSelectedLabels, tilAbout, tilAboutProfession, tilBooking,
                        tilCountry, tilDni, tilEmail, tilInstagramProfile,
                        tilLastName, tilName, tilNickname, tilSoundCloudProfile,
                        tilSoundCloudTackLink, tilSpotifyProfile, tilTikTokProfile, tilYoutubeProfile,
                        toolbar, tvDescription
                    )
                }
                // Turns the id into its full resource name in Android's package:type/entry form,
                // so a missing tilDni gives a name ending in id/tilDni.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            // Both targets receive the activity itself, and each call builds a new one.
            1 -> BannerTarget(this.activity)
            2 -> ProfileImageTarget(this.activity)
            else -> {
                // The provider is keyed on the activity, so repeated calls get the same
                // ProfileViewModel for as long as the activity's ViewModel store lives.
                val viewModel = ViewModelProvider(this.activity).get(ProfileViewModel::class.java)
                // Registration results go to observer kind 0, which passes each Resource to the
                // activity's handleRegistration. The subscription ends with the activity's
                // lifecycle.
                viewModel.profileLiveData.observe(
                    this.activity,
                    ArtistRegistrationObserver(this.activity, 0)
                )
                // Upload results go to observer kind 1, which treats each value as a picked image
                // Uri and starts a crop.
                viewModel.uploadResult().observe(
                    this.activity,
                    ArtistRegistrationObserver(this.activity, 1)
                )
                // Both subscriptions exist before the view model is handed back.
                viewModel
            }
        }
    }

}
