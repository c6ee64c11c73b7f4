/*
 * Routes a list click to one of the main fragments: kind decides which fragment type target is
 * cast to and what arg is cast to. Kind 0 opens check-in for an event. Kinds 1 and 2 log an
 * analytics event and launch the event detail intent through the home fragment's resultLauncher.
 * Kind 3 switches the bottom navigation tab, and kind 4 opens the news detail. Any other kind logs
 * the tap and submits a like through sharedViewModel. If target or arg does not match its kind,
 * the cast throws ClassCastException.
 */
package app.nornevio.main

import android.content.Intent
import android.os.Bundle
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.EventEntity
import com.dalvinor.nornevio.data.entities.NewsEntity
import com.dalvinor.nornevio.ui.checkInEvent.CheckInEventActivity
import com.dalvinor.nornevio.ui.main.AvailableEventsFragment
import com.dalvinor.nornevio.ui.main.HomeFragment
import com.dalvinor.nornevio.ui.main.MainActivity
import app.news.FeedTab
import analytics.AnalyticsHolder
import events.EventIntents
import app.tickets.NavigationHelper

/** Bound click reference for the event and news lists; [kind] selects the fragment handler. */
class EventClickHandler(val target: Any, val kind: Int) : (Any) -> Unit {
    override fun invoke(arg: Any) {
        when (kind) {
            // arg must be an EventEntity for kinds 0 to 2, a FeedTab for 3, and a NewsEntity
            // otherwise.
            0 -> (target as AvailableEventsFragment).startActivity(
                Intent(target.requireContext(), CheckInEventActivity::class.java)
                    .putExtra("event", arg as EventEntity),
            )
            1 -> {
                with(target as HomeFragment) {
                    AnalyticsHolder.analytics.logEvent(
                        "app_tapped_button_evento",
                        Bundle().apply { putString("app_event_id", (arg as EventEntity).id) },
                    )
                    // The detail screen is launched through resultLauncher, so the fragment's
                    // registered result callback receives what it returns.
                    resultLauncher.launch(EventIntents.eventDetailIntent(requireContext(), arg as EventEntity))
                }
            }
            2 -> {
                with(target as HomeFragment) {
                    AnalyticsHolder.analytics.logEvent(
                        "app_tapped_button_comprar",
                        Bundle().apply { putString("app_event_id", (arg as EventEntity).id) },
                    )
                    // Same as kind 1, but null and true are passed as the extra intent arguments.
                    resultLauncher.launch(EventIntents.eventDetailIntent(requireContext(), arg as EventEntity, null, true))
                }
            }
            3 -> {
                val tab = arg as FeedTab
                with(target as HomeFragment) {
                    AnalyticsHolder.analytics.logEvent("app_tapped_button_ver_todos", Bundle())
                    // Only the first two FeedTab ordinals switch tabs; any other value just
                    // logs the tap.
                    when (tab.ordinal) {
                        // The safe cast to MainActivity turns the tab switch into a no-op when the
                        // host is another activity or the fragment is detached. Setting
                        // selectedItemId runs the navigation view's selection handling, just as a
                        // tap does.
                        0 -> (activity as? MainActivity)?.let { (it.binding.firstView as BottomNavigationView).selectedItemId = R.id.navEvents }
                        1 -> (activity as? MainActivity)?.let { (it.binding.firstView as BottomNavigationView).selectedItemId = R.id.navNews }
                    }
                }
            }
            4 -> {
                with(target as HomeFragment) {
                    AnalyticsHolder.analytics.logEvent(
                        "app_tapped_button_novedad",
                        Bundle().apply { putString("app_novedad_id", (arg as NewsEntity).id) },
                    )
                    resultLauncher.launch(NavigationHelper.newsDetailIntent(requireContext(), arg as NewsEntity))
                }
            }
            else -> {
                with(target as HomeFragment) {
                    AnalyticsHolder.analytics.logEvent(
                        "app_tapped_button_me_gusta",
                        Bundle().apply { putString("app_novedad_id", (arg as NewsEntity).id) },
                    )
                    // The like goes to sharedViewModel after logging, and this handler updates no
                    // UI itself.
                    sharedViewModel.submitLike(arg as NewsEntity)
                }
            }
        }
    }
}
