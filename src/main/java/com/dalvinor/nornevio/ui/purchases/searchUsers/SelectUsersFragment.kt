/*
 * Lets the user pick several users from a list loaded through the activity-scoped
 * TicketsViewModel. Each state from ticketsLiveData drives the screen: loading hides search and
 * Next and shows the placeholder spinner; success stores the full list in users and creates or
 * refreshes the adapter; an error shows a message whose retry sends LOAD again. Search filters the
 * stored list locally and never refetches. The user request and FetchTicketsRequest are sent
 * together, but the tickets come back separately on sendLiveData. Fields such as userAdapter live
 * on the fragment rather than the view, so they outlast a rebuilt view.
 */
package com.dalvinor.nornevio.ui.purchases.searchUsers

import app.ui.adapters.SelectUserAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import content.TicketsViewModel
import app.tickets.SelectUsersClickListener
import com.dalvinor.nornevio.data.entities.purchases.AvailableTickets
import events.FetchTicketsRequest
import app.util.hide
import app.util.show
import items.SelectUsersAction
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import viewbinding.SelectUserBinding
import app.ui.widgets.PlaceholderController
import app.ui.widgets.SelectionType

class SelectUsersFragment : Fragment() {
    companion object {
        const val defaultValue = 0
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SelectUserBinding
    /**
     * Stays null until the first successful load; later view creations reattach this same
     * instance.
     */
    @JvmField var userAdapter: SelectUserAdapter? = null
    /** userAdapter, under the name the selection callback reads it by. */
    val adapter: SelectUserAdapter? get() = userAdapter
    private var placeholder: PlaceholderController? = null
    val viewModel: TicketsViewModel by activityViewModel()
    /**
     * The full, unfiltered list from the last success; search filters from this rather than from
     * the adapter, so clearing the query brings every user back.
     */
    private var users: List<ShortUserEntity>? = null

    /** The user's tickets of the event that can be sent, which Next checks the chosen users against. */
    @JvmField var availableTickets: List<AvailableTickets>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreate(savedInstanceState)
        binding = SelectUserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = getString(R.string.select_bombers)
        binding.toolbar.title = title
        // The toolbar and Next share one listener type, told apart only by the number passed with
        // this fragment.
        binding.toolbar.setOnClickListener(SelectUsersClickListener(this, 1))

        binding.mList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // On first creation this attaches null; on a rebuilt view it reattaches the kept adapter,
        // so the list shows without a reload.
        binding.mList.adapter = userAdapter

        placeholder = PlaceholderController(binding.partialPlaceholder, binding.mList)
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                // A null query becomes empty, and contains("") is true, so everyone shows; query
                // "an" keeps "Ana" and "Juan" whatever their case.
                val query = newText.orEmpty()
                val filteredUsers = users.orEmpty().filter { user ->
                    user.nameToShow.contains(query, ignoreCase = true)
                }
                userAdapter?.updateUsers(filteredUsers)
                return true
            }
        })

        binding.btnPositive.setOnClickListener(SelectUsersClickListener(this, 0))

        viewModel.ticketsLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Loading -> {
                    setActionsVisible(false)
                    placeholder?.setLoading(true)
                }
                is Resource.Success -> {
                    val loadedUsers = resource.data.orEmpty()
                    users = loadedUsers
                    if (userAdapter == null) {
                        // The empty lambda means this screen reacts to nothing when a selection
                        // changes.
                        userAdapter = SelectUserAdapter(loadedUsers, SelectionType.MULTIPLE_WITHOUT_ALL, { }, false)
                        binding.mList.adapter = userAdapter
                    } else {
                        userAdapter?.updateUsers(loadedUsers)
                    }
                    setActionsVisible(true)
                    placeholder?.setLoading(false)
                }
                is Resource.Error -> placeholder?.showMessage(resource.errorType!!.toMessage(requireContext())) {
                    viewModel.handleAction(SelectUsersAction.LOAD)
                }
            }
        }

        viewModel.sendLiveData.observe(viewLifecycleOwner) { resource ->
            // The available tickets (FetchTicketsRequest) come on sendLiveData.
            if (resource is Resource.Success<*>) {
                // Data that is not a list, or elements of another type, are dropped, leaving an
                // empty list instead of failing a cast.
                availableTickets = (resource.data as? List<*>).orEmpty().filterIsInstance<AvailableTickets>()
            }
        }

        // Solo se cargan los usuarios si todavía no hay datos mostrados
        if (userAdapter == null) {
            // Skipped when an adapter already exists, so returning to this screen keeps the loaded
            // list.
            viewModel.handleAction(SelectUsersAction.LOAD)
            viewModel.handleAction(FetchTicketsRequest)
        }
    }

    /**
     * Only the loading and success branches call this; an error leaves search and Next hidden from
     * the earlier loading state.
     */
    fun setActionsVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.searchView.show()
            binding.btnPositive.show()
        } else {
            binding.searchView.hide()
            binding.btnPositive.hide()
        }
    }
}
