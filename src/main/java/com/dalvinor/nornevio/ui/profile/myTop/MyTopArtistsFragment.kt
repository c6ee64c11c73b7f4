/*
 * Shows a user's top artists in a recycler with a placeholder, backed by an ArtistsViewModel
 * scoped to this fragment. onViewCreated takes the user id from the arguments, or from the
 * signed-in user when it is absent, and starts observing topArtists. onResume then loads when the
 * view model asks for a reload or holds no value yet. A load posts a Loading resource before it
 * runs loadFavourites in the view model's scope.
 */
package com.dalvinor.nornevio.ui.profile.myTop

import analytics.AnalyticsHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.dalvinor.nornevio.data.Resource
import app.artistdetail.ResourceObserver
import kotlinx.coroutines.launch
import app.artists.favourites.ArtistsViewModel
import viewbinding.PlaceholderRecyclerBinding
import app.ui.widgets.PlaceholderController

class MyTopArtistsFragment : Fragment() {
    companion object {
        /**
         * newInstance writes the same literal key, so the two must stay equal.
         */
        const val ARG_USER_ID = "user_id"

        /** A new instance for [userId]; null shows the signed-in user's own. */
        @JvmStatic
        fun newInstance(userId: String?): MyTopArtistsFragment = MyTopArtistsFragment().apply {
            arguments = android.os.Bundle().apply { putString("user_id", userId) }
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView. The !! uses in onCreateView rely on
     * the assignment just above them.
     */
    var binding: PlaceholderRecyclerBinding? = null

    val viewModel: ArtistsViewModel by viewModels()

    var placeholderController: PlaceholderController? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PlaceholderRecyclerBinding.inflate(inflater, container)
        // Built from the freshly inflated views, so it must follow the inflate call. It is dropped
        // together with the binding in onDestroyView.
        placeholderController =
            PlaceholderController(binding!!.content, binding!!.recycler)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        placeholderController = null
    }

    override fun onResume() {
        super.onResume()
        AnalyticsHolder.analytics.logEvent("app_tapped_button_mi_top_five", Bundle())
        // A null value means nothing has been posted yet, as on the first resume. Coming back to a
        // screen that already has a value reloads only if the view model asks for it.
        if (viewModel.shouldReload() || viewModel.topArtists.value == null) {
            loadTopArtists()
        }
    }

    fun loadTopArtists() {
        viewModel.topArtists.postValue(Resource.Loading<Any>())
        viewModel.viewModelScope.launch {
            viewModel.loadFavourites()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before onResume, so userId is set before the first load. A missing argument or a
        // null value falls back to the current user's id.
        viewModel.userId = arguments?.getString(ARG_USER_ID) ?: viewModel.currentUser().id
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.topArtists.observe(viewLifecycleOwner, ResourceObserver(this, 22))
    }
}
