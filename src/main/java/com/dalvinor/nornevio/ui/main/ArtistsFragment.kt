/*
 * Shows artists in a three-column grid, grouped under letter headers, and filters them as the user
 * types. Typed text goes to search on the activity-scoped EventViewModel, and the fragment
 * observes its searchResult. Each successful result rebuilds the flat item list, the span lookup
 * and the adapter. The binding lives from onCreateView to onDestroyView, and onDone scrolls the
 * grid back to the top.
 */
package com.dalvinor.nornevio.ui.main

import analytics.AnalyticsHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import app.nornevio.main.EventViewModel
import app.nornevio.main.UnreadCallback
import app.nornevio.main.ItemSpanSizeLookup
import app.nornevio.callbacks.MultiActionCallback
import app.ui.adapters.CheckinHistoryAdapter
import app.ui.callbacks.ActivityResultDispatcher
import viewbinding.FragmentListBinding
import app.ui.widgets.PlaceholderController
import app.ui.widgets.SpacingItemDecoration

class ArtistsFragment : Fragment(), UnreadCallback {
    /**
     * Set in onCreateView and nulled in onDestroyView; the `!!` uses rely on being called between
     * the two.
     */
    @JvmField var binding: FragmentListBinding? = null

    override fun onDone() {
        // The safe calls make this do nothing once the view is gone.
        binding?.recyclerView?.smoothScrollToPosition(initialPosition)
    }

    /**
     * activityViewModels gives every fragment of the same activity one shared instance.
     */
    val viewModel: EventViewModel by activityViewModels()

    private var placeholderManager: PlaceholderController? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentListBinding.inflate(inflater, container)
        placeholderManager = PlaceholderController(
            binding!!.placeholderBinding,
            binding!!.recyclerView
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs another view.
        AnalyticsHolder.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, "app_screen_view_artistas")
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to SearchView's default handling, since each change
            // already searches.
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                // Runs on every keystroke, and also when the text is cleared.
                viewModel.search(newText)
                return true
            }
        })

        val layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            addItemDecoration(SpacingItemDecoration(this, R.dimen.margin_app_small,
                R.dimen.size_medium_0, 1))
        }

        // Pull-to-refresh drops the artists kept and searches the typed text again.
        binding.refreshLayout.setOnRefreshListener(ActivityResultDispatcher(this, 9))

        // Tied to viewLifecycleOwner, so updates stop at onDestroyView and the captured local
        // binding stays valid.
        viewModel.searchResult.observe(viewLifecycleOwner) { resource ->
            placeholderManager?.setLoading(resource is Resource.Loading<*>)
            // Each letter is followed by its artists; a letter spans the whole row.
            val groups = (resource as? Resource.Success<*>)?.data as? Map<*, *> ?: return@observe
            // The flattened list feeds both the span lookup and the adapter, so they index the
            // same items.
            val items = ArrayList<Any?>()
            // Example: {A=[a1,a2], B=[b1]} becomes [A, a1, a2, B, b1], letters in map order. Any
            // value that is not a List throws here.
            groups.forEach { (letter, artists) -> items.add(letter); items.addAll(artists as List<*>) }
            // A new lookup is set for each result because it is built on this result's list.
            layoutManager.spanSizeLookup = ItemSpanSizeLookup(items, 0)
            binding.recyclerView.adapter = CheckinHistoryAdapter(items) { MultiActionCallback(this, 14)(it) }
        }
        // Called after the observer is attached, so the first unfiltered result reaches it.
        viewModel.search(null)
    }

    companion object {
        /**
         * Scroll target used by onDone.
         */
        const val initialPosition = 0
    }
}
