/*
 * One page of the search, whose section is fixed by an argument holding the Section ordinal. The
 * binding exists only between onCreateView and onDestroyView, and clearResults and showResults do
 * nothing outside that span. showResults picks the adapter by section: the people page gets a user
 * list, and the events and news pages get an adapter whose clicks open the detail screens. On view
 * creation a page shows the activity's last reply, so a page built after that reply arrived is
 * filled as well.
 */
package com.dalvinor.nornevio.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.observers.ObserverAdapter
import app.search.SearchViewModel
import app.search.Section
import app.tickets.NavigationHelper
import app.ui.adapters.CallbackDispatcher
import app.ui.adapters.EventNewsAdapter
import app.ui.adapters.UserListAdapter
import app.util.ViewUtils
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.EventEntity
import com.dalvinor.nornevio.data.entities.NewsEntity
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.data.remote.SearchResponse
import events.EventIntents
import viewbinding.PlaceholderRecyclerBinding

/** One page of the search: the people, the events or the news of the last reply. */
class SearchFragment : Fragment() {

    companion object {
        private const val ARG_SECTION = "section"

        @JvmStatic
        fun newInstance(section: Section) = SearchFragment().apply {
            // The ordinal is stored, not the enum; section reads it back by index, so reordering
            // Section changes which page a saved argument maps to.
            arguments = bundleOf(ARG_SECTION to section.ordinal)
        }
    }

    var binding: PlaceholderRecyclerBinding? = null

    /** The activity's search view model, shared by the three pages. */
    val viewModel: Lazy<SearchViewModel> = activityViewModels()

    /** The same view model, as the follow dialog reaches it. */
    val searchLiveData: Lazy<SearchViewModel> get() = viewModel

    /**
     * Without arguments the index falls back to 0, which is the first Section constant.
     */
    val section: Section
        get() = Section.values()[arguments?.getInt(ARG_SECTION) ?: 0]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PlaceholderRecyclerBinding.inflate(inflater, container)
        this.binding = binding
        binding.recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the people page watches the users LiveData.
        if (section == Section.People) {
            (viewModel.value.usersLiveData.value as MutableLiveData<*>).observe(viewLifecycleOwner, ObserverAdapter(this, 4))
        }
        (activity as? SearchActivity)?.searchResponse?.let { showResults(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view is not held while the fragment stays alive in the pager.
        binding = null
    }

    /** Empties the page. */
    fun clearResults() {
        binding?.recyclerView?.adapter = null
    }

    /** Shows this page's part of [response]: its people, its events or its news. */
    fun showResults(response: SearchResponse?) {
        // Before the view exists or after it is destroyed, the reply is ignored.
        val list = binding?.recyclerView ?: return
        list.adapter = when (section) {
            // A null response gives an empty list; the list is copied into a new ArrayList. The
            // signed-in user's id is passed, with a fallback when no user is stored.
            Section.People -> UserListAdapter(
                ArrayList(response?.users.orEmpty()),
                true,
                AppPreferences.getUser(requireContext())?.id ?: "",
                { user: Any? -> openProfile(user as ShortUserEntity) },
                CallbackDispatcher(this, 17),
            )
            // The events and news pages share one adapter type; the only difference is which list
            // of the reply they receive.
            Section.Events -> EventNewsAdapter(response?.events.orEmpty(), ::openEvent, ::openNews)
            Section.News -> EventNewsAdapter(response?.news.orEmpty(), ::openEvent, ::openNews)
        }
    }

    /** Follows [user] when not followed yet, else unfollows. */
    fun followUnfollow(user: ShortUserEntity) {
        // A null following counts as not followed, so the call then asks to follow.
        viewModel.value.toggleFollow(user, !(user.following ?: false))
    }

    /** A follow change's outcome: the row shows the user's new state (see ObserverAdapter kind 4). */
    fun onObservedFollowUnfollow(resource: Resource<*>?) {
        ObserverAdapter(this, 4).onChanged(resource)
    }

    private fun openProfile(user: ShortUserEntity) {
        // profileIntent may return null, and then nothing opens.
        ViewUtils.profileIntent(requireContext(), user)?.let { startActivity(it) }
    }

    private fun openEvent(event: Any?): Any? {
        startActivity(EventIntents.eventDetailIntent(requireContext(), event as EventEntity))
        // Unit is returned as Any? to fit the adapter's callback type; the cast above throws if
        // the item is not an EventEntity.
        return Unit
    }

    private fun openNews(news: Any?): Any? {
        // The cast throws if the item is not a NewsEntity.
        startActivity(NavigationHelper.newsDetailIntent(requireContext(), news as NewsEntity))
        return Unit
    }
}
