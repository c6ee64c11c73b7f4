/*
 * Lists an artist's labels from the shared ProfileViewModel's favourites state. On each successful
 * result it sets a new adapter on the recycler. The binding and placeholder controller exist only
 * between onCreateView and onDestroyView. onViewCreated subscribes first and then asks for the
 * load, so the result reaches the observer.
 */
package com.dalvinor.nornevio.ui.artistDetail

import com.dalvinor.nornevio.data.Resource

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.artistdetail.ProfileViewModel
import app.nornevio.callbacks.MultiActionCallback
import app.ui.adapters.LabelAdapter
import com.dalvinor.nornevio.data.entities.LabelEntity
import app.ui.widgets.PlaceholderController
import viewbinding.PlaceholderRecyclerBinding

class LabelsFragment : Fragment() {

    private var binding : PlaceholderRecyclerBinding? = null
    private var placeholderController: PlaceholderController? = null

    /**
     * Activity-scoped, so it is the same instance that other fragments of that activity use.
     */
    private val viewModel: ProfileViewModel by activityViewModels()



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PlaceholderRecyclerBinding.inflate(layoutInflater)
        // Wraps partialPlaceholder, where ArtistEventsFragment uses content.
        placeholderController = PlaceholderController(binding!!.partialPlaceholder)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        placeholderController = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.favouritesState.observe(viewLifecycleOwner) {
            it ?: return@observe
            when (it) {
                is Resource.Error<*> -> {
                    // No toast appears when errorType or its message is null.
                    it.errorType?.toMessage(requireContext())?.let { message ->
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                    }
                }
                is Resource.Loading<*> -> {
                }
                is Resource.Success<*> -> {
                    // A null list becomes empty, so an empty adapter is set. Each success replaces
                    // the whole adapter. binding?. skips the update once the view is gone.
                    binding?.recycler?.adapter = LabelAdapter((it.data as List<LabelEntity>?).orEmpty(), MultiActionCallback(7, this))
                }

            }

        }

        // Called after observe so the result is delivered; it runs again each time the view is
        // created.
        viewModel.loadFavourites()

    }

}
