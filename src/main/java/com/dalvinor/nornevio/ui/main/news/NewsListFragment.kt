/*
 * Shows a pull-to-refresh list of news from the activity-scoped NewsViewModel. onCreateView
 * inflates the screen, creates a placeholder controller that starts out not loading, and registers
 * an activity-result launcher. onViewCreated observes newsLiveData and then requests news.
 * NewsListObserver is used twice: once as the activity-result callback and once as the
 * swipe-refresh listener, each time with a new instance.
 */
package com.dalvinor.nornevio.ui.main.news

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.artistdetail.ResourceObserver
import news.NewsListObserver
import news.NewsViewModel
import viewbinding.ScreenBinding
import app.ui.widgets.PlaceholderController

class NewsListFragment : Fragment() {

    companion object {
        const val ZERO = 0
    }

    val viewModel: NewsViewModel by activityViewModels()

    /**
     * lateinit, so launching it before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var refreshLauncher: ActivityResultLauncher<Intent>
    var binding: ScreenBinding? = null
    var loadingController: PlaceholderController? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Both the binding and the controller live only from here until onDestroyView nulls them.
        binding = ScreenBinding.inflateRefresh(inflater, container)
        loadingController = PlaceholderController(
            binding!!.partialPlaceholder,
            arrayOf<View>(binding!!.recyclerView),
        ).apply { setLoading(false) }

        // Registered with NewsListObserver, which handles the ActivityResult returned when a
        // launched activity finishes.
        refreshLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                NewsListObserver(this),
            )

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        loadingController = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.newsLiveData.observe(viewLifecycleOwner, ResourceObserver(this, 18))

        binding!!.swipeRefreshLayout.setOnRefreshListener(NewsListObserver(this))
        // Runs after the observer is attached, so the loaded news reaches ResourceObserver.
        refreshEvents()
    }

    /**
     * The expression body returns whatever loadNews returns.
     */
    fun refreshEvents() = viewModel.loadNews()
}
