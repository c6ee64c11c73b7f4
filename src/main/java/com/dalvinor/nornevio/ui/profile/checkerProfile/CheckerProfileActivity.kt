/*
 * Shows an edit form for the checker's profile, fills it from the user stored in AppPreferences,
 * and sends the edited texts together with an optional new picture to ProfileViewModel. The view
 * model and the view binding are created lazily and are reached through getViewModel and
 * getBinding. Permission and activity results are passed on to the view model. A successful UCrop
 * result loads the bitmap at imageUri into imageTarget. imageUri must be set before the crop
 * returns, and selectedBitmap is sent exactly as it stands when submitProfile runs, which is null
 * unless something has assigned it.
 */
package com.dalvinor.nornevio.ui.profile.checkerProfile

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelLazy
import app.belnonia.holders.BaseBottomSheetActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.f_2
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import com.yalantis.ucrop.UCrop
import app.profile.listeners.CheckerProfileLambda
import app.profile.listeners.ProfileActivityClickListener
import app.profile.listeners.ProfileActivityObserver
import app.profile.listeners.ProfileImageTarget
import app.profile.listeners.ViewModelFactoryLambda
import profile.ProfileViewModel
import viewbinding.TextFieldFormBinding
import watchers.FormTextWatcher

class CheckerProfileActivity : BaseBottomSheetActivity() {


    /**
     * The view model is scoped to this activity's viewModelStore, so it survives configuration
     * changes and is built on first access through the factory lambda.
     */
    private val viewModel = ViewModelLazy(
        ProfileViewModel::class, { viewModelStore }, ViewModelFactoryLambda(this),
        { defaultViewModelCreationExtras }
    )

    /**
     * Inflated on the first getBinding call, which is in onCreate before setContentView.
     */
    private val binding = lazy(CheckerProfileLambda(this, 0))
    @JvmField var imageUri: Uri? = null
    @JvmField var selectedBitmap: Bitmap? = null

    @JvmField val placeholderController = lazy(CheckerProfileLambda(this, 1))

    private val imageTarget = lazy(CheckerProfileLambda(this, 2))


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getBinding().root)

        // This requires a stored user; without one, onCreate throws.
        val userEntity = AppPreferences.getUser(this)!!

        val binding = getBinding()
        binding.toolbar.setNavigationOnClickListener(ProfileActivityClickListener(this, 0))
        f_2.I(binding.ivProfile, userEntity.profilePicture, R.drawable.bg_placeholder_smile, false, 12)
        binding.passwordLayout.editText?.setText(userEntity.firstName)
        binding.emailLayout.editText?.setText(userEntity.lastName)
        binding.nameLayout.editText?.setText(userEntity.email)

        binding.primaryButton.setOnClickListener(ProfileActivityClickListener(this, 1))

        binding.secondaryButton.setOnClickListener(ProfileActivityClickListener(this, 2))

        binding.ivProfile.setOnClickListener(ProfileActivityClickListener(this, 3))

        binding.passwordLayout.editText?.addTextChangedListener(FormTextWatcher(binding, 4))

        getViewModel().imageLiveData.observe(
            this,
            ProfileActivityObserver(this, 0)
        )
        getViewModel().userLiveData.observe(
            this,
            ProfileActivityObserver(this, 1)
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The activity itself is passed so the view model can act on the permission result.
        getViewModel().handlePermissionsResult(this, requestCode, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded to the view model first, including crop results, before the
        // crop-specific handling below.
        getViewModel().handleActivityResult(requestCode, resultCode, data)

        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == RESULT_OK) {
                // The lazy target is cast to ProfileImageTarget; any other type would throw
                // ClassCastException here.
                Glide.with(this).asBitmap().load(imageUri).into(imageTarget.value as ProfileImageTarget)
            } else if (resultCode == UCrop.RESULT_ERROR) {
                (data?.getSerializableExtra(UCrop.EXTRA_ERROR) as Throwable?)?.run {
                    printStackTrace()
                    val dialog = AppBottomSheetDialog()
                    // Inside run, `this` is the Throwable, so getString resolves to the activity,
                    // and the listener below needs an explicit this@CheckerProfileActivity.
                    val args = bundleOf("title" to getString(R.string.error_default_message), "message" to null)
                    args.putBoolean("show_warning_image", false)
                    args.putString("positive_text", getString(R.string.confirm))
                    args.putString("negative_text", null)
                    dialog.arguments = args
                    dialog.positiveListener = ProfileActivityClickListener(this@CheckerProfileActivity, 4)
                    dialog.negativeListener = null
                    dialog.isCancelable = true
                    dialog.show(supportFragmentManager, null)
                }
            }
        }
    }

    fun submitProfile() {
        // Both texts are null when their layout has no EditText.
        getViewModel().updateCheckerProfile(
            getBinding().passwordLayout.editText?.text?.toString(),
            getBinding().emailLayout.editText?.text?.toString(),
            selectedBitmap
        )
    }

    fun getViewModel() = viewModel.value
    fun getBinding() = binding.value as TextFieldFormBinding

    companion object {
        const val DEFAULT_CODE = 0
    }
}
