/*
 * Shows a searchable, paged list of users for the "USER_ID" argument. onCreateView binds the
 * layout and builds a PlaceholderController over the list. onViewCreated hides the placeholder,
 * asks the view model for more items when the list reaches its bottom, dispatches an initial
 * SearchAction with an empty query, and dispatches again on every query change.
 * handleFollowsResource turns each Resource into UI state, using viewModel.page to tell a first
 * page from a further one.
 */
package com.dalvinor.nornevio.ui.profile.follow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.adapters.UserListAdapter
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.UserEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import app.follow.FollowViewModel
import app.follow.FollowFragmentLambda
import app.nornevio.callbacks.MultiActionCallback
import app.ui.adapters.CallbackDispatcher
import app.follow.SearchAction
import app.follow.UserSearchSource
import app.util.hide
import viewbinding.PlaceholderBinding
import viewbinding.ScreenBinding
import app.ui.widgets.PlaceholderController

class FollowFragment : Fragment() {

    companion object {
        const val DEFAULT_VALUE = 0

        /** The followers list of [userId], or the users it follows when [isFollowing]. */
        @JvmStatic
        fun newInstance(userId: String, isFollowing: Boolean): FollowFragment = FollowFragment().apply {
            arguments = Bundle().apply {
                putString("USER_ID", userId)
                putBoolean("IS_FOLLOWING", isFollowing)
            }
        }

        @JvmStatic
        fun handleFollowsResource(fragment: FollowFragment, listFollows: Resource<out Collection<UserEntity>>) {
            if (listFollows is Resource.Loading) {
                if (fragment.viewModel.page == 1) {
                    fragment.placeholderController?.setLoading(true)
                }
            } else if (listFollows is Resource.Success) {
                fragment.placeholderController?.setLoading(false)

                // A Success must carry data, or the !! throws.
                if (listFollows.data!!.isEmpty()) {

                    if (fragment.viewModel.page == 1) {
                        // Retry repeats the initial load from onViewCreated, with an empty query.
                        fragment.placeholderController?.showMessage(fragment.getString(R.string.no_results), {
                            fragment.viewModel.dispatch(
                                SearchAction(fragment.arguments?.getString("USER_ID") ?: "", "", true, fragment.searchSource)
                            )
                        })
                    }

                } else {
                    val list = listFollows.data.toMutableList()

                    // The adapter is created by the first non-empty result and reused by every
                    // result after it.
                    if ((fragment.binding!!.recyclerView as RecyclerView).adapter is UserListAdapter) {
                        val adapter = (fragment.binding!!.recyclerView as RecyclerView).adapter as UserListAdapter

                        // Example: with 20 rows shown, a second page of 10 brings users.size to 30
                        // and calls notifyItemRangeInserted(20, 10).
                        if (fragment.viewModel.page == 1) {
                            adapter.users = list
                            adapter.notifyDataSetChanged()
                        } else {
                            adapter.users.addAll(list)
                            adapter.notifyItemRangeInserted(adapter.users.size - list.size, list.size)
                        }
                    } else {
                        // The first non-empty result builds the adapter with that list, whatever
                        // the page number.
                        val recyclerView = fragment.binding!!.recyclerView as RecyclerView
                        // Requires a stored signed-in user; its id is passed to the adapter.
                        val user = AppPreferences.getUser(fragment.requireContext())!!
                        // A row opens the user's profile; its button follows or unfollows.
                        recyclerView.adapter = UserListAdapter(
                            ArrayList(list),
                            true,
                            user.id,
                            MultiActionCallback(21, fragment),
                            CallbackDispatcher(fragment, 14)
                        )
                    }
                }

            } else if (listFollows is Resource.Error) {
                fragment.placeholderController?.showMessage(listFollows.errorType!!.toMessage(fragment.requireContext()), {
                    fragment.viewModel.dispatch(
                        SearchAction(fragment.arguments?.getString("USER_ID") ?: "", "", true, fragment.searchSource)
                    )
                })
            }
        }
    }

    /**
     * Both are built lazily, on first access, which happens in onViewCreated at the earliest.
     */
    val viewModel: FollowViewModel by lazy { FollowFragmentLambda(this, 3)() as FollowViewModel }
    val searchSource: UserSearchSource by lazy { FollowFragmentLambda(this, 0)() as UserSearchSource }
    var placeholderController: PlaceholderController? = null
    var binding: ScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_follows, container, false)

        // As in the other fragments, missingId moves forward with each lookup that succeeds, so
        // the exception names the first absent view.
        var missingId = R.id.btnAdd
        val addButton = ViewBindings.findChildViewById<ImageView>(view, R.id.btnAdd)
        if (addButton != null) {
            missingId = R.id.partialPlaceholder
            val partialView = ViewBindings.findChildViewById<View>(view, R.id.partialPlaceholder)
            if (partialView != null) {
                // PlaceholderBinding.bind resolves the placeholder's own children.
                val placeholderBinding = PlaceholderBinding.bind(partialView)
                missingId = R.id.recyclerView
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                if (recyclerView != null) {
                    missingId = R.id.searchView
                    val searchView = ViewBindings.findChildViewById<SearchView>(view, R.id.searchView)
                    if (searchView != null) {
                        // The root is cast, so the layout's root must be a LinearLayout.
                        val layout = view as LinearLayout
                        binding = ScreenBinding(
                            layout,
                            addButton,
                            placeholderBinding,
                            searchView,
                            recyclerView,
                            13
                        )
                        // This variant keeps the list as its placeholderView; the fragment reads it as recyclerView.
                        binding!!.recyclerView = recyclerView

                        placeholderController = PlaceholderController(
                            placeholderBinding,
                            arrayOf<View>(binding!!.recyclerView as RecyclerView)
                        )

                        return binding!!.root
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))

    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
        placeholderController = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding!!.partialPlaceholder as PlaceholderBinding).root.hide()

        (binding!!.recyclerView as RecyclerView).layoutManager = LinearLayoutManager(context)

        (binding!!.recyclerView as RecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false once the list is at its bottom; this check runs
                // on every scroll callback, so several calls in a row are possible.
                if (!recyclerView.canScrollVertically(1)) {
                    viewModel.loadMoreItems()
                }
            }

        })

        // The initial load uses an empty query.
        viewModel.dispatch(SearchAction(arguments?.getString("USER_ID") ?: "", "", true, searchSource))

        (binding!!.searchView as SearchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves submit to SearchView's default handling; searching is
                // driven by text changes instead.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Each change starts a new search; cleared text is sent as an empty query, the
                // same as the initial load.
                viewModel.dispatch(SearchAction(arguments?.getString("USER_ID") ?: "", newText ?: "", true, searchSource))
                return true
            }

        })

    }

}
