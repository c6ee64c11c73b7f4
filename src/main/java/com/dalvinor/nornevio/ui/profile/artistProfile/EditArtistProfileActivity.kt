/*
 * Lets an artist edit an existing profile by reusing the artist registration screen and
 * relabelling its toolbar, texts and main button for editing. onCreate configures the form, starts
 * observing the view model's photo and message data, and then asks the view model to load labels.
 * The inherited registration flow reports progress through handleRegistration, which shows a
 * loading state, finishes with RESULT_OK on success, or shows an error sheet. The
 * "complete_gender" intent extra switches the screen into a mandatory completion mode.
 */
package com.dalvinor.nornevio.ui.profile.artistProfile

import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Gender
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import com.dalvinor.nornevio.ui.start.ArtistRegistrationActivity
import app.profile.ui.EditArtistProfileClickListener
import app.profile.ui.EditArtistProfileObserver
import extensions.inputNoEmoji
import app.dordato.ProfileViewModel
import app.util.showMessage

class EditArtistProfileActivity : ArtistRegistrationActivity() {

    /** The ProfileViewModel the registration screen created (ArtistRegistrationFactory kind 3). */
    fun getViewModel(): ProfileViewModel = permissionHandler

    /** The labels last loaded, shown in the recycler view. */
    var labels: List<*> = emptyList<Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = this.binding

        // The spinner lists every Gender value, in declaration order.
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, Gender.values())
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinner.adapter = adapter

        // A missing intent or a missing extra both count as false, so the normal edit mode is the
        // default.
        val isComplete = intent?.getBooleanExtra("complete_gender", false) == true

        // The gender spinner can only be changed in completion mode; in plain edit mode it shows
        // its value but is locked.
        binding.spinner.apply { if (isComplete) isEnabled = true else isEnabled = false }
        binding.toolbar.apply {
            if (isComplete) {
                setTitle(R.string.complete_profile)
                // Removing the navigation icon and its listener, together with the back callback
                // below, leaves saving as the only way off this screen.
                navigationIcon = null
                setNavigationOnClickListener(null)
                // Back presses are consumed while the profile has to be completed
                onBackPressedDispatcher.addCallback { }
            } else {
                setTitle(R.string.edit_artist)
            }
        }

        binding.titleText.setText(R.string.edit_artist_description)

        binding.secondaryButton.apply {
            setText(R.string.save)
            setOnClickListener(EditArtistProfileClickListener(this@EditArtistProfileActivity, 0))
        }

        binding.tilNickname.inputNoEmoji()
        binding.tilDni.inputNoEmoji()
        binding.inputLayout6.isEnabled = false

        // Both observers are bound to this activity's lifecycle, so LiveData stops delivering to
        // them once it is destroyed.
        getViewModel().photoLiveData.observe(
            this,
            EditArtistProfileObserver(this, 0)
        )
        getViewModel().messageLiveData.observe(
            this,
            EditArtistProfileObserver(this, 1)
        )

        // Called after the observers are attached so that the labels can fill the form fields.
        getViewModel().loadLabelsDordaTo()
    }

    /**
     * Each Resource state maps to one UI step: Loading shows the dialog, while Success and Error
     * both dismiss it first.
     */
    override fun handleRegistration(resource: Resource<*>) {
        when (resource) {
            is Resource.Loading -> {
                showLoading(null)
            }

            is Resource.Success -> {
                dismissLoadingDialog()
                showMessage(getString(R.string.edit_profile_success))
                // RESULT_OK tells the launching screen that the save succeeded before this screen
                // closes.
                setResult(RESULT_OK)
                finish()
            }

            is Resource.Error -> {
                dismissLoadingDialog()
                // An Error must carry an errorType; a null one throws here.
                val message = resource.errorType!!.toMessage(this)
                val dialog = AppBottomSheetDialog()
                // The error text becomes the sheet's title, with no message and no negative button
                // text.
                val args = bundleOf("title" to message, "message" to null)
                args.putBoolean("show_warning_image", false)
                args.putString("positive_text", getString(R.string.confirm))
                args.putString("negative_text", null)
                dialog.arguments = args
                dialog.positiveListener = EditArtistProfileClickListener(this, 1)
                dialog.negativeListener = null
                // Being cancelable lets the user dismiss the sheet with back or an outside tap
                // instead of confirming.
                dialog.isCancelable = true
                dialog.show(supportFragmentManager, null)
            }
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
