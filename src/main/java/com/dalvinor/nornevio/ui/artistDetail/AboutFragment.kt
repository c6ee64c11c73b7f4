/*
 * Fragment that observes a ProfileViewModel shared with its host activity, so sibling fragments
 * see the same data. It inflates its view binding and wraps the placeholder and content views in a
 * PlaceholderController. It then hands both the search and refresh results of the view model to
 * ArtistObserverAdapter instances that receive this fragment.
 */
package com.dalvinor.nornevio.ui.artistDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.artistdetail.ProfileViewModel
import app.artistdetail.ArtistObserverAdapter
import app.ui.widgets.PlaceholderController
import com.dalvinor.nornevio.databinding.FragmentAboutBinding

class AboutFragment : Fragment() {
    companion object {

        const val DEFAULT_MODE = 0

    }

    var binding : FragmentAboutBinding? = null

    /**
     * activityViewModels scopes the instance to the host activity, not to this fragment.
     */
    private val viewModel: ProfileViewModel by activityViewModels()
    var visibilityController : PlaceholderController? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        FragmentAboutBinding.inflate(layoutInflater).apply {
            binding = this

            visibilityController = PlaceholderController(
                partialPlaceholder,
                this.container
            )

            return root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is destroyed here while the fragment may live on, so the binding and controller
        // are dropped to avoid holding the old view tree.
        binding = null
        visibilityController = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Observers are bound to viewLifecycleOwner, so they stop with the view and do not pile up
        // when the view is recreated.
        viewModel.searchResult.observe(
            viewLifecycleOwner,
            ArtistObserverAdapter(this, 0)
        )
        viewModel.refreshResult.observe(
            viewLifecycleOwner,
            ArtistObserverAdapter(this, 1)
        )
    }
}
