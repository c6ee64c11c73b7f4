/*
 * Hosts the tickets navigation graph and chooses its start screen from the launching intent. With
 * the "skip" extra it opens directly on the order screen and first sends filter actions to
 * TicketsViewModel; otherwise it starts on the purchases list. The view model comes from the
 * activity's ViewModelProvider, so it lives as long as the activity. The intent extras are then
 * handed to the graph as the start destination's arguments.
 */
package com.dalvinor.nornevio.ui.purchases

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import com.dalvinor.nornevio.R
import events.UpcomingEventsRequest as PurchaseEventFilter
import events.PurchaseFilterRequest
import events.PurchaseTypeFilter
import content.TicketsViewModel

class PurchasesActivity : AppCompatActivity() {

    /**
     * NONE skips synchronization; the property is read only from onCreate here.
     */
    private val navViewModel: TicketsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[TicketsViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_my_purchases_frag_container, null, false)
        // Checks that the nav host container exists before the layout is set, failing with a
        // NullPointerException that names the missing id.
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.nav_host_fragment) == null) {
            val resourceName = view.resources.getResourceName(R.id.nav_host_fragment)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        setContentView(view as ConstraintLayout)

        val skipPurchasesList = intent.getBooleanExtra("skip", false)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val inflater = navHostFragment.navController.navInflater
        // Inflating the graph here lets the start destination be changed before the graph is
        // attached.
        val graph = inflater.inflate(R.navigation.nav_graph_tickets)

        if (skipPurchasesList) {
            graph.setStartDestination(R.id.myPurchaseOrder)
            val type = intent.getStringExtra("activity_type")
            val event = intent.getStringExtra("eventId")
            // The presence of a type decides which filter actions are sent; both paths read
            // eventId with !!, so a skip intent without it throws NullPointerException.
            type?.let {
                navViewModel.handleAction(PurchaseTypeFilter(type, event!!))
                navViewModel.handleAction(PurchaseFilterRequest(type))
            } ?: navViewModel.handleAction(PurchaseEventFilter(event!!))
        } else {
            graph.setStartDestination(R.id.myPurchases)
        }

        // The graph is set last, after the view model has already received the filter actions.
        navHostFragment.navController.setGraph(graph, intent.extras)
    }

    companion object {
        /** The companion value the "More" screen reads before opening this screen. */
        const val SKIP_HOME_FLAG = 0
    }
}
