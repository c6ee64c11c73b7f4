/*
 * Tests the visitor view of a seller's profile. Leo is set up on the back end store as a follower
 * of Ana, a seller of event-1 and the buyer of a paid event-2-general ticket. Ana then opens his
 * row from her followers list. Each test polls the ViewPager's texts until the expected event
 * title shows: one checks the default page, the other checks the second tab.
 */
package com.dalvinor.nornevio.ui.userDetail

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalvinor.nornevio.AppHost
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.main.MainActivity
import com.dalvinor.nornevio.ui.profile.ProfileActivity
import com.dalvinor.nornevio.ui.profile.follow.FollowActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.OrderLine

@RunWith(RobolectricTestRunner::class)
class SellerProfileAsVisitorTest : AppHost() {

    /**
     * Leo, a seller of the first event who bought a ticket of the second, follows Ana; Ana logs
     * in and opens his profile from her followers list.
     */
    private fun openSellersProfile(): SellerProfileAsVisitorActivity {
        logIn()
        val leo = server.store.register("leo@example.com", "secret1", "Leo", "Paz", "Male", "seller")
        // follow(leo, anaId) makes Leo a follower of Ana, which is what puts his row in her
        // followers list.
        server.store.follow(leo, stored { users.values.single { it.email == "ana@example.com" } }.id)
        server.store.events["event-1"]!!.sellerIds.add(leo.id)
        val order = server.store.createOrder(leo, null, listOf(OrderLine("event-2-general", 1)), "mercadopago")
        // Marking the order paid after creating it gives Leo a bought ticket, which the second
        // test looks for on the collectables tab.
        server.store.markOrderPaid(order.id)
        val profile = openAccount(ProfileActivity::class.java)
        profile.click(R.id.tvFollowersCount)
        val follow = profile.opened(FollowActivity::class.java)
        var list: RecyclerView? = null
        // The list fills asynchronously, so the view is looked up again on each poll until it has
        // at least one row, and child 0 is tapped.
        waitUntil { list = follow.findViewById(R.id.recyclerView); (list?.childCount ?: 0) > 0 }
        list!!.getChildAt(0).performClick()
        return follow.opened(SellerProfileAsVisitorActivity::class.java)
    }

    @Test
    fun theSellersProfileShowsTheEventsTheySell() {
        val seller = openSellersProfile()

        waitUntil { texts(seller.binding.viewPager).contains("Festival de Verano") }
    }

    @Test
    fun theCollectablesTabShowsTheTicketsTheyBought() {
        val seller = openSellersProfile()
        // Tabs are switched only once the pager has an adapter.
        waitUntil { seller.binding.viewPager.adapter != null }
        // Index 1 is the second tab, which this test treats as the collectables page.
        seller.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem = 1

        waitUntil { texts(seller.binding.viewPager).contains("Noche Electrónica") }
    }
}
