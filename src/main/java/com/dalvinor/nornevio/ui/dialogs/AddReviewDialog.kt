/*
 * Builds a review bottom sheet by looking up each required view by hand and packing the views into
 * a RecyclerScreenBinding. It then observes the activity-scoped view model's review state: every
 * emission updates the placeholder controller's loading flag, an error is shown through that
 * controller, and success shows a confirmation message and dismisses the sheet. Once the view
 * exists, onViewCreated decodes the event from its JSON argument and fills the header. It also
 * sets a ReviewAdapter for the two questions and gives the button a LikeClickListener holding the
 * lineup, both adapters and this dialog. submitReviews sends whatever has been assigned to counts
 * and artistReviews, together with the event id.
 */
package com.dalvinor.nornevio.ui.dialogs

import app.ui.adapters.FreesAdapter
import app.ui.adapters.LikeClickListener
import app.ui.adapters.ReviewAdapter
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bumptech.glide.f_2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.EventDetailEntity
import app.detail.EventDetailViewModel
import app.ui.sheets.AddReviewOnShowListener
import viewbinding.LoadingBinding
import viewbinding.PlaceholderBinding
import viewbinding.RecyclerScreenBinding
import app.ui.widgets.PlaceholderController

/**
 * Bottom sheet that collects answers to two event questions and, when the event has a lineup,
 * artist ratings, then submits them through the event detail's view model.
 */
class AddReviewDialog : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and read with !! afterwards, so onViewCreated and the review observer
     * depend on onCreateView having run first.
     */
    private var binding: RecyclerScreenBinding? = null
    /**
     * Assigned in onCreateView before the observer is registered, so every observer callback finds
     * it initialised.
     */
    private lateinit var reviewPresenter: PlaceholderController
    /**
     * Decoded in onViewCreated. Gson returns null for a null JSON string, so a missing argument
     * leaves this null, the header blank, and submitReviews throwing on its !!.
     */
    var eventDetail: EventDetailEntity? = null
    /**
     * Scoped to the activity that shows it (the event detail), so review state is shared with it.
     */
    private val viewModel: EventDetailViewModel by viewModels(ownerProducer = { requireActivity() })
    /**
     * submitReviews sends index 1 as the first count and index 0 as the second, using 0 for any
     * missing index. For example, [4, 5] is sent as 5 then 4, and the empty default sends 0 and 0.
     */
    var counts: IntArray = intArrayOf()
    /**
     * Passed unchanged to addReview and logged as "key: value" pairs joined by commas.
     */
    var artistReviews: Map<String, Int> = emptyMap()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the fragment adds the returned view to the dialog itself.
        val view = inflater.inflate(R.layout.dialog_add_review, container, false)
        // Each lookup throws through missingView when its id is absent, so a layout lacking any of
        // these views fails here and the message names the resource.
        val btnNext = ViewBindings.findChildViewById<Button>(view, R.id.btnNext)
            ?: throw missingView(view, R.id.btnNext)
        val containerReview = ViewBindings.findChildViewById<LinearLayout>(view, R.id.containerReview)
            ?: throw missingView(view, R.id.containerReview)
        val ivEvent = ViewBindings.findChildViewById<ImageView>(view, R.id.ivEvent)
            ?: throw missingView(view, R.id.ivEvent)
        val placeholderView = ViewBindings.findChildViewById<View>(view, R.id.partialPlaceholder)
            ?: throw missingView(view, R.id.partialPlaceholder)
        // The same placeholder view is wrapped twice: as a PlaceholderBinding for the controller
        // and as a LoadingBinding inside the screen binding.
        val partialPlaceholder = PlaceholderBinding.bind(placeholderView)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
            ?: throw missingView(view, R.id.recyclerView)
        val tvEventDescription = ViewBindings.findChildViewById<TextView>(view, R.id.tvEventDescription)
            ?: throw missingView(view, R.id.tvEventDescription)
        val tvEventSubtitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvEventSubtitle)
            ?: throw missingView(view, R.id.tvEventSubtitle)
        val tvEventTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvEventTitle)
            ?: throw missingView(view, R.id.tvEventTitle)
        val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
            ?: throw missingView(view, R.id.tvTitle)

        // The root must be a FrameLayout or the cast throws. Arguments follow the binding's
        // constructor order, and onViewCreated reads the views back through the binding's own
        // property names.
        binding = RecyclerScreenBinding(
            view as FrameLayout,
            btnNext,
            containerReview,
            ivEvent,
            LoadingBinding(placeholderView),
            recyclerView,
            tvEventDescription,
            tvEventSubtitle,
            tvEventTitle,
            tvTitle,
        )
        // The controller is given both the placeholder and the review container, so it can switch
        // between them as the state changes.
        reviewPresenter = PlaceholderController(partialPlaceholder, containerReview)

        viewModel.reviewState.observe(this) { resource ->
            val inProgress = resource is Resource.Loading
            // Set before the branch for every state, so an Error or Success also turns the loading
            // indicator off.
            reviewPresenter.setLoading(inProgress)

            when (resource) {
                is Resource.Error -> {
                    reviewPresenter.show(resource)
                }

                is Resource.Success -> {
                    // The message is shown before dismiss, while the fragment is still attached
                    // and getString can resolve the text.
                    reviewPresenter.showMessage(getString(R.string.message_review_added))
                    dismiss()
                }

                else -> Unit
            }
        }

        return binding!!.root as FrameLayout
    }

    /**
     * Logs both inputs, then reports them with the event id. eventDetail must already be decoded,
     * or the !! throws.
     */
    fun submitReviews() {
        Log.i("eventReviews", counts.contentToString())
        Log.i("artistReviews", artistReviews.entries.joinToString { it.key + ": " + it.value })
        viewModel.addReview(
            eventDetail!!.id,
            counts.getOrElse(1) { 0 },
            counts.getOrElse(0) { 0 },
            artistReviews,
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passes the fragment's own theme so the sheet is styled as configured for this fragment.
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The show listener receives both this fragment and the dialog it is attached to.
        dialog.setOnShowListener(AddReviewOnShowListener(this, dialog))
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val json = arguments?.getString(ARG_EVENT_DETAIL)
        eventDetail = Gson().fromJson(json, EventDetailEntity::class.java)

        val eventQuestions = listOf(
            getString(R.string.review_question_1),
            getString(R.string.review_question_2),
        )

        val reviewAdapter = ReviewAdapter(eventQuestions)
        // A null event, a null lineup and null entries all reduce to a list of non-null artists,
        // possibly empty.
        val freesList = eventDetail?.lineUp?.filterNotNull() ?: emptyList()
        val artistsAdapter = FreesAdapter(freesList, 0)

        with(binding!!) {
            f_2.F(ivLogo as ImageView, eventDetail?.promoImage, R.color.colorBackgroundPicture)
            messageView.text = eventDetail?.name
            subtitleView.text = eventDetail?.place?.name
            titleView.text = eventDetail?.place?.address

            recyclerView.adapter = reviewAdapter
            actionButton.setOnClickListener(
                LikeClickListener(
                    this,
                    freesList,
                    artistsAdapter,
                    this@AddReviewDialog,
                    reviewAdapter,
                    2,
                )
            )
            // With no artists the button reads send_review from the start; otherwise it keeps the
            // layout's text.
            if (freesList.isEmpty()) actionButton.setText(R.string.send_review)
        }
    }

    // Same failure a generated view binding reports for a missing required view
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

    companion object {
        private const val ARG_EVENT_DETAIL = "EVENT_DETAIL"
    }
}
