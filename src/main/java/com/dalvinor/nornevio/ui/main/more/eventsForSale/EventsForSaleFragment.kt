/*
 * Shows a list of events in a recycler that shares a placeholder for the loading, empty and error
 * states. onCreateView builds the binding and a PlaceholderController over the placeholder and the
 * recycler. onViewCreated sets up the list, observes the view model's state and starts a fetch.
 * Every state update then goes through handle, which either shows a message with a retry or
 * installs the adapter. The binding and controller exist only between onCreateView and
 * onDestroyView.
 */
package com.dalvinor.nornevio.ui.main.more.eventsForSale

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import app.ui.eventsforsale.NornevioViewModel as EventsForSaleViewModel
import app.ui.eventsforsale.fetchEvents
import app.ui.eventsforsale.FragmentViewModelFactoryProvider
import kotlinx.coroutines.launch
import recycler.setup
import viewbinding.PlaceholderRecyclerBinding
import app.ui.widgets.PlaceholderController
import app.ui.adapters.MixedItemAdapter
import app.ui.eventsforsale.EventsForSaleCallback
import app.ui.eventsforsale.LoadEventsReference

class EventsForSaleFragment : Fragment() {

    companion object {
        const val defaultValue = 0
    }

    var binding: PlaceholderRecyclerBinding? = null

    var placeholderController: PlaceholderController? = null

    /**
     * activityViewModels scopes the view model to the host activity, so its state and any list
     * already fetched outlive this fragment's view.
     */
    val viewModel by activityViewModels<EventsForSaleViewModel>(
        factoryProducer = FragmentViewModelFactoryProvider(this)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PlaceholderRecyclerBinding.inflate(inflater, container)
        placeholderController =
            PlaceholderController(binding!!.partialPlaceholder, binding!!.recyclerView)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulled here so no destroyed views are held; code that runs between onCreateView and
        // onDestroyView relies on them through !!.
        binding = null
        placeholderController = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            recyclerView.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
            recyclerView.setup(R.dimen.margin_app_small, R.dimen.size_small_0)
        }
        // Tying the observer to viewLifecycleOwner removes it with the view, so a recreated view
        // gets one fresh observer instead of several.
        viewModel.state.observe(viewLifecycleOwner) { placeholderController?.handle(it) }
        // Only fetch when the list has not been filled yet
        if (binding!!.recyclerView.adapter == null) loadEvents()
    }

    /**
     * Posts Loading first so the placeholder shows progress at once, then runs the fetch in the
     * view model's own scope, so the request is not cancelled when the view goes away.
     */
    fun loadEvents() {
        viewModel.state.postValue(Resource.Loading())
        viewModel.viewModelScope.launch {
            viewModel.fetchEvents()
        }
    }

    /**
     * Shows the events' state: a loaded list becomes the events with their share buttons, an
     * empty one or an error a message with a retry.
     */
    private fun PlaceholderController.handle(state: Any?) {
        // The state must be a non-null Resource, or the cast throws.
        when (val resource = state as Resource<*>) {
            is Resource.Loading -> setLoading(true)
            is Resource.Success -> {
                // Data that is null or not a List counts as empty, so it shows the same message as
                // an empty list.
                val events = resource.data as? List<*>
                if (events.isNullOrEmpty()) {
                    showMessage(getString(R.string.empty_sections_home), LoadEventsReference(this@EventsForSaleFragment, 0))
                } else {
                    setLoading(false)
                    // A new adapter is created for each success, and its presence is what later
                    // stops onViewCreated from fetching again.
                    binding?.recyclerView?.adapter = MixedItemAdapter(events, EventsForSaleCallback(this@EventsForSaleFragment, 1))
                }
            }
            is Resource.Error -> showMessage(
                resource.errorType?.toMessage(requireContext()),
                LoadEventsReference(this@EventsForSaleFragment, 0)
            )
        }
    }
}
