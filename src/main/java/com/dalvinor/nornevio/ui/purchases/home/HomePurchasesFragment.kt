/*
 * Shows the user's purchased events in two tabs, "upcoming" and "finished", using a
 * TicketsViewModel scoped to the activity, so its state outlives this fragment. A tab click
 * restyles the toggle, stores the tab key in selectedTab, drops the current adapter and sends a
 * PurchaseFilterRequest. The view model's state LiveData then drives onObservedPurchases, which
 * shows progress, a message or a new PurchaseTicketAdapter. On view creation the tab can be
 * restored from viewModel.eventName, and a request is sent only when the refresh navigation
 * argument is set. Both the toolbar arrow and the system back button navigate to the offering
 * screen instead of popping the back stack.
 */
package com.dalvinor.nornevio.ui.purchases.home

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvinor.nornevio.R
import app.ui.widgets.PlaceholderController
import events.PurchaseFilterRequest
import events.ContentFailure
import events.ContentIdle
import events.ContentLoading
import events.EventsLoaded
import events.EventsState
import app.nornevio.callbacks.MultiActionCallback
import app.observers.ObserverAdapter
import app.purchases.HomePurchasesFragmentArgs
import app.purchases.PurchaseTicketAdapter
import viewbinding.ScreenBinding
import content.TicketsViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class HomePurchasesFragment : Fragment() {
    private lateinit var binding: ScreenBinding

    /**
     * Holds the adapter from the last successful load. It is set back to null on every tab change
     * and checked in onViewCreated before requesting data.
     */
    private var purchasesAdapter: PurchaseTicketAdapter? = null
    val viewModel: TicketsViewModel by activityViewModel()
    /**
     * Tab key sent in every PurchaseFilterRequest. The buttons only set "upcoming" or "finished",
     * but a non-empty viewModel.eventName is copied in unchanged.
     */
    var selectedTab = "upcoming"
    /**
     * Set only in onViewCreated, from selectedTab; it picks which tab gets the selected style when
     * the view is first shown.
     */
    private var finishedSelected = false
    private var initialLoad = true
    /**
     * Created in onCreateView, so it is null before that; the safe calls in onObservedPurchases
     * then do nothing.
     */
    private var placeholderController: PlaceholderController? = null
    /**
     * The refresh flag from these arguments decides whether onViewCreated asks the view model for
     * data.
     */
    private val navArgs by navArgs<HomePurchasesFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreate(savedInstanceState)
        // The view is inflated without attaching, because the fragment manager adds it. The
        // binding and placeholder controller are set here so that onViewCreated and the state
        // callback can use them.
        inflater.inflate(R.layout.activity_hashtag_rv_my_purchase, container, false).also {
            binding = ScreenBinding.bind(it)
            placeholderController =
                PlaceholderController(binding.placeholder, binding.recyclerView)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.title =
            binding.toolbar.resources.getString(R.string.title_my_purchases_not_space)

        //Back
        binding.toolbar.setNavigationOnClickListener {
            Navigation.findNavController(requireView())
                .navigate(R.id.action_my_Purchases_to_newOfferingFragment)
        }

        // Configuración del callback del botón de atrás
        val backPressCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Navigation.findNavController(requireView())
                    .navigate(R.id.action_my_Purchases_to_newOfferingFragment)
            }
        }
        // Registering with viewLifecycleOwner removes the callback when the view is destroyed, so
        // a recreated view does not add a second one.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressCallback
        )

        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // On API 26 and above it uses Resources.getFont, and a failure there leaves the typeface
        // null. Older versions use ResourcesCompat instead.
        fun TextView.setFontCompat(@FontRes id: Int) {
            typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    resources.getFont(id)
                } catch (e: Exception) {
                    null
                }
            } else {
                ResourcesCompat.getFont(context, id)
            }
        }

        // Gives the selected tab the extra-bold font with black text and divider, and the other
        // tab the medium font with gray. Clicks and the initial restore both call it, so the two
        // paths look the same.
        fun updateTabStyles(
            selectedTextView: TextView,
            unselectedTextView: TextView,
            selectedDivider: View,
            unselectedDivider: View
        ) {
            selectedTextView.setFontCompat(R.font.public_sans_extra_bold)
            unselectedTextView.setFontCompat(R.font.public_sans_medium)

            val selectedColor =
                resources.getColor(R.color.black)
            val unselectedColor =
                resources.getColor(R.color.gray)
            selectedTextView.setTextColor(selectedColor)
            unselectedTextView.setTextColor(unselectedColor)
            selectedDivider.setBackgroundColor(Color.BLACK)
            unselectedDivider.setBackgroundColor(Color.GRAY)
        }

        binding.toggle.upcomingButton.setOnClickListener {
            updateTabStyles(
                selectedTextView = binding.toggle.upComingText,
                unselectedTextView = binding.toggle.finishedText,
                selectedDivider = binding.toggle.dividerLeft,
                unselectedDivider = binding.toggle.dividerRight
            )
            selectedTab = "upcoming"
            // The old adapter stays attached to the RecyclerView until the next EventsLoaded
            // replaces it.
            purchasesAdapter = null
            viewModel.handleAction(PurchaseFilterRequest(selectedTab))
        }

        binding.toggle.finishedButton.setOnClickListener {
            updateTabStyles(
                selectedTextView = binding.toggle.finishedText,
                unselectedTextView = binding.toggle.upComingText,
                selectedDivider = binding.toggle.dividerRight,
                unselectedDivider = binding.toggle.dividerLeft
            )
            selectedTab = "finished"
            purchasesAdapter = null
            viewModel.handleAction(PurchaseFilterRequest(selectedTab))
        }

        // Because the view model is activity-scoped, this value survives across instances of this
        // fragment.
        if (viewModel.eventName.isNotEmpty()) {
            selectedTab = viewModel.eventName
        }

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed. LiveData
        // hands the latest state to a new observer, so the list can be rebuilt without a new
        // request.
        viewModel.state.observe(viewLifecycleOwner, ObserverAdapter(this, 1))

        // When refresh is false, no request is sent and whatever state the view model already
        // holds is shown again.
        if (purchasesAdapter == null && navArgs.refresh) {
            viewModel.handleAction(
                PurchaseFilterRequest(selectedTab)
            )
        }

        // For example, eventName "finished" gives selectedTab "finished" and the finished styling.
        // Any other value, even an unknown one, gets the upcoming styling while that same value is
        // still the one sent in requests.
        finishedSelected = selectedTab == "finished"
        if (finishedSelected) {
            updateTabStyles(
                selectedTextView = binding.toggle.finishedText,
                unselectedTextView = binding.toggle.upComingText,
                selectedDivider = binding.toggle.dividerRight,
                unselectedDivider = binding.toggle.dividerLeft
            )
        } else {
            updateTabStyles(
                selectedTextView = binding.toggle.upComingText,
                unselectedTextView = binding.toggle.finishedText,
                selectedDivider = binding.toggle.dividerLeft,
                unselectedDivider = binding.toggle.dividerRight
            )
        }
    }

    /**
     * The purchased events of the selected tab (observed through ObserverAdapter kind 1): progress
     * while loading, the months list (a tapped ticket goes through MultiActionCallback kind 23), or
     * the placeholder with a retry on failure.
     */
    fun onObservedPurchases(state: EventsState) {
        when (state) {
            is ContentLoading -> placeholderController?.setLoading(true)
            is EventsLoaded -> {
                placeholderController?.setLoading(false)
                if (state.events.isEmpty()) {
                    // An empty result shows the message with no retry action.
                    placeholderController?.showMessage(getString(R.string.k2_no_purchases))
                } else {
                    val adapter = PurchaseTicketAdapter(state.events, MultiActionCallback(this, 23))
                    // The items are replaced with the header form of the same events, and each
                    // load attaches a new adapter instance.
                    adapter.items = PurchaseTicketAdapter.toHeaderItems(state.events)
                    purchasesAdapter = adapter
                    binding.recyclerView.adapter = adapter
                }
            }
            is ContentFailure -> placeholderController?.showMessage(state.errorType.toMessage(requireContext())) {
                // The retry reads selectedTab when it is tapped, so it asks for whichever tab is
                // current at that moment.
                viewModel.handleAction(PurchaseFilterRequest(selectedTab))
            }
            is ContentIdle -> Unit
        }
    }
}
