/*
 * Shows a form for editing the stored user's profile and saves it through ProfileViewModel. Fields
 * start from the user in AppPreferences. A picked image arrives from the view model's uploadResult
 * and goes to UCrop, which writes it to pendingImageUri. When the crop returns, Glide loads that
 * file into the profile or banner target, chosen by isPickingBanner. The target keeps the bitmap
 * for submitProfile and deletes the file, so pendingImageUri must still point at the same crop
 * when it loads. Saving validates the fields and calls updateProfile; userLiveData then closes the
 * screen on success or shows a warning on error.
 */
package com.dalvinor.nornevio.ui.profile

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.ArrayAdapter
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import app.belnonia.holders.BaseBottomSheetActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.f_2
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Gender
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.local.AppPreferences
import com.yalantis.ucrop.UCrop
import extensions.validDniOrNull
import kotlinx.coroutines.launch
import app.profile.ProfileViewModel
import app.profile.EditProfileClickListener
import proto.RecyclerViewSetup
import app.util.ViewUtils
import viewbinding.EditProfileBinding

class EditProfileActivity : BaseBottomSheetActivity() {

    val viewModel: ProfileViewModel by viewModels()
    /**
     * Inflated on first access; onCreate touches it before anything else so setContentView gets
     * the root.
     */
    val binding by lazy { EditProfileBinding.inflate(layoutInflater) }

    /**
     * Stay null unless a cropped image was loaded here; passed as they are to updateProfile.
     */
    @JvmField var profileBitmap: Bitmap? = null
    @JvmField var bannerBitmap: Bitmap? = null

    /**
     * Set true only by the profile target, never by the banner target; it is not read in this
     * class.
     */
    @JvmField
    var hasProfileImageChanged = false
    /**
     * Public and not written in this class; read in onActivityResult to decide which target gets
     * the next crop.
     */
    @JvmField
    var isPickingBanner = false
    /**
     * Destination of the current crop, replaced on each pick and read again when the crop result
     * comes back.
     */
    private var pendingImageUri: Uri? = null

    private val profileRequest by lazy {
        // Asks Glide for a 400x320 bitmap, shows it without the placeholder tint, keeps it for
        // submitProfile and deletes the cropped file, since the bitmap is now held in memory.
        object : CustomTarget<Bitmap>(400, 320) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                binding.ivProfile.setImageBitmap(resource)
                binding.ivProfile.colorFilter = null
                profileBitmap = resource
                hasProfileImageChanged = true
                getContentResolver().delete(pendingImageUri!!, null, null)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        }
    }
    private val bannerRequest by lazy {
        // Same flow as the profile target at 2000x300, but it leaves hasProfileImageChanged
        // untouched.
        object : CustomTarget<Bitmap>(2000, 300) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                binding.ivBanner.setImageBitmap(resource)
                binding.ivBanner.colorFilter = null
                bannerBitmap = resource
                getContentResolver().delete(pendingImageUri!!, null, null)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        }
    }

    /**
     * A picked picture is cropped into a new file; a null uri means the picker was dismissed, and
     * the pending state is left unchanged.
     */
    private fun cropPickedImage(uri: Uri?) {
        if (uri != null) {
            Log.d("PhotoPicker", "Selected URI: $uri")
            // createCropUri may give null, and then the return on the next line drops the crop
            // without starting UCrop.
            pendingImageUri = RecyclerViewSetup.createCropUri(this, getString(R.string.app_name))
            val options = UCrop.Options()
            // Sets the title of UCrop's toolbar through its option bundle.
            options.optionBundle.putString("com.yalantis.ucrop.UcropToolbarTitleText", getString(R.string.resize_picture_title))
            // Started with REQUEST_CROP, so the result arrives in onActivityResult under that
            // request code.
            UCrop.of(uri, pendingImageUri ?: return).withOptions(options).start(this, UCrop.REQUEST_CROP)
        } else {
            Log.d("PhotoPicker", "No media selected")
        }
    }

    companion object {
        const val defaultCode = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A stored user is required here; the non-null assertion throws if there is none.
        val user = AppPreferences.getUser(this)!!

        // True only when the extra is present and true; a missing intent or extra gives edit mode.
        val isFromSignup = intent?.getBooleanExtra("complete_gender", false) == true
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, Gender.values())
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerGender.adapter = adapter

        if (isFromSignup) {
            binding.toolbar.setTitle(R.string.complete_profile)
            binding.toolbar.navigationIcon = null
            binding.toolbar.setNavigationOnClickListener(null)

            // Consumes back presses with no action; with cancel hidden and navigation removed, the
            // screen only closes through a successful save.
            onBackPressedDispatcher.addCallback {
                // Do nothing to block back button
            }

            binding.btnCancel.isVisible = false
            // Gender is editable only in this mode; edit mode disables it below.
            binding.spinnerGender.isEnabled = true
            binding.btnSave.isEnabled = true
        } else {
            binding.toolbar.setTitle(R.string.edit_profile)
            binding.toolbar.setNavigationOnClickListener {
                onEditProfileCancel()
            }
            binding.btnCancel.setOnClickListener {
                onEditProfileCancel()
            }

            // A user with no gender shows position 0.
            binding.spinnerGender.setSelection(user.gender?.ordinal ?: 0)
            binding.spinnerGender.isEnabled = false
        }

        f_2.I(binding.ivProfile, user.profilePicture, R.drawable.bg_placeholder_smile, false, 12)

        f_2.I(binding.ivBanner, user.banner, R.drawable.bg_placeholder_banner, false, 12)

        binding.tilFirstName.editText?.setText(user.firstName)
        binding.tilLastName.editText?.setText(user.lastName)
        binding.tilEmail.editText?.setText(user.email)
        binding.tilDni.editText?.setText(user.dni)

        binding.btnSave.setOnClickListener {
            submitProfile()
        }

        binding.ivProfile.setOnClickListener(EditProfileClickListener(this, 4))
        binding.ivBanner.setOnClickListener(EditProfileClickListener(this, 3))
        // Each emission is a picked Uri or null, and both go to cropPickedImage.
        viewModel.uploadResult().observe(this) { cropPickedImage(it) }

        // Clears each field's error as soon as the user edits it again.
        binding.tilFirstName.editText?.doAfterTextChanged { binding.tilFirstName.error = null }
        binding.tilLastName.editText?.doAfterTextChanged { binding.tilLastName.error = null }
        binding.tilDni.editText?.doAfterTextChanged { binding.tilDni.error = null }

        // Success dismisses the base class's bottomSheet, shows a message and finishes; Error
        // needs a non-null errorType for its message; other states are ignored.
        viewModel.userLiveData.observe(this) {
            when (it) {
                is Resource.Success<*> -> {
                    bottomSheet?.dismiss()
                    ViewUtils.showMessage(this, getString(R.string.save_profile_succeed))
                    finish()
                }

                is Resource.Error<*> -> {
                    showWarningDialog(it.errorType!!.toMessage(this))
                }

                else -> {}
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The view model sees every result first; this activity then handles only crop results.
        viewModel.handleActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            UCrop.REQUEST_CROP -> when (resultCode) {
                RESULT_OK -> {
                    (if (isPickingBanner) bannerRequest else profileRequest).apply {
                        Glide
                            .with(this@EditProfileActivity)
                            .asBitmap()
                            .load(pendingImageUri)
                            .into(this)
                    }
                }

                UCrop.RESULT_ERROR -> {
                    // Null when the intent or the extra is missing, and then no dialog is shown;
                    // result codes other than these two are ignored.
                    val throwable = data?.getSerializableExtra(UCrop.EXTRA_ERROR) as Throwable?

                    if (throwable != null) {
                        throwable.printStackTrace()

                        showWarningDialog(getString(R.string.error_default_message))
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded so the view model can act on its own permission requests.
        viewModel.handlePermissionsResult(this, requestCode, grantResults)
    }

    fun submitProfile() {
        // Blank text becomes null for validation only: "  " sets the empty-field error, while
        // valid text is sent below as typed.
        val firstName = binding.tilFirstName.editText?.text?.toString()
            ?.takeIf { it.isNotBlank() }
        val lastName = binding.tilLastName.editText?.text?.toString()
            ?.takeIf { it.isNotBlank() }
        val dni = binding.tilDni.editText?.text?.toString()
            ?.takeIf { it.isNotBlank() }

        binding.tilFirstName.error =
            if (firstName == null) getString(R.string.error_empty_field) else null
        binding.tilLastName.error =
            if (lastName == null) getString(R.string.error_empty_field) else null

        // An empty DNI is only rejected when the stored user already has one
        val user = AppPreferences.getUser(this)
        // Example: a stored valid DNI and a cleared field give an error; with no valid stored DNI,
        // an empty field passes.
        val userDni = user?.dni?.validDniOrNull()

        binding.tilDni.error = if (dni == null && userDni != null) {
            getString(R.string.error_empty_field)
        } else {
            null
        }

        // Each error was just reassigned above, so this checks only the current input.
        if (binding.tilFirstName.error == null &&
            binding.tilLastName.error == null &&
            binding.tilDni.error == null
        ) {
            // The safe cast gives null when the spinner has no selected Gender.
            viewModel.updateProfile(
                binding.tilFirstName.editText?.text?.toString(),
                binding.tilLastName.editText?.text?.toString(),
                binding.tilDni.editText?.text?.toString(),
                binding.spinnerGender.selectedItem as? Gender,
                profileBitmap,
                bannerBitmap
            )
        }
    }

    /**
     * Closes without saving; loaded bitmaps are dropped with the activity.
     */
    private fun onEditProfileCancel() {
        finish()
    }

}
