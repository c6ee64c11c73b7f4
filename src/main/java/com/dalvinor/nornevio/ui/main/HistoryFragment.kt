/*
 * Shows the user's checked-in event history in a vertical list with dividers, using the
 * activity-scoped CheckInViewModel. During view setup it observes eventsData through
 * ResourceObserver. Each onResume calls loadHistory, which posts Loading and launches
 * loadCheckedInEvents, so the history reloads whenever the screen comes back. onDone scrolls the
 * list to the top.
 */
package com.dalvinor.nornevio.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.checkin.CheckInViewModel
import app.checkin.ResourceObserver
import app.checkin.loadCheckedInEvents
import com.dalvinor.nornevio.data.Resource
import kotlinx.coroutines.launch
import app.nornevio.main.UnreadCallback
import viewbinding.PlaceholderRecyclerBinding
import app.ui.widgets.PlaceholderController

class HistoryFragment : Fragment(), UnreadCallback {
    /**
     * Set in onCreateView and nulled in onDestroy.
     */
    @JvmField var binding: PlaceholderRecyclerBinding? = null

    override fun onDone() {
        binding?.recycler?.smoothScrollToPosition(initialPosition)
    }

    private val viewModel: CheckInViewModel by activityViewModels()

    @JvmField var placeholderManager: PlaceholderController? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PlaceholderRecyclerBinding.inflate(inflater, container)
        placeholderManager =
            PlaceholderController(binding!!.content, binding!!.recycler)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
        placeholderManager = null
    }

    override fun onResume() {
        super.onResume()
        // onResume follows onViewCreated, so the eventsData observer exists before the first load
        // posts.
        loadHistory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!

        val layoutManager = LinearLayoutManager(context)
        // Draws a divider between rows of the vertical list.
        val cropSpacesDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        binding.recycler.apply {
            this.layoutManager = layoutManager
            addItemDecoration(cropSpacesDecoration)
        }

        with(viewModel) {
            // The placeholder and the history list follow eventsData.
            eventsData.observe(viewLifecycleOwner, ResourceObserver(this@HistoryFragment, 3))
        }
    }

    fun loadHistory() {
        with(viewModel) {
            // Loading is posted first so the placeholder shows before the result arrives.
            eventsData.postValue(Resource.Loading<Any?>())
            // loadCheckedInEvents is called with the view model as receiver, in a scope that is
            // not cancelled when the fragment pauses.
            viewModelScope.launch { loadCheckedInEvents() }
        }
    }

    companion object {
        const val initialPosition = 0
    }
}
