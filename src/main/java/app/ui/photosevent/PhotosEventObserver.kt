/*
 * Reacts to two data streams of the photos fragment. A picked picture uri is sent to a square
 * UCrop session that writes to a newly created crop file. A pictures Resource is drawn into the
 * profile card's grid, progress bar and message text. If no crop file can be created, an error
 * bottom sheet is shown instead and kept in the fragment's shared activeDialog. The grid's adapter
 * is built on the first non-empty success and reused for every later update.
 */
package app.ui.photosevent

import adapters.PhotosAdapter
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.nornevio.callbacks.MultiActionCallback
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import com.dalvinor.nornevio.ui.profile.photosEvent.PhotosEventFragment
import com.yalantis.ucrop.UCrop
import viewbinding.ProfileCardBinding
import proto.RecyclerViewSetup

// commandId 0 observes the picked picture uri, any other value the pictures resource
class PhotosEventObserver(
    private val fragment: PhotosEventFragment,
    private val commandId: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (commandId) {
            0 -> {
                // A null uri, meaning nothing was picked, leaves everything untouched.
                val uri = value as Uri?
                if (uri != null) {
                    val outUri = RecyclerViewSetup.createCropUri(fragment.requireContext(), fragment.getString(R.string.app_name))
                    // The value is stored even when it is null, so a failed file creation replaces
                    // any earlier crop target.
                    fragment.pictureUri = outUri

                    if (outUri == null) {
                        val context = fragment.requireContext()
                        var messageContent = context.getString(R.string.error_default_message)
                        var updateAction: View.OnClickListener? = DismissClickListener(1)
                        var buttonLabel = context.getString(R.string.confirm)
                        val manager = fragment.childFragmentManager
                        val sheet = AppBottomSheetDialog()
                        val args = Bundle()
                        // The generic error text goes in as the sheet's title with no message
                        // body, and the sheet has only a positive button.
                        args.putString("title", messageContent)
                        args.putString("message", null)
                        args.putBoolean("show_warning_image", false)
                        args.putString("positive_text", buttonLabel)
                        args.putString("negative_text", null)
                        sheet.arguments = args
                        sheet.positiveListener = updateAction
                        sheet.negativeListener = null
                        sheet.isCancelable = true
                        sheet.show(manager, null)
                        // activeDialog is reached through the class, not the instance, so the
                        // sheet reference outlives this observer.
                        PhotosEventFragment.activeDialog = sheet
                    } else {
                        val crop = UCrop.of(uri, outUri)
                        // A 1:1 ratio forces a square crop.
                        crop.withAspectRatio(1.0f, 1.0f)
                        val opts = UCrop.Options()
                        opts.optionBundle.putString("com.yalantis.ucrop.UcropToolbarTitleText", fragment.getString(R.string.resize_picture_title))
                        crop.withOptions(opts)
                        // The crop result comes back to the fragment under request code 69.
                        crop.start(fragment.requireContext(), fragment, 69)
                    }
                }
            }
            else -> {
                val list = value as Resource<*>
                // Throws if the fragment's binding is already null, for example after its view is
                // destroyed.
                val profileCard = PhotosCard(fragment.binding!!.thirdView as ProfileCardBinding)
                when (list) {
                    is Resource.Loading -> {
                        profileCard.progressBar.visibility = View.VISIBLE
                        profileCard.titleView.visibility = View.GONE
                    }
                    is Resource.Success -> {
                        // The cast is unchecked, and a Success with null data throws here.
                        val pictures = list.data!! as List<Nothing>
                        if (pictures.isNotEmpty()) {
                            val recyclerView = profileCard.recyclerView
                            if (recyclerView.adapter == null) {
                                // Three columns, orientation 1 (vertical), not reversed.
                                val layoutManager = GridLayoutManager(recyclerView.context, 3, 1, false)
                                recyclerView.layoutManager = layoutManager
                                val adapter = PhotosAdapter(MultiActionCallback(22, fragment))
                                adapter.submitList(pictures)
                                recyclerView.adapter = adapter
                                profileCard.recyclerView.visibility = View.VISIBLE
                                profileCard.progressBar.visibility = View.GONE
                                // Only the first load hides imageView. Later updates leave it as
                                // it is.
                                profileCard.imageView.visibility = View.GONE
                                profileCard.titleView.visibility = View.GONE
                            } else {
                                val adapter = recyclerView.adapter as PhotosAdapter
                                // Submits a copy, so the adapter gets a new list object on every
                                // update even when the same list is posted again.
                                adapter.submitList(pictures.toList())
                                profileCard.recyclerView.visibility = View.VISIBLE
                                profileCard.titleView.visibility = View.GONE
                            }
                        } else {
                            (profileCard.recyclerView.adapter as PhotosAdapter?)?.submitList(pictures)
                            profileCard.recyclerView.visibility = View.GONE
                            profileCard.titleView.text = fragment.getString(R.string.empty_pictures)
                            profileCard.titleView.visibility = View.VISIBLE
                        }
                        // This runs after both branches, so after a first load the progress bar
                        // ends up INVISIBLE rather than the GONE set above.
                        profileCard.progressBar.visibility = View.INVISIBLE
                    }
                    is Resource.Error -> {
                        // The grid's visibility is not changed, so pictures from an earlier
                        // success stay visible under the error text.
                        profileCard.progressBar.visibility = View.INVISIBLE
                        val text = profileCard.titleView
                        val errorMessage = list.errorType!!
                        text.text = errorMessage.toMessage(fragment.requireContext())
                        text.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
