/*
 * Shows an artist's events tab and lets the artist whose profile it is open a sheet to create or
 * link an event. It shares one ProfileViewModel with its activity and observes its sell, review
 * and collectable states. The binding and placeholder controller exist only from onCreateView to
 * onDestroyView, so code that touches them must run inside that window. onStart reloads reviews
 * each time, and openPicker opens an AppBottomSheetDialog whose negative button leads on to an
 * AppBottomInputSheetDialog.
 */
package com.dalvinor.nornevio.ui.artistDetail

import com.dalvinor.nornevio.data.Resource

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.artistdetail.ArtistEventsObserver
import app.artistdetail.ProfileViewModel
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.base.AppBottomInputSheetDialog
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import app.util.show
import app.ui.widgets.PlaceholderController
import viewbinding.PlaceholderRecyclerBinding

class ArtistEventsFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses below depend on that
     * window.
     */
    var binding : PlaceholderRecyclerBinding? = null
    /**
     * Wraps binding.content and is dropped with the binding, so it never outlives the view.
     */
    var placeholderController: PlaceholderController? = null
    @JvmField
    var bottomSheetDialog: AppBottomSheetDialog? = null

    /**
     * Scoped to the activity, so other fragments in the same activity read the same states from
     * one instance.
     */
    val viewModel: ProfileViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PlaceholderRecyclerBinding.inflate(layoutInflater)
        placeholderController = PlaceholderController(binding!!.content)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        placeholderController = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first, so coming back to the screen loads the reviews
        // again.
        viewModel.loadReviews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only errors act here, by showing a long toast; loading and success leave the screen
        // unchanged.
        viewModel.sellsState.observe(viewLifecycleOwner) {
            // Null emissions return early, so the when never sees null.
            it ?: return@observe
            when (it) {
                is Resource.Error<*> -> {
                    // An error without an errorType shows no toast.
                    it.errorType?.toMessage(requireContext())?.let { message ->
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                    }
                }
                is Resource.Loading<*> -> {
                }
                is Resource.Success<*> -> {
                }
            }
        }
        // Each state gets its own observer, built with this fragment and a number; what the number
        // selects is decided inside ArtistEventsObserver.
        viewModel.reviewsState.observe(viewLifecycleOwner, ArtistEventsObserver(this, 1))
        viewModel.collectablesState.observe(viewLifecycleOwner, ArtistEventsObserver(this, 2))


        // only the artist themselves may add events
        if (viewModel.currentUser.id == viewModel.artistId) {
            binding!!.image.show()
            binding!!.image.setOnClickListener {
                openPicker()
            }
        }


    }

    private fun openPicker() {
        // Dismisses a sheet that is still showing before the reference is replaced, so repeated
        // taps do not stack sheets.
        if (bottomSheetDialog != null && bottomSheetDialog!!.isVisible) {
            bottomSheetDialog!!.dismiss()
        }

        val normalText: CharSequence = getString(R.string.create_an_event)
        val boldText: CharSequence = getString(R.string.or_enter_event_url)
        val finalText: CharSequence = normalText.toString() + "\n" + SpannableString(boldText).apply {
            setSpan(StyleSpan(Typeface.BOLD),  /* start = */0,  /* end = */boldText.length,  /* flags = */Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The texts and listeners are set as fields, not arguments; AppBottomSheetDialog binds
        // them to its buttons in onViewCreated.
        bottomSheetDialog = AppBottomSheetDialog().apply {
            message = finalText.toString()


            positiveText = "Create an event"
            // Starts AddArtistEventActivity, then closes the sheet.
            positiveListener = View.OnClickListener {
                startActivity(android.content.Intent(requireContext(), com.dalvinor.nornevio.ui.profile.artistProfile.AddArtistEventActivity::class.java))
                bottomSheetDialog!!.dismiss()
            }

            negativeText = "Or enter link"
            // Closes this sheet and opens a text-input sheet titled from R.string.enter_url, with
            // Done and Cancel buttons.
            negativeListener = View.OnClickListener {
                bottomSheetDialog!!.dismiss()
                if (bottomSheetDialog != null && bottomSheetDialog!!.isVisible) {
                    bottomSheetDialog!!.dismiss()
                }
                // No arguments are set, so the input sheet keeps and shows these field values.
                val inputDialog = AppBottomInputSheetDialog().apply {
                    title = this@ArtistEventsFragment.getString(R.string.enter_url)
                    message = "s"
                    positiveText = "Done"
                    negativeText = "Cancel"
                }
                inputDialog.show(this@ArtistEventsFragment.childFragmentManager, "")
            }
        }
        // Shown on childFragmentManager, so the sheet belongs to this fragment's children.
        bottomSheetDialog!!.show(childFragmentManager, "")
    }

    companion object {
        /** The zero the event sheet's click router reads when it starts. */
        const val DEFAULT_VALUE = 0
    }
}
