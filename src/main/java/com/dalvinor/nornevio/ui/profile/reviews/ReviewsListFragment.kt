/*
 * Lists the reviews of a user, taken from the user_id argument or else the signed-in account.
 * onCreateView builds the binding and a state controller over the placeholder and the recycler.
 * onViewCreated sets the view model's lastQuery, observes liveEvents and starts the first load.
 * loadReviews posts Loading and then the fetched result into liveEvents. showReviews maps a
 * Resource onto loading, empty, error or content, and both the empty and error states retry
 * through loadReviews.
 */
package com.dalvinor.nornevio.ui.profile.reviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import analytics.AnalyticsHolder
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import kotlinx.coroutines.launch
import app.ui.widgets.PlaceholderController as ReviewsStateController
import app.reviews.EventsViewModel
import app.reviews.ReviewsFetchCoroutine
import app.artistdetail.ResourceObserver
import viewbinding.MultiItemBinding
import viewbinding.PlaceholderBinding
import app.ui.adapters.ReviewAdapter2
import app.util.ViewUtils
import com.dalvinor.nornevio.data.entities.ShortUserEntity

class ReviewsListFragment : Fragment() {

    companion object {
        const val ZERO = 0

        /** A new instance for [userId]; null shows the signed-in user's own. */
        @JvmStatic
        fun newInstance(userId: String?): ReviewsListFragment = ReviewsListFragment().apply {
            // Stored under user_id; a null id leads onViewCreated to fall back to the signed-in
            // user's id.
            arguments = android.os.Bundle().apply { putString("user_id", userId) }
        }
    }

    /**
     * Both are created in onCreateView and nulled in onDestroyView; showReviews reaches them only
     * through safe calls, so a state handled without a view is skipped instead of failing.
     */
    var binding: MultiItemBinding? = null
    var stateController: ReviewsStateController? = null

    private val viewModel: EventsViewModel by viewModels()

    /**
     * Called when the view is created and from retry, not on resume; Loading is posted first so
     * the controller shows progress until the fetch in viewModelScope posts its result.
     */
    fun loadReviews() {
        with(viewModel) {
            liveEvents.postValue(Resource.Loading<Any>())

            viewModelScope.launch {
                liveEvents.postValue(ReviewsFetchCoroutine(this@with).fetch())
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_review_list, null, false)

        // Bind the views, failing with the id of the first one that is missing
        var missingId = R.id.btnAdd
        // Root-level ids go in missingId and placeholder children in placeholderMissingId, so each
        // throw names the first absent view, resolved through the view it was looked up in; a
        // missing pbLoading, for example, throws with R.id.pbLoading from the placeholder block.
        val btnAdd = ViewBindings.findChildViewById<ImageView>(view, R.id.btnAdd)
        if (btnAdd != null) {
            missingId = R.id.partialPlaceholder
            val placeholderView = ViewBindings.findChildViewById<View>(view, R.id.partialPlaceholder)
            if (placeholderView != null) {
                var placeholderMissingId = R.id.btnRetry
                val btnRetry = ViewBindings.findChildViewById<TextView>(placeholderView, R.id.btnRetry)
                if (btnRetry != null) {
                    placeholderMissingId = R.id.guideline
                    // The guideline only has to exist; it is not passed into the binding.
                    if (ViewBindings.findChildViewById<Guideline>(placeholderView, R.id.guideline) != null) {
                        placeholderMissingId = R.id.ivPlaceholder
                        val ivPlaceholder = ViewBindings.findChildViewById<ImageView>(placeholderView, R.id.ivPlaceholder)
                        if (ivPlaceholder != null) {
                            placeholderMissingId = R.id.pbLoading
                            val pbLoading = ViewBindings.findChildViewById<ProgressBar>(placeholderView, R.id.pbLoading)
                            if (pbLoading != null) {
                                placeholderMissingId = R.id.tvPlaceholderTitle
                                val tvTitle =
                                    ViewBindings.findChildViewById<TextView>(placeholderView, R.id.tvPlaceholderTitle)
                                if (tvTitle != null) {
                                    // The placeholder root must be a ScrollView for this cast;
                                    // another type throws ClassCastException rather than the
                                    // missing-view error.
                                    val secondView = PlaceholderBinding(
                                        placeholderView as ScrollView,
                                        btnRetry,
                                        ivPlaceholder,
                                        pbLoading,
                                        tvTitle,
                                        2,
                                    )
                                    val thirdView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                                    if (thirdView != null) {
                                        binding = MultiItemBinding(view as FrameLayout, btnAdd, secondView, thirdView, 5)

                                        // The controller receives the placeholder binding and the
                                        // recycler as its only content view; showReviews drives it
                                        // through setLoading, setError and setContent.
                                        stateController = ReviewsStateController(
                                            secondView,
                                            arrayOf<View>(thirdView),
                                            null,
                                        )

                                        return binding!!.root
                                    }
                                    // Set only here, just before throwing, because the recycler is
                                    // the last root-level lookup.
                                    missingId = R.id.recyclerView
                                    throw NullPointerException(
                                        "Missing required view with ID: " + view.resources.getResourceName(missingId)
                                    )
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + placeholderView.resources.getResourceName(placeholderMissingId)
                )
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
        // Cleared together with binding, since the controller holds the placeholder binding and
        // recycler of the destroyed view.
        stateController = null
    }

    override fun onResume() {
        super.onResume()

        // Only the analytics event is logged here; reviews are not fetched again on resume.
        AnalyticsHolder.analytics.logEvent("app_tapped_button_reviews", Bundle())
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)

        viewModel.apply {
            // lastQuery is set before loadReviews runs below; a missing or null argument selects
            // repository.value.id.
            lastQuery = (arguments?.getString("user_id") ?: repository.value.id)

            // Registered before loadReviews, so both the Loading post and the fetched result are
            // delivered while the view exists.
            liveEvents.observe(viewLifecycleOwner, ResourceObserver(this@ReviewsListFragment, 25))

            loadReviews()
        }
    }

    /** Shows the loaded reviews; a tap on a reviewer opens that user's profile. */
    fun showReviews(resource: Resource<*>) {
        val controller = stateController
        when (resource) {
            is Resource.Loading -> controller?.setLoading(true)
            is Resource.Success -> {
                // Null data is treated as an empty list, so both cases show the no_results message
                // with a retry.
                val reviews = (resource.data as List<*>?).orEmpty()
                if (reviews.isEmpty()) {
                    controller?.setError(getString(R.string.no_results)) { loadReviews() }
                } else {
                    // Each successful result builds a new adapter that replaces the one set
                    // before; a tap on a reviewer starts an activity only when
                    // ViewUtils.profileIntent returns an intent.
                    val adapter = ReviewAdapter2 { user ->
                        ViewUtils.profileIntent(requireContext(), user as ShortUserEntity)?.let { startActivity(it) }
                    }
                    adapter.reviews.addAll(reviews)
                    (binding?.thirdView as RecyclerView?)?.adapter = adapter
                    controller?.setContent()
                }
            }
            is Resource.Error -> controller?.setError(resource.errorType!!.toMessage(requireContext())) { loadReviews() }
        }
    }
}
