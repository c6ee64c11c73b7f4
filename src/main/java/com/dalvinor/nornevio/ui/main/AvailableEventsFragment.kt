/*
 * Lists the events available to the current user in a vertical list. After the view is set up, it
 * observes loadingUser on the shared EventViewModel through ResourceObserver, then calls
 * loadEvents. loadEvents marks loadingUser as Loading and starts loadAvailableEvents in the view
 * model's scope, using the user's access token. onDone scrolls the list back to the top.
 */
package com.dalvinor.nornevio.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import kotlinx.coroutines.launch
import app.checkin.ResourceObserver
import app.nornevio.main.EventViewModel
import app.nornevio.main.UnreadCallback
import proto.RecyclerViewSetup
import viewbinding.PlaceholderRecyclerBinding
import app.ui.widgets.PlaceholderController

class AvailableEventsFragment : Fragment(), UnreadCallback {
    /**
     * Set in onCreateView and nulled in onDestroy.
     */
    @JvmField var binding: PlaceholderRecyclerBinding? = null

    override fun onDone() {
        binding?.recycler?.smoothScrollToPosition(initialPosition)
    }

    private val viewModel: EventViewModel by activityViewModels()

    /**
     * Built over the binding's content and recycler, and nulled together with the binding.
     */
    @JvmField var placeholderManager: PlaceholderController? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PlaceholderRecyclerBinding.inflate(inflater, container)
        placeholderManager = PlaceholderController(binding!!.content, binding!!.recycler)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
        placeholderManager = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-null local copy for the setup below.
        val binding = binding!!

        val layoutManager = LinearLayoutManager(context)
        binding.recycler.apply {
            this.layoutManager = layoutManager
            RecyclerViewSetup.setup(this, R.dimen.margin_app_small,
                R.dimen.size_small_0)
        }

        // The placeholder and the list follow loadingUser, which loadEvents sets to Loading.
        viewModel.loadingUser.observe(viewLifecycleOwner, ResourceObserver(this, 1))
        // Runs after the observer is attached so the Loading and result states reach it.
        loadEvents()
    }

    fun loadEvents() {
        with(viewModel) {
            // With no current user or no token, nothing is posted and no load starts.
            getCurrentUser()?.accessToken?.let {
                // postValue delivers on the main thread later, so observers see Loading
                // asynchronously.
                loadingUser.postValue(Resource.Loading())
                // viewModelScope belongs to the view model, so the load keeps running after this
                // fragment's view is gone.
                viewModelScope.launch { loadAvailableEvents(it) }
            }
        }
    }

    companion object {
        const val initialPosition = 0
    }
}
