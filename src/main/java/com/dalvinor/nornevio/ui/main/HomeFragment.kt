/*
 * Builds the home tab's view by looking up each child view by ID, throwing at once if any is
 * missing, and wraps them in one binding that lives from onCreateView to onDestroyView. On each
 * view creation it also fetches Remote Config and passes the result to AppVersionCheckListener
 * with the installed version. After the view exists it wires the search bar to MainActivity,
 * observes the shared event loading state, and routes both pull-to-refresh and returning activity
 * results through HomeRefreshListener. Its last step, reloadProfile, starts the first event load.
 */
package com.dalvinor.nornevio.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import app.ui.widgets.PlaceholderController
import app.nornevio.main.AppVersionCheckListener
import app.nornevio.main.getAppVersionCode
import analytics.AnalyticsHolder
import app.nornevio.main.EventViewModel
import app.nornevio.main.HomeRefreshListener
import app.nornevio.main.MainToolbarClickListener
import app.nornevio.main.UnreadCallback
import kotlinx.coroutines.launch
import viewbinding.FragmentListBinding
import viewbinding.PlaceholderBinding
import app.ui.adapters.CallbackDispatcher
import app.ui.adapters.HomeAdapter
import app.artistdetail.ResourceObserver
import news.NewsViewModel

class HomeFragment : Fragment(), UnreadCallback {

    /**
     * Both view models are scoped to the host activity, so this fragment shares its instances with
     * the activity and the other tabs.
     */
    val viewModel: EventViewModel by activityViewModels()
    val sharedViewModel: NewsViewModel by activityViewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView, so the !! accesses in onViewCreated rely
     * on running between those two calls.
     */
    var binding: FragmentListBinding? = null
    var shortcutAdapter: HomeAdapter? = null
    var viewGroupHelper: PlaceholderController? = null

    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    val adapterCallback = CallbackDispatcher(this, 12)

    companion object {
        const val HOME_TAB_INDEX = 0
    }

    /**
     * MainActivity.selectTab calls this when the home tab is picked again while already showing,
     * so tapping the tab a second time scrolls the list back to the top.
     */
    override fun onDone() {
        binding?.recyclerView?.smoothScrollToPosition(0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreate(savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_home, container, false)

        // Returns Nothing, so each elvis chain below either yields a non-null view or throws with
        // the missing resource's name.
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appBar) ?: missing(R.id.appBar)
        val mSearch = ViewBindings.findChildViewById<View>(view, R.id.mSearch) ?: missing(R.id.mSearch)
        val placeholderView = ViewBindings.findChildViewById<View>(view, R.id.partialPlaceholder)
            ?: missing(R.id.partialPlaceholder)
        val partialPlaceholder = PlaceholderBinding.bind(placeholderView)
        val pullToRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.pullToRefresh)
            ?: missing(R.id.pullToRefresh)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
            ?: missing(R.id.recyclerView)
        val searchView = ViewBindings.findChildViewById<SearchView>(view, R.id.searchView)
            ?: missing(R.id.searchView)

        binding = FragmentListBinding(
            view as CoordinatorLayout, appBar, mSearch, partialPlaceholder, pullToRefresh, recyclerView, searchView, 0
        )

        // Built from views bound just above, so it has to come after the binding is created.
        viewGroupHelper = PlaceholderController(
            partialPlaceholder,
            recyclerView, binding!!.appBar
        )

        // Remote Config provides the minimum supported app version, checked against the installed one
        val currentAppVersion: String? = context?.getAppVersionCode()
        val configSettings = remoteConfigSettings {
            // A zero interval lets every fetch reach the server instead of reusing a cached value,
            // so each view creation fetches again.
            minimumFetchIntervalInSeconds = 0
        }
        Firebase.remoteConfig.apply {
            setConfigSettingsAsync(configSettings)
            // Used when no fetched value is active; the listener gets the config, the installed
            // version (null when the fragment has no context) and this fragment.
            setDefaultsAsync(mapOf("APP_MIN_VERSION" to "1200"))

            // Completes asynchronously; the version check runs only in the completion listener,
            // after this method has already returned the view.
            fetchAndActivate()
                .addOnCompleteListener(
                    AppVersionCheckListener(this, currentAppVersion, this@HomeFragment)
                )
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the view references here keeps the fragment from holding views after they are
        // destroyed while it stays in the pager.
        binding = null
        shortcutAdapter = null
        viewGroupHelper = null
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning to this tab counts as a new screen view.
        AnalyticsHolder.analytics.logEvent("screen_view", Bundle().apply {
            putString("screen_name", "app_screen_view_inicio")
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? MainActivity)?.let { mainActivity ->
            binding!!.run {
                // This runs only when the host is MainActivity: the search box itself stops taking
                // clicks, and taps on the search bar go to MainToolbarClickListener.
                searchView.isClickable = false
                searchBar.isVisible = true
                searchBar.setOnClickListener(MainToolbarClickListener(mainActivity, 6))
            }
        }

        binding!!.apply {
            appBar.setExpanded(true)
        }

        viewModel.loadingEvents.observe(viewLifecycleOwner, ResourceObserver(this, 12))

        binding!!.refreshLayout.setOnRefreshListener(HomeRefreshListener(this))
        // registerForActivityResult has to be called before the fragment reaches STARTED, and
        // onViewCreated is early enough for that.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), HomeRefreshListener(this)
        )

        reloadProfile()
    }


    /**
     * Does nothing when there is no current user or no access token. Cancelling the previous job
     * before launching a new one means an older load is stopped before the next one starts.
     */
    fun reloadProfile() {
        with(viewModel) {
            val user = getCurrentUser() ?: return
            val token = user.accessToken ?: return
            eventsJob?.cancel()
            // Loading is posted before the coroutine starts, so observers can show progress right
            // away; postValue is safe to call from any thread.
            loadingEvents.postValue(Resource.Loading())

            eventsJob = viewModelScope.launch { buildEvents(token) }
        }
    }
}
