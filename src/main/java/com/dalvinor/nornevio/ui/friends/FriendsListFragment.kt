/*
 * Shows one paged list of users inside a tab, sharing the activity's FriendsViewModel so it reads
 * the keys the host activity set. observeFriends picks a result stream from the first true
 * argument flag, observes it through FriendsListObserver and requests page 1. onFriendsResult
 * builds the list on the first non-empty page and appends later pages. On an error it drops the
 * list so a retry starts over. binding and placeholder exist only between onCreateView and
 * onDestroyView, and the observers registered here use the view lifecycle.
 */
package com.dalvinor.nornevio.ui.friends

import app.ui.adapters.UserListAdapter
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
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.data.entities.UserEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import app.friends.EndlessScrollListener
import app.friends.FirstLoadFunction
import app.friends.FriendsListObserver
import app.friends.FriendsViewModel
import app.friends.ProfileLaunchFunction
import app.ui.adapters.CallbackDispatcher
import app.friends.fetchLikePictures
import kotlinx.coroutines.launch
import viewbinding.PlaceholderRecyclerBinding
import app.ui.widgets.PlaceholderController

class FriendsListFragment : Fragment() {
    var binding: PlaceholderRecyclerBinding? = null
    private var placeholder: PlaceholderController? = null
    val viewModel: FriendsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PlaceholderRecyclerBinding.inflate(inflater, container)
        placeholder = PlaceholderController(binding!!.content, binding!!.recycler)
        return binding!!.root
    }

    /**
     * Dropping the view references here matches the observers, which use viewLifecycleOwner and
     * stop with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        placeholder = null
    }

    fun onFriendsResult(resource: Resource<*>) {
        when (resource) {
            is Resource.Loading -> {
                // The loading state is shown only before the first page, so later page loads leave
                // the current list visible.
                if (binding!!.recycler.adapter == null) {
                    placeholder?.setLoading(true)
                }
            }
            is Resource.Success -> {
                @Suppress("UNCHECKED_CAST")
                val list = resource.data as List<ShortUserEntity>
                // Example: page 1 with 20 users creates the adapter and the endless scroll
                // listener, page 2 with 20 users appends to make 40 rows, and an empty page 3
                // changes nothing. An empty first page shows the no results message instead.
                if (list.isNotEmpty()) {
                    if (binding!!.recycler.adapter == null) {
                        placeholder?.setLoading(false)
                        val recyclerView = binding!!.recycler
                        recyclerView.layoutManager =
                            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                        recyclerView.adapter = UserListAdapter(
                            ArrayList(list), false,
                            AppPreferences.getUser(requireContext())!!.id,
                            ProfileLaunchFunction(this, 1),
                            CallbackDispatcher(this, 9)
                        )
                        // The scroll listener gets the layout manager just set, and it is added
                        // only together with a new adapter, so each list has one listener.
                        val layoutManager = recyclerView.layoutManager!!
                        recyclerView.addOnScrollListener(EndlessScrollListener(this, layoutManager))
                    } else {
                        (binding!!.recycler.adapter as UserListAdapter).appendUsers(list)
                    }
                } else if (binding!!.recycler.adapter == null) {
                    placeholder?.showMessage(getString(R.string.no_results), null)
                }
            }
            is Resource.Error -> {
                // Retry calls observeFriends again, which reloads from page 1.
                // The shown list is dropped so that page 1 starts a fresh adapter.
                binding!!.recycler.clearOnScrollListeners()
                // With the scroll listener cleared above, the next successful page 1 goes down the
                // new adapter branch and adds exactly one listener again.
                binding!!.recycler.adapter = null
                placeholder?.showMessage(resource.errorType!!.toMessage(requireContext()), FirstLoadFunction(this))
            }
        }
    }

    fun observeFriends() {
        when {
            // Flags are checked in order and only the first true one is handled, so a fragment
            // with no flag set loads nothing.
            arguments?.getBoolean("attend") == true -> {
                // An observer counts as active only once the view is started, so this check keeps
                // a retry on a shown list from adding a second observer.
                if (!viewModel.attendResult.hasActiveObservers())
                    viewModel.attendResult.observe(viewLifecycleOwner, FriendsListObserver(this, 0))
                viewModel.loadFriendsAttend(1)
            }
            arguments?.getBoolean("with_tickets") == true -> {
                if (!viewModel.ticketsResult.hasActiveObservers())
                    viewModel.ticketsResult.observe(viewLifecycleOwner, FriendsListObserver(this, 1))
                viewModel.loadFriendsWithTickets(1)
            }
            arguments?.getBoolean("views") == true -> {
                if (!viewModel.likesPictureResult.hasActiveObservers())
                    viewModel.likesPictureResult.observe(viewLifecycleOwner, FriendsListObserver(this, 2))
                viewModel.loadFriendsLikesPicture(1)
            }
            arguments?.getBoolean("likes") == true -> {
                if (!viewModel.likesResult.hasActiveObservers())
                    viewModel.likesResult.observe(viewLifecycleOwner, FriendsListObserver(this, 3))
                viewModel.loadFriendsLikes(1)
            }
            // This flag reads into likesResult just as likes does, but it posts Loading itself and
            // fetches with fetchLikePictures, which takes no page number.
            arguments?.getBoolean("likes_picture") == true -> {
                if (!viewModel.likesResult.hasActiveObservers())
                    viewModel.likesResult.observe(viewLifecycleOwner, FriendsListObserver(this, 4))
                viewModel.likesResult.postValue(Resource.Loading<Any>())
                viewModel.viewModelScope.launch {
                    viewModel.fetchLikePictures()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeFriends()
        // A follow or unfollow result, success or error, refreshes that user's row.
        viewModel.resultLiveData.observe(viewLifecycleOwner, FriendsListObserver(this, 5))
    }

    companion object {
        const val INITIAL_CODE = 0
    }
}
