/*
 * Shows a paged list of events with a search bar, pull-to-refresh and attend toggles, all backed
 * by the activity-scoped EventViewModel. reloadEvents(true) resets the model's paging state and
 * starts loadEvents. Reaching the bottom of the list calls reloadEvents(false) for the next page,
 * gated by the model's loading and initialized flags. Results come through loadingUser and are
 * submitted to EventListAdapter. Event detail opens through an activity-result launcher whose
 * result goes to EventsRefreshListener.
 */
package com.dalvinor.nornevio.ui.main

import app.ui.adapters.EventListAdapter
import analytics.AnalyticsHolder
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.EventEntity
import com.dalvinor.nornevio.ui.eventDetail.EventDetailActivity
import events.EventIntents
import kotlinx.coroutines.launch
import app.nornevio.main.EventClickHandler2
import app.nornevio.main.EventViewModel
import app.nornevio.main.EventsRefreshListener
import app.nornevio.main.UnreadCallback
import proto.RecyclerViewSetup
import viewbinding.FragmentListBinding
import app.ui.widgets.PlaceholderController

class EventsFragment : Fragment(), UnreadCallback {
    /**
     * Set in onCreateView and nulled in onDestroyView; the `!!` uses depend on that window.
     */
    private var binding: FragmentListBinding? = null

    override fun onDone() {
        binding?.recyclerView?.smoothScrollToPosition(initialPosition)
    }

    val viewModel: EventViewModel by activityViewModels()

    private var placeholderManager: PlaceholderController? = null
    private var eventsAdapter: EventListAdapter? = null

    /**
     * Assigned in onCreateView; calling openEventDetail before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var eventResultLauncher: ActivityResultLauncher<Intent>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentListBinding.inflate(inflater, container)
        placeholderManager = PlaceholderController(
            binding!!.placeholderBinding,
            binding!!.recyclerView, binding!!.appBar
        )
        // Starts with the placeholder out of the loading state until loadingUser reports one.
        placeholderManager?.setLoading(false)
        eventResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), EventsRefreshListener(this))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        placeholderManager = null
    }

    override fun onResume() {
        super.onResume()
        AnalyticsHolder.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, "app_screen_view_eventos")
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!

        binding.recyclerView.apply {
            RecyclerViewSetup.setup(this, R.dimen.size_medium_2, R.dimen.size_small_3)
        }

        with(binding.searchView) {
            // Only the bottom margin changes, to size_small_3; the other three margins are kept.
            val margin = this@EventsFragment.resources.getDimensionPixelSize(R.dimen.size_small_3)
            val params = layoutParams as? ViewGroup.MarginLayoutParams
            params?.setMargins(params.leftMargin, params.topMargin, params.rightMargin, margin)
            layoutParams = params

            // The search bar is shown and wired to openSearch only inside MainActivity; otherwise
            // its visibility is left unchanged.
            val root = activity as? MainActivity
            if (root != null) {
                val searchContainer = binding.searchBar
                // The search view stops taking taps, and the container's listener opens the
                // activity's search.
                isClickable = false
                searchContainer.visibility = View.VISIBLE
                searchContainer.setOnClickListener { root.openSearch() }
            }
        }

        // The same listener class also receives the detail activity's result.
        binding.refreshLayout.setOnRefreshListener(EventsRefreshListener(this))

        // Loads the next page once the list can no longer scroll down
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is also false when the list is too short to scroll. Every
                // scroll event at the bottom calls this, and only reloadEvents' loading and
                // initialized check drops the repeats.
                if (!recyclerView.canScrollVertically(1)) reloadEvents(false)
            }
        })

        // Event and buy taps open the event; the attend toggle attends or un-attends it.
        eventsAdapter = EventListAdapter(EventClickHandler2(this, 0), EventClickHandler2(this, 1),
            { event: EventEntity, attend: Boolean -> viewModel.attendEvent(event, attend) }, false)
        // Kept in a field so the loadingUser observer can submit pages to it.
        binding.recyclerView.adapter = eventsAdapter

        // Tied to viewLifecycleOwner, so no submits happen after the view is destroyed.
        viewModel.loadingUser.observe(viewLifecycleOwner) { resource ->
            placeholderManager?.setLoading(resource is Resource.Loading<*>)
            // Every page loaded so far, in order.
            if (resource is Resource.Success<*>) eventsAdapter?.submitList(resource.data as List<*>?)
        }

        // The first load starts from a reset, which also sets initialized so later page loads are
        // allowed.
        reloadEvents(true)
    }

    fun openEventDetail(event: EventEntity, isConfirmPay: Boolean) {
        val index = EventDetailActivity.DEFAULT_INDEX
        // The detail result returns to EventsRefreshListener through eventResultLauncher.
        val intent = EventIntents.eventDetailIntent(requireContext(), event, null, isConfirmPay)
        eventResultLauncher.launch(intent)
    }

    fun reloadEvents(reset: Boolean) {
        with(viewModel) {
            if (reset) {
                // Cancels any running load so it does not run alongside the new first-page load.
                refreshJob?.cancel()
                page = 0
                initialized = true
                // Clearing loading lets the guard below start the fresh load.
                loading = false
                conversations.clear()
            }

            // Example: a scroll while a page is loading has loading true, so nothing starts. A
            // call before any reset has initialized unset and is also skipped.
            if (!loading && initialized)
                // With no user or token, no load starts.
                getCurrentUser()?.accessToken?.let {
                    // The job is kept so the next reset can cancel it.
                    refreshJob = viewModelScope.launch { loadEvents(it) }
                }
        }
    }

    companion object {
        const val initialPosition = 0
    }
}
