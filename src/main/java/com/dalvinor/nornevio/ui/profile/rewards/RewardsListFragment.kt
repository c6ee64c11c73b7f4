/*
 * Shows a user's rewards list behind a placeholder controller. onCreateView builds the binding and
 * controller, and onViewCreated sets which user the view model loads, observes its rewards
 * LiveData and starts the first load. The binding and controller exist only between onCreateView
 * and onDestroyView, so the observer reaches the controller through safe calls.
 */
package com.dalvinor.nornevio.ui.profile.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.dalvinor.nornevio.data.Resource

import app.ui.widgets.PlaceholderController
import viewbinding.PlaceholderRecyclerBinding

class RewardsListFragment : Fragment() {

    companion object

    private val viewModel: RewardsViewModel by viewModels()

    private var binding: PlaceholderRecyclerBinding? = null

    private var placeholderController: PlaceholderController? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PlaceholderRecyclerBinding.inflate(layoutInflater, null)
        placeholderController = PlaceholderController(binding!!.content, binding!!.recycler)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing both references once the view is gone stops the fragment from holding views it
        // no longer shows, and any later safe call on the controller then does nothing.
        binding = null
        placeholderController = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to the signed-in user when no user id was passed in
        viewModel.userId = arguments?.getString("user_id") ?: viewModel.user.id

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so states
        // never reach a cleared binding.
        viewModel.rewardsLiveData.observe(viewLifecycleOwner) { state ->
            placeholderController?.show(state)
            if (state !is Resource.Success<*>) return@observe
            val rewards = state.data
            if (rewards.isNullOrEmpty()) {
                placeholderController?.show(state)
                return@observe
            }
        }

        // The load starts only after the user id is set and the observer is attached.
        loadRewards()
    }

    fun loadRewards() {
        viewModel.loadRewards()
    }
}
