/*
 * Shows sales statistics for a date range chosen by the user. onCreateView inflates the layout and
 * looks up each required view by id, then builds StatsBinding and a PlaceholderController from
 * them. onViewCreated writes the start and end dates into their text views, attaches
 * DateClickListener to both, and subscribes three StatsObserver instances to the view model's
 * LiveData. Its last step requests the overall stats. loadSelectedRange reads the shared fields
 * startMillis, endMillis and selectedEvent, plus the selected tab, to choose which range query to
 * send.
 */
package com.dalvinor.nornevio.ui.main.more.stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.dalvinor.nornevio.R
import app.ui.userdetail.DateFormatter
import stats.DateClickListener
import app.stats.StatsObserver
import app.stats.StatsViewModel
import viewbinding.PlaceholderBinding
import viewbinding.StatsBinding
import app.ui.widgets.PlaceholderController
import java.util.Calendar
import java.util.Date

class StatsFragment : Fragment() {

    companion object {
        const val ZERO = 0
    }

    /**
     * Assigned only in onCreateView, after every required view has been found; reading it before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: StatsBinding
    /**
     * Created together with binding in onCreateView and set back to null in onDestroyView, so it
     * exists only while the view does.
     */
    var loadingController: PlaceholderController? = null

    /**
     * Scoped to this fragment by viewModels(), so the instance survives configuration changes but
     * is not shared with other fragments.
     */
    val viewModel: StatsViewModel by viewModels()
    /**
     * While this is null, loadSelectedRange returns at once and sends no query.
     */
    var selectedEvent: String? = null

    // Start of the current year.
    @JvmField
    var startMillis: Long = Calendar.getInstance().apply {
        set(get(Calendar.YEAR), Calendar.JANUARY, 1, 0, 0, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /**
     * Taken when the fragment instance is built, so the default range runs from midnight on
     * January 1 of the current year up to that moment.
     */
    @JvmField
    var endMillis: Long = Calendar.getInstance().timeInMillis

    /**
     * Installs a drag callback whose canDrag returns false, so a drag on the app bar itself cannot
     * collapse or expand it. If the layout params are not CoordinatorLayout params, or the
     * behavior is not an AppBarLayout.Behavior, the safe casts yield null and only the expansion
     * below takes effect.
     */
    fun disableAppBarDrag(appBarLayout: AppBarLayout) {
        val layoutParams = appBarLayout.layoutParams as? CoordinatorLayout.LayoutParams
        val behavior = layoutParams?.behavior as? AppBarLayout.Behavior
        behavior?.apply {
            setDragCallback(
                object : AppBarLayout.Behavior.DragCallback() {
                    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                        return false
                    }
                },
            )
        }
        layoutParams?.behavior = behavior
        // Expands with animation, so the app bar ends fully shown whatever state it was in.
        appBarLayout.setExpanded(true, true)
    }

    /**
     * Mirror of disableAppBarDrag, with canDrag returning true so the user can drag the app bar
     * again; it also leaves the bar expanded.
     */
    fun enableAppBarDrag(appBarLayout: AppBarLayout) {
        val layoutParams = appBarLayout.layoutParams as? CoordinatorLayout.LayoutParams
        val behavior = layoutParams?.behavior as? AppBarLayout.Behavior
        behavior?.apply {
            setDragCallback(
                object : AppBarLayout.Behavior.DragCallback() {
                    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                        return true
                    }
                },
            )
        }
        layoutParams?.behavior = behavior
        appBarLayout.setExpanded(true, true)
    }

    /**
     * The result is not returned here; it reaches the fragment through the statsLiveData observer
     * registered in onViewCreated.
     */
    fun loadStats() {
        viewModel.fetchStats()
    }

    fun loadSelectedRange() {
        val selectedEvent = selectedEvent ?: return
        // Tab position 0 asks for free sales and any other position asks for paid sales, both over
        // the same startMillis..endMillis window and the same event.
        if (binding!!.tabLayout.selectedTabPosition == 0) {
            viewModel.fetchEventFreeSalesInRange(
                startMillis = startMillis,
                endMillis = endMillis,
                event = selectedEvent,
            )
        } else {
            viewModel.fetchEventSalesInRange(
                startMillis = startMillis,
                endMillis = endMillis,
                event = selectedEvent,
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_stats, container, false)

        // Id reported when a required view is missing from the layout.
        var missingId = R.id.appBar
        val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appBar)
        if (appBar != null) {
            missingId = R.id.collapsingToolbar
            val collapsingToolbar =
                ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, R.id.collapsingToolbar)
            if (collapsingToolbar != null) {
                missingId = R.id.guideline
                // The guideline only has to exist; it is not kept in the binding.
                if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline) != null) {
                    missingId = R.id.partialPlaceholder
                    val partialPlaceholder = ViewBindings.findChildViewById<View>(view, R.id.partialPlaceholder)
                    if (partialPlaceholder != null) {
                        // The placeholder's inner views are bound before the rest of the lookups
                        // continue, and a missing inner view would fail inside
                        // PlaceholderBinding.bind rather than here.
                        val placeholderBinding = PlaceholderBinding.bind(partialPlaceholder)
                        missingId = R.id.progress
                        val progress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress)
                        if (progress != null) {
                            missingId = R.id.recyclerView
                            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                            if (recyclerView != null) {
                                missingId = R.id.spinnerEvent
                                val spinnerEvent = ViewBindings.findChildViewById<Spinner>(view, R.id.spinnerEvent)
                                if (spinnerEvent != null) {
                                    missingId = R.id.tabLayout
                                    val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabLayout)
                                    if (tabLayout != null) {
                                        missingId = R.id.tvDateEnd
                                        val tvDateEnd = ViewBindings.findChildViewById<TextView>(view, R.id.tvDateEnd)
                                        if (tvDateEnd != null) {
                                            missingId = R.id.tvDateStart
                                            val tvDateStart =
                                                ViewBindings.findChildViewById<TextView>(view, R.id.tvDateStart)
                                            if (tvDateStart != null) {
                                                missingId = R.id.tvDescription
                                                val tvDescription =
                                                    ViewBindings.findChildViewById<TextView>(view, R.id.tvDescription)
                                                if (tvDescription != null) {
                                                    missingId = R.id.tvEmptyResults
                                                    val tvEmptyResults =
                                                        ViewBindings.findChildViewById<TextView>(view, R.id.tvEmptyResults)
                                                    if (tvEmptyResults != null) {
                                                        // The cast requires the root of fragment_stats to be
                                                        // a CoordinatorLayout, otherwise a
                                                        // ClassCastException is thrown.
                                                        binding = StatsBinding(
                                                            view as CoordinatorLayout,
                                                            appBar,
                                                            collapsingToolbar,
                                                            placeholderBinding,
                                                            progress,
                                                            recyclerView,
                                                            spinnerEvent,
                                                            tabLayout,
                                                            tvDateEnd,
                                                            tvDateStart,
                                                            tvDescription,
                                                            tvEmptyResults,
                                                        )
                                                        // The recycler view and the app bar are the two
                                                        // content views handed to PlaceholderController
                                                        // together with the placeholder binding.
                                                        val contentViews = arrayOf<View>(
                                                            recyclerView,
                                                            binding!!.appBar,
                                                        )
                                                        loadingController =
                                                            PlaceholderController(placeholderBinding, contentViews)
                                                        return binding!!.root
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Only loadingController is cleared; binding is lateinit and cannot be nulled, so it keeps the
     * old views until the next onCreateView assigns a new binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        loadingController = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding!!

        // Starts from the current time and changes only the year to 2010, so month, day and time
        // of day stay as they are now. The result is passed to both date listeners.
        val c = Calendar.getInstance()
        c.set(Calendar.YEAR, 2010)
        val minTime = c.timeInMillis

        // Both dates use the same "dd MMM yyyy" pattern and the same flag.
        binding.tvDateStart.text = DateFormatter.format(Date(startMillis), "dd MMM yyyy", true)
        binding.tvDateStart.setOnClickListener(DateClickListener(minTime, this, binding))
        binding.tvDateEnd.text = DateFormatter.format(Date(endMillis), "dd MMM yyyy", true)
        // The two listeners take their arguments in different orders, so the calls resolve to
        // different constructor overloads of DateClickListener.
        binding.tvDateEnd.setOnClickListener(DateClickListener(this, minTime, binding))

        // The integer tells StatsObserver which source it serves: 0 overall stats, 1 paid sales, 2
        // free sales.
        viewModel.statsLiveData.observe(viewLifecycleOwner, StatsObserver(this, 0))
        viewModel.eventSales.observe(viewLifecycleOwner, StatsObserver(this, 1))
        viewModel.freeEventSales.observe(viewLifecycleOwner, StatsObserver(this, 2))

        // Called after all three observers are attached, so the overall-stats result is delivered
        // to the observer created with 0.
        loadStats()
    }
}
