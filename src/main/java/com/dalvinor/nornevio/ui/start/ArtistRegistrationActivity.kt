/*
 * Collects a sign-up form that is prefilled from intent extras, together with a profile picture, a
 * banner and chosen labels. Most actions are handed on: RegistrationClickListener, picked by an
 * index, handles the buttons and sheet confirmations. The ProfileViewModel from
 * ArtistRegistrationFactory receives every permission and activity result, and two Glide targets
 * receive the cropped images. onActivityResult also reads the label list (request 9) and the UCrop
 * result itself. handleRegistration turns the registration states into the loading dialog, an
 * error sheet or the nickname screen, and finishAffinity is called once that screen returns.
 */
package com.dalvinor.nornevio.ui.start

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Gender
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.CountryEntity
import com.dalvinor.nornevio.data.entities.LabelEntity
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import com.dalvinor.nornevio.ui.start.nickname.NicknameActivity
import com.yalantis.ucrop.UCrop
import app.belnonia.holders.BaseBottomSheetActivity
import app.dordato.ArtistRegistrationFactory
import app.dordato.BannerTarget
import app.dordato.ProfileImageTarget
import app.dordato.ProfileViewModel
import app.dordato.RegistrationClickListener
import app.dordato.RegistrationResultCallback
import com.bumptech.glide.Glide
import app.ui.adapters.LabelReviewAdapter
import viewbinding.FormBinding
import java.lang.reflect.Type

open class ArtistRegistrationActivity : BaseBottomSheetActivity() {

    @JvmField var photoSelected = false
    /**
     * Set only when the intent carries ARG_PASSWORD; otherwise it stays null.
     */
    @JvmField var password: String? = null
    @JvmField var selectedCountry: CountryEntity? = null
    /**
     * Replaced by each label picker result; it is null when the "preselected" extra is missing,
     * because Gson returns null for null input.
     */
    @JvmField var preselectedItems: MutableList<LabelEntity>? = null

    @JvmField var originalBitmap: Bitmap? = null
    @JvmField var croppedBitmap: Bitmap? = null

    /**
     * Chooses the Glide target for a finished crop: true sends it to cropOptions
     * (ProfileImageTarget), false to galleryOptions (BannerTarget).
     */
    @JvmField var useCameraSource = false
    var photoUri: Uri? = null
    /**
     * Lazy, so each target is created once and then reused for every later crop.
     */
    val cropOptions =
        lazy {
            ProfileImageTarget(this@ArtistRegistrationActivity)
        }

    val galleryOptions =
        lazy {
            BannerTarget(this@ArtistRegistrationActivity)
        }

    /**
     * Every result of this launcher goes to RegistrationResultCallback with index 0.
     */
    @JvmField
    val galleryLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            RegistrationResultCallback(this, 0)
        )

    /**
     * Any result of the nickname screen, including a cancel, calls finishAffinity.
     */
    private val nicknameLauncher =
        registerForActivityResult(
            ActivityResultContracts
                .StartActivityForResult()
        ) { result ->
            finishAffinity()
        }

    /**
     * Created on first access; the factory's result is cast, so a different type throws
     * ClassCastException there.
     */
    val permissionHandlerLazy = lazy {
        ArtistRegistrationFactory(this, 3).invoke() as ProfileViewModel
    }
    val bindingLazy = lazy { ArtistRegistrationFactory(this, 0).invoke() as FormBinding }

    val binding get() = bindingLazy.value
    val permissionHandler get() = permissionHandlerLazy.value


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first read of binding creates it through the factory, so it must come before any
        // other use of binding.
        setContentView(
            binding.root
        )

        // Toolbar back
        binding.toolbar.setNavigationOnClickListener { finish() }

        // Get data from intent
        val name = intent?.getStringExtra(ARG_NAME) ?: ""
        // A missing extra becomes an empty string, so the field is set to empty text rather than
        // skipped.
        val lastName = intent?.getStringExtra(ARG_LAST_NAME) ?: ""
        val email = intent?.getStringExtra(ARG_EMAIL) ?: ""
        intent?.getStringExtra(ARG_PASSWORD)?.let { password = it }

        binding.run {
            inputLayout9.editText?.setText(name)//name
            inputLayout8.editText?.setText(lastName)//last name
            inputLayout6.editText?.setText(email)//email
            inputLayout5.visibility = View.GONE
            // The first button (btnAddLabel) opens the label picker; the sign-up button sends the form.
            primaryButton.setOnClickListener(RegistrationClickListener(this@ArtistRegistrationActivity, 1))
            secondaryButton.setOnClickListener { validate(email) }

            binding.shapeImageView.setOnClickListener {
                requestCameraPermission()
            }

            binding.imageView.setOnClickListener {
                requestGalleryPermission()
            }
        }

        // Gender spinner setup
        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            Gender.values()
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinner.adapter = adapter

        // When the extra is absent, 0 selects the first Gender value.
        val genderIndex = intent?.getIntExtra(ARG_GENDER, 0) ?: 0
        binding.spinner.setSelection(genderIndex)

        // The layout and its inner edit text get the same listener, so a tap on either one calls
        // getDate.
        binding.inputLayout4.setOnClickListener {
            getDate()
        }

        val dobInput = binding.inputLayout4
        dobInput.editText?.setOnClickListener { getDate() }
    }

    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The handler is called after super, for every request code.
        permissionHandler.handlePermissionsResult(this, requestCode, grantResults)

    }

    final override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result first goes to the permission handler, before the checks below.
        permissionHandler.handleActivityResult(requestCode, resultCode, data)

        if (requestCode == 9 && resultCode == RESULT_OK && data != null) {
            // The TypeToken keeps the element type, so Gson builds LabelEntity items instead of
            // maps.
            val labelListType: Type = object : TypeToken<MutableList<LabelEntity>?>() {}.type
            val raw = data.getStringExtra("preselected")
            preselectedItems = Gson().fromJson(raw, labelListType)

            // A new adapter replaces the old one on each result.
            binding.recyclerView.adapter = LabelReviewAdapter(preselectedItems, 1)
        }

        if (requestCode == UCrop.REQUEST_CROP) {
            when (resultCode) {
                RESULT_OK -> {
                    // The bitmap is read from photoUri, not from the result intent, so photoUri
                    // must already hold the image to show.
                    val uri = photoUri
                    val targetObj =
                        if (useCameraSource) cropOptions.value else galleryOptions.value
                    val request = Glide.with(
                        this@ArtistRegistrationActivity
                    )
                        .asBitmap()
                        .load(uri)
                    request.into(targetObj)
                }

                UCrop.RESULT_ERROR -> {
                    // A sheet is shown only when the result carries an exception; an error result
                    // without one does nothing.
                    val cropError = data?.getSerializableExtra(UCrop.EXTRA_ERROR) as Throwable?

                    cropError?.let {
                        it.printStackTrace()
                        val title = getString(R.string.error_default_message)
                        val positiveText = getString(R.string.confirm)
                        val dialog = AppBottomSheetDialog()
                        dialog.arguments = Bundle().apply {
                            putString("title", title)
                            putString("message", null)
                            putBoolean("show_warning_image", false)
                            putString("positive_text", positiveText)
                            putString("negative_text", null)
                        }
                        // Confirming is handled by listener index 7.
                        dialog.positiveListener = RegistrationClickListener(this, 7)
                        dialog.negativeListener = null
                        dialog.isCancelable = true
                        dialog.show(supportFragmentManager, null)
                        bottomSheet = dialog
                    }
                }
            }
        }
    }

    /**
     * Error assumes the resource carries an errorType; the !! throws if it is null.
     */
    open fun handleRegistration(resource: Resource<*>) {
        when (resource) {
            is Resource.Success -> {
                dismissLoadingDialog()
                val intent = Intent(
                    this, NicknameActivity::class.java
                )
                nicknameLauncher.launch(intent)
            }

            is Resource.Error -> {
                dismissLoadingDialog()
                val errorMessage = resource.errorType!!.toMessage(this)
                val positiveText = getString(R.string.confirm)
                val dialog = AppBottomSheetDialog()
                dialog.arguments = Bundle().apply {
                    putString("title", errorMessage)
                    putString("message", null)
                    putBoolean("show_warning_image", false)
                    putString("positive_text", positiveText)
                    putString("negative_text", null)
                }
                dialog.positiveListener = RegistrationClickListener(this, 8)
                dialog.negativeListener = null
                dialog.isCancelable = true
                dialog.show(supportFragmentManager, null)
                bottomSheet = dialog
            }

            is Resource.Loading -> {
                // Shows the loading dialog without a message.
                showLoading(null)
            }
        }
    }

    fun validateField(
        value: String?,
        validator: (String?) -> Boolean,
        errorMsg: Int
    ): Boolean {
        // Returns the validator's result; on failure a sheet titled with the errorMsg resource is
        // shown, and confirming it is handled by listener index 9.
        if (!validator(value)) {
            val title = getString(errorMsg)
            val positiveText = getString(R.string.confirm)
            val dialog = AppBottomSheetDialog()
            dialog.arguments = Bundle().apply {
                putString("title", title)
                putString("message", null)
                putBoolean("show_warning_image", false)
                putString("positive_text", positiveText)
                putString("negative_text", null)
            }
            dialog.positiveListener = RegistrationClickListener(this, 9)
            dialog.negativeListener = null
            dialog.isCancelable = true
            dialog.show(supportFragmentManager, null)
            bottomSheet = dialog
            return false
        }
        return true
    }


    /**
     * Submits the form (RegistrationClickListener 4): the fields are read from the form itself,
     * so the email typed there is the one sent.
     */
    fun validate(email: String) = RegistrationClickListener(this, 4).onClick(binding.primaryButton)

    /** Picks the profile picture (RegistrationClickListener 2). */
    fun requestCameraPermission() = RegistrationClickListener(this, 2).onClick(binding.shapeImageView)

    /** Picks the banner picture (RegistrationClickListener 3). */
    fun requestGalleryPermission() = RegistrationClickListener(this, 3).onClick(binding.imageView)

    /** Opens the country picker for inputLayout4, the country field (RegistrationClickListener 5). */
    fun getDate() = RegistrationClickListener(this, 5).onClick(binding.inputLayout4)

    companion object {
        // Intent keys
        const val ARG_NAME = "ARG_NAME"
        const val ARG_LAST_NAME = "ARG_LAST_NAME"
        const val ARG_EMAIL = "ARG_EMAIL"
        const val ARG_PASSWORD = "ARG_PASSWORD"
        const val ARG_GENDER = "ARG_GENDER"
        const val defaultIndex = 0

    }

}
