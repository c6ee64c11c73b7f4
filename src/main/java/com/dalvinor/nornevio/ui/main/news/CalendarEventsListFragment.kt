/*
 * Shows a paged, pull-to-refresh list driven by NewsViewModel, which is scoped to the activity and
 * so shared with other fragments of the same activity. onCreateView inflates the refresh screen
 * and creates a placeholder controller that starts out not loading. onViewCreated observes
 * resultLiveData, clears and reloads the list, and wires swipe refresh and pagination scrolling.
 * onResume logs a screen view on every resume.
 */
package com.dalvinor.nornevio.ui.main.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import analytics.AnalyticsHolder
import app.artistdetail.ResourceObserver
import app.nornevio.main.PaginationScrollListener
import news.NewsViewModel
import refresh.RefreshListener
import viewbinding.ScreenBinding
import app.ui.widgets.PlaceholderController

class CalendarEventsListFragment : Fragment() {

    companion object {
        const val ZERO = 0
    }

    val viewModel: NewsViewModel by activityViewModels()

    var binding: ScreenBinding? = null
    var loadingController: PlaceholderController? = null

    /**
     * Drops the adapter first, then clears the view model's data and requests fresh news. It
     * dereferences binding with !!, so it may only run between onCreateView and onDestroyView.
     */
    fun resetList() {
        binding!!.recyclerView.adapter = null
        viewModel.clean()
        viewModel.refreshNews()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ScreenBinding.inflateRefresh(inflater, container)
        loadingController = PlaceholderController(
            binding!!.partialPlaceholder,
            arrayOf<View>(binding!!.recyclerView),
        ).apply { setLoading(false) }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both references are dropped so the fragment holds no views after its view is destroyed.
        binding = null
        loadingController = null
    }

    override fun onResume() {
        super.onResume()
        AnalyticsHolder.analytics.logEvent(
            "screen_view",
            Bundle().apply { putString("screen_name", "app_screen_view_agenda") },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.resultLiveData.observe(viewLifecycleOwner, ResourceObserver(this, 17))

        // Runs after the observer is attached, so the refreshed results reach ResourceObserver.
        resetList()

        binding!!.swipeRefreshLayout.setOnRefreshListener(RefreshListener(this, 12))

        binding!!.recyclerView.addOnScrollListener(PaginationScrollListener(this, 1))
    }
}
