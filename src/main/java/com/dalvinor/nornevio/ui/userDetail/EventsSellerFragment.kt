/*
 * Shows a placeholder-backed list on a user profile tab, driven by the UserProfileViewModel scoped
 * to the activity. onViewCreated attaches two EventsResourceObserver instances, one built with 0
 * on profileLiveData and one built with 1 on followActionLiveData, then calls updateFollowStatus
 * with get set to true. The binding and placeholder controller exist only between onCreateView and
 * onDestroyView.
 */
package com.dalvinor.nornevio.ui.userDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.widgets.PlaceholderController
import app.ui.userdetail.EventsResourceObserver
import app.ui.userdetail.UserProfileViewModel
import viewbinding.PlaceholderRecyclerBinding

class EventsSellerFragment : Fragment() {

    companion object {
        const val ZERO = 0
    }

    /**
     * The view model is scoped to the hosting activity, so sibling tabs see the same profile and
     * follow data.
     */
    val viewModel: UserProfileViewModel by viewModels({ requireActivity() })

    var binding: PlaceholderRecyclerBinding? = null
    var stateView: PlaceholderController? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        val binding = PlaceholderRecyclerBinding.inflate(inflater, container, false)
        this.binding = binding
        // The controller is built for each view and dropped together with the binding in
        // onDestroyView.
        stateView = PlaceholderController(binding.content, binding.recycler)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        stateView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers tied to viewLifecycleOwner stop with the view, so a recreated view registers
        // new ones without stacking duplicates.
        viewModel.profileLiveData.observe(viewLifecycleOwner, EventsResourceObserver(this, 0))
        viewModel.run {
            followActionLiveData.observe(viewLifecycleOwner, EventsResourceObserver(this@EventsSellerFragment, 1))
            // Called after both observers are attached, and called again on each view recreation.
            updateFollowStatus(get = true)
        }
    }
}
