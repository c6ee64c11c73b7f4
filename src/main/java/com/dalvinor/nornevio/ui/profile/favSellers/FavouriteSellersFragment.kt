/*
 * Builds a user's favourite sellers screen. onCreateView looks up every required child view, wraps
 * them in a MultiItemBinding and a placeholder controller, and throws a NullPointerException that
 * names the first view not found. onViewCreated picks the user, observes loadingLiveData and then
 * calls loadData. loadData posts Loading and starts the suspend load in the view model's scope.
 * The observer shows a spinner while loading, fills the list on a non-empty result, and shows a
 * message with a retry that calls loadData again when the result is empty or an error.
 */
package com.dalvinor.nornevio.ui.profile.favSellers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import adapters.SellerAdapter
import analytics.AnalyticsHolder
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import kotlinx.coroutines.launch
import app.viewmodel.UserViewModel
import app.viewmodel.loadFavouriteSellersSuspend
import app.ui.widgets.PlaceholderController as ReviewsStateController
import viewbinding.MultiItemBinding
import viewbinding.PlaceholderBinding

class FavouriteSellersFragment : Fragment() {

    /**
     * viewModels() scopes the UserViewModel to this fragment, so it outlives view recreation but
     * not the fragment.
     */
    val viewModel: UserViewModel by viewModels()

    /**
     * Exists only from onCreateView to onDestroyView; the observer calls it with ?., so calls
     * after the view is gone do nothing.
     */
    var controller: ReviewsStateController? = null
    /**
     * Read with !! in the observer, which is safe to rely on only because that observer is tied to
     * the view lifecycle.
     */
    var binding: MultiItemBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflated without a parent; the returned root is attached by the fragment machinery.
        val view = inflater.inflate(R.layout.fragment_favourite_sellers, null, false)

        // Each lookup that succeeds moves missingId on to the next id, so a failure names the
        // first absent view; for example, if btnAdd is found but partialPlaceholder is not, the
        // error names partialPlaceholder.
        var missingId = R.id.btnAdd
        val addButton = ViewBindings.findChildViewById<ImageView>(view, R.id.btnAdd)
        // Views missing inside the placeholder are reported against the placeholder, the rest against the root
        run findViews@{
            if (addButton != null) {
                missingId = R.id.partialPlaceholder
                val partialView = ViewBindings.findChildViewById<View>(view, R.id.partialPlaceholder)
                if (partialView != null) {
                    // Tracks the first absent child inside the placeholder, in the same way
                    // missingId does for the root.
                    var missingPlaceholderId = R.id.btnRetry
                    val retryButton = ViewBindings.findChildViewById<TextView>(partialView, R.id.btnRetry)
                    if (retryButton != null) {
                        missingPlaceholderId = R.id.guideline
                        // The guideline only has to be present; it is not passed into the binding.
                        if (ViewBindings.findChildViewById<Guideline>(partialView, R.id.guideline) != null) {
                            missingPlaceholderId = R.id.ivPlaceholder
                            val placeholderImage =
                                ViewBindings.findChildViewById<ImageView>(partialView, R.id.ivPlaceholder)
                            if (placeholderImage != null) {
                                missingPlaceholderId = R.id.pbLoading
                                val progressBar =
                                    ViewBindings.findChildViewById<ProgressBar>(partialView, R.id.pbLoading)
                                if (progressBar != null) {
                                    missingPlaceholderId = R.id.tvPlaceholderTitle
                                    val placeholderTitle =
                                        ViewBindings.findChildViewById<TextView>(partialView, R.id.tvPlaceholderTitle)
                                    if (placeholderTitle != null) {
                                        // partialView is cast, so the placeholder's root must be a
                                        // ScrollView.
                                        val placeholderBinding = PlaceholderBinding(
                                            partialView as ScrollView,
                                            retryButton,
                                            placeholderImage,
                                            progressBar,
                                            placeholderTitle,
                                            1
                                        )
                                        val recyclerView =
                                            ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                                        if (recyclerView != null) {
                                            // The root is cast, so the layout's root must be a
                                            // FrameLayout.
                                            binding = MultiItemBinding(
                                                view as FrameLayout,
                                                addButton,
                                                placeholderBinding,
                                                recyclerView,
                                                4
                                            )

                                            controller = ReviewsStateController(
                                                placeholderBinding,
                                                arrayOf<View>(recyclerView),
                                                0
                                            )

                                            // This is the only normal exit; every path that does
                                            // not reach it ends in one of the throws below.
                                            return binding!!.root
                                        }
                                        // recyclerView is a child of the root, so it is reported
                                        // through the outer throw rather than the placeholder one.
                                        missingId = R.id.recyclerView
                                        return@findViews
                                    }
                                }
                            }
                        }
                    }
                    val resourceName = partialView.resources.getResourceName(missingPlaceholderId)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        controller = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the "user_id" argument when one is given, otherwise the signed-in user's id, and is
        // set before the first loadData call at the end of this method.
        viewModel.selectedValue = arguments?.getString("user_id") ?: viewModel.user.id

        // Observing with viewLifecycleOwner stops delivery at onDestroyView, which is when binding
        // is set to null.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { listSellers ->

            if (listSellers is Resource.Loading) {
                controller?.setLoading(true)
            } else if (listSellers is Resource.Success) {

                val sellers = listSellers.data
                // A null list and an empty list both show the no_results message.
                if (sellers.isNullOrEmpty()) {
                    controller?.setError(getString(R.string.no_results), {
                        loadData()
                    })
                } else {
                    (binding!!.thirdView as RecyclerView).adapter = SellerAdapter(sellers.toMutableList())

                    controller?.setContent()
                }

            } else if (listSellers is Resource.Error) {
                // An Error resource must carry an errorType, or the !! throws.
                controller?.setError(listSellers.errorType!!.toMessage(requireContext()), {
                    loadData()
                })
            }

        }

        // Runs after the observer is registered, so the Loading state posted by loadData is seen.
        loadData()

    }

    fun loadData() {
        val userViewModel = viewModel
        // postValue can be called from any thread; observers get the value later, on the main
        // thread.
        userViewModel.loadingLiveData.postValue(Resource.Loading())
        // The load runs in the view model's scope, so it is not tied to this view and ends when
        // the view model is cleared.
        userViewModel.viewModelScope.launch {
            userViewModel.loadFavouriteSellersSuspend()
        }
    }

    override fun onResume() {
        super.onResume()
        val params = Bundle()
        // Logged on every resume, including returns from other screens, with an empty parameter
        // bundle.
        AnalyticsHolder.analytics.logEvent("app_tapped_button_vendedores_favoritos", params)
    }

}
