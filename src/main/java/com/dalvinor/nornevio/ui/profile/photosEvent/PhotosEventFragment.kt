/*
 * Shows a user's photos and, for the signed-in user's own profile, lets them add one through image
 * picking and cropping. onCreateView builds the binding and observes the view model's upload
 * result. onViewCreated then picks the user, routes the add click to the view model and observes
 * the photo list. Each resume and each successful crop calls loadPhotos, which posts a loading
 * state and then the fetched result into the view model's photos LiveData. Activity and permission
 * results go to the view model first; a crop error opens a bottom sheet, which is kept in the
 * companion's activeDialog until onDestroy releases it.
 */
package com.dalvinor.nornevio.ui.profile.photosEvent

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import analytics.AnalyticsHolder
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import com.dalvinor.nornevio.ui.profile.photoDetail.MyPhotoActivity
import com.yalantis.ucrop.UCrop
import kotlinx.coroutines.launch
import app.ui.photosevent.BannerTarget
import app.ui.photosevent.PhotosEventFactoryLambda
import app.ui.photosevent.UserPicturesFetcher
import app.ui.photosevent.PhotosEventObserver
import app.ui.photosevent.PhotosEventViewModel
import viewbinding.ProfileCardBinding
import viewbinding.ScreenBinding

class PhotosEventFragment : Fragment() {

    companion object {
        /**
         * Shared by every instance through the companion, so it holds the most recently shown
         * crop-error dialog of any of them; onDestroy clears it only when that dialog has no
         * parent fragment or belongs to the fragment being destroyed.
         */
        @JvmField
        var activeDialog: AppBottomSheetDialog? = null

        /** A new instance for [userId]; null shows the signed-in user's own. */
        @JvmStatic
        fun newInstance(userId: String?): PhotosEventFragment = PhotosEventFragment().apply {
            // The id is stored under user_id, which onViewCreated reads back; a null id stays null
            // there and makes that code fall back to the signed-in user.
            arguments = android.os.Bundle().apply { putString("user_id", userId) }
        }
    }

    /**
     * Assigned only in onCreateView and cleared in onDestroyView, so the binding!! calls in
     * onViewCreated depend on running between those two.
     */
    @JvmField var binding: ScreenBinding? = null
    /**
     * Used when a crop succeeds, both as the Glide source and as the userPicture extra; it is not
     * assigned within this class, so code outside it must set it before the crop result arrives.
     */
    var pictureUri: Uri? = null

    val viewModel: PhotosEventViewModel by viewModels()

    init {
        // Lazy value that is created but never read
        lazy(PhotosEventFactoryLambda(this, 1))
    }

    /**
     * Built on first use, which is the first successful crop, by invoking
     * PhotosEventFactoryLambda(this, 0) and casting the result; a result of any other type fails
     * there with a ClassCastException.
     */
    private val bannerTarget by lazy { PhotosEventFactoryLambda(this, 0)() as BannerTarget }

    /**
     * Posting Loading first lets the photos observer show progress while the fetch runs. The fetch
     * runs in viewModelScope, so it outlives the fragment's view and its result still lands in
     * photos. Both values go through postValue, so they reach observers on the main thread, and
     * two quick posts can let the later one replace the earlier before observers see it.
     */
    fun loadPhotos() {
        with(viewModel) {
            photos.postValue(Resource.Loading<Any>())

            viewModelScope.launch {
                photos.postValue(UserPicturesFetcher(this@with).fetch())
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The view model sees every result first, crop results included, before the crop branch
        // below reacts to them.
        viewModel.handleActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Requests other than a UCrop crop, and crop results that are neither OK nor
            // RESULT_ERROR (a cancel, for example), get no handling here beyond the view model
            // call.
            UCrop.REQUEST_CROP -> when (resultCode) {
                Activity.RESULT_OK -> {
                    // In order: the cropped picture is loaded as a bitmap into bannerTarget,
                    // MyPhotoActivity is opened for it, and the list is fetched again.
                    Glide.with(requireContext())
                        .asBitmap()
                        .load(pictureUri)
                        .into(bannerTarget)

                    val intent = Intent(activity, MyPhotoActivity::class.java).apply {
                        val userId = viewModel.userId

                        putExtra("userId", userId)
                        // The Uri travels as its string form, so the receiving activity has to
                        // parse it back.
                        putExtra("userPicture", pictureUri.toString())
                    }

                    startActivity(intent)

                    loadPhotos()
                }
                UCrop.RESULT_ERROR -> {
                    // Null data or a missing extra yields null and no dialog is shown; the sheet
                    // appears only when UCrop supplied a Throwable.
                    val cropError = data?.getSerializableExtra(UCrop.EXTRA_ERROR) as Throwable?
                    if (cropError != null) {
                        cropError.printStackTrace()

                        val context = requireContext()
                        val title = context.getString(R.string.error_default_message)
                        val positiveText = context.getString(R.string.confirm)
                        val fragmentManager = childFragmentManager
                        val dialog = AppBottomSheetDialog()
                        // The dialog reads its content from these arguments: a default error
                        // title, no message, no warning image, a confirm button with an empty
                        // listener and no negative text.
                        val bundle = bundleOf("title" to title, "message" to null)
                        bundle.putBoolean("show_warning_image", false)
                        bundle.putString("positive_text", positiveText)
                        bundle.putString("negative_text", null)
                        dialog.arguments = bundle
                        dialog.positiveListener = View.OnClickListener {}
                        dialog.negativeListener = null
                        dialog.isCancelable = true
                        // Shown through childFragmentManager, so this fragment becomes the
                        // dialog's parent fragment, which is what the identity check in onDestroy
                        // compares against.
                        dialog.show(fragmentManager, null)
                        activeDialog = dialog
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_rv_photo, null, false)

        // Bind the views, failing with the id of the first one that is missing
        var missingId = R.id.addPictureContainer
        // missingId is advanced just before each lookup, so a null result leaves it naming that
        // view for the final throw; if btnAdd is absent, for example, missingId already holds
        // R.id.btnAdd.
        val addPictureContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.addPictureContainer)
        if (addPictureContainer != null) {
            missingId = R.id.btnAdd
            val btnAdd = ViewBindings.findChildViewById<Button>(view, R.id.btnAdd)
            if (btnAdd != null) {
                missingId = R.id.partialPlaceholderPhotos
                val placeholderView = ViewBindings.findChildViewById<View>(view, R.id.partialPlaceholderPhotos)
                if (placeholderView != null) {
                    missingId = R.id.guideline
                    // The card's children, from guideline through tvPlaceholderTitle, are looked
                    // up inside the placeholder view rather than the root, and a missing one is
                    // reported by the throw that follows the placeholder block.
                    val guideline = ViewBindings.findChildViewById<Guideline>(placeholderView, R.id.guideline)
                    if (guideline != null) {
                        missingId = R.id.ivPlaceholder
                        val ivPlaceholder = ViewBindings.findChildViewById<ImageView>(placeholderView, R.id.ivPlaceholder)
                        if (ivPlaceholder != null) {
                            missingId = R.id.ivProfile
                            val ivProfile =
                                ViewBindings.findChildViewById<ShapeableImageView>(placeholderView, R.id.ivProfile)
                            if (ivProfile != null) {
                                missingId = R.id.pbLoading
                                val pbLoading = ViewBindings.findChildViewById<ProgressBar>(placeholderView, R.id.pbLoading)
                                if (pbLoading != null) {
                                    missingId = R.id.picturesScrollView
                                    val scrollView =
                                        ViewBindings.findChildViewById<ScrollView>(placeholderView, R.id.picturesScrollView)
                                    if (scrollView != null) {
                                        missingId = R.id.recyclerView
                                        val placeholderRecyclerView =
                                            ViewBindings.findChildViewById<RecyclerView>(placeholderView, R.id.recyclerView)
                                        if (placeholderRecyclerView != null) {
                                            missingId = R.id.tvPlaceholderTitle
                                            val tvTitle =
                                                ViewBindings.findChildViewById<TextView>(placeholderView, R.id.tvPlaceholderTitle)
                                            if (tvTitle != null) {
                                                // The placeholder must be a ConstraintLayout for
                                                // this cast; a view of another type throws
                                                // ClassCastException here instead of the
                                                // missing-view error.
                                                val thirdView = ProfileCardBinding(
                                                    placeholderView as ConstraintLayout,
                                                    guideline,
                                                    ivPlaceholder,
                                                    ivProfile,
                                                    pbLoading,
                                                    scrollView,
                                                    placeholderRecyclerView,
                                                    tvTitle,
                                                )
                                                // This lookup starts from the fragment root, apart
                                                // from the one inside the card, and has its own
                                                // throw naming R.id.recyclerView because missingId
                                                // is not advanced for it.
                                                val recyclerView =
                                                    ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                                                if (recyclerView != null) {
                                                    binding = ScreenBinding(
                                                        view as ConstraintLayout,
                                                        addPictureContainer,
                                                        btnAdd,
                                                        thirdView,
                                                        recyclerView,
                                                        14,
                                                    )

                                                    // Observing with viewLifecycleOwner ties this
                                                    // observer to the current view, so it stops after
                                                    // onDestroyView and a fresh one is added when the
                                                    // view is recreated.
                                                    viewModel.uploadResult().observe(viewLifecycleOwner, PhotosEventObserver(this, 0))

                                                    return binding!!.root
                                                }
                                                throw NullPointerException(
                                                    "Missing required view with ID: " +
                                                        view.resources.getResourceName(R.id.recyclerView)
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    throw NullPointerException(
                        "Missing required view with ID: " + placeholderView.resources.getResourceName(missingId)
                    )
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding releases the destroyed views; any code that reads binding must run
        // while a view exists.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops the shared crop-error dialog once it no longer belongs to a live fragment.
        val dialog = activeDialog
        // The identity check leaves alone a dialog owned by another instance, so destroying one
        // fragment does not clear a dialog shown by a different one.
        if (dialog != null && (dialog.parentFragment == null || dialog.parentFragment === this)) {
            activeDialog = null
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Permission results reaching this fragment go to the view model, which received the same
        // fragment when pickImage was called.
        viewModel.handlePermissionsResult(this, requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()

        // Fetching on every resume refreshes the list after returning from MyPhotoActivity or any
        // other screen; the analytics event is likewise logged on each resume.
        loadPhotos()

        AnalyticsHolder.analytics.logEvent("app_tapped_button_mis_fotos", Bundle())
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)

        with(viewModel) {
            // A missing user_id argument, or a null one stored by newInstance, falls back to the
            // signed-in user's id, which then always passes the check below.
            userId = arguments?.getString("user_id") ?: user.value.id
            // For another user, secondView is hidden and pushed back with a negative translationZ.
            // The card's scroll view then gets fresh MATCH_PARENT params (-1, -1) with zero
            // margins, which carry none of the constraints from the layout file.
            if (user.value.id == userId) {
                (binding!!.secondView as View).visibility = View.VISIBLE
            } else {
                (binding!!.secondView as View).visibility = View.GONE
                (binding!!.secondView as View).translationZ = -1f
                val params = ConstraintLayout.LayoutParams(-1, -1)
                params.setMargins(0, 0, 0, 0)
                (binding!!.thirdView as ProfileCardBinding).scrollView.layoutParams = params
            }
        }

        (binding!!.firstView as View).setOnClickListener {
            // The fragment is handed to pickImage, and results arriving at this fragment's
            // onActivityResult and onRequestPermissionsResult are passed back to the same view
            // model.
            viewModel.pickImage(this)
        }

        // Registered in onViewCreated, which precedes onResume, so the observer already exists
        // when onResume's first Loading and result posts arrive.
        viewModel.photos.observe(viewLifecycleOwner, PhotosEventObserver(this, 1))
    }
}
