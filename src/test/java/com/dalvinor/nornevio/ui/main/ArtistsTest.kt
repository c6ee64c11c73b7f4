/*
 * Checks the Artists tab and the profile's top-artists list against the in-process back end.
 * artist registers an artist account and gives it a nickname, the name the lists show. The tab
 * tests filter and refresh the list, and findRow locates a row whose text ends with a name,
 * because rows start with a rank. The last test confirms a removal through a dialog that sits in a
 * child fragment manager and checks the stored favourites afterwards.
 */
package com.dalvinor.nornevio.ui.main

import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.dalvinor.nornevio.AppHost
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.profile.ProfileActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.User

@RunWith(RobolectricTestRunner::class)
class ArtistsTest : AppHost() {

    /**
     * Finds the logged-in test user; single fails if the email matches none or several.
     */
    private fun me(): User = stored { users.values.single { it.email == "ana@example.com" } }

    /**
     * First name, last name and gender are null; the nickname is set on the returned user after
     * registering.
     */
    private fun artist(email: String, nickname: String): User =
        server.store.register(email, "secret1", null, null, null, "artist").also { it.nickname = nickname }

    /** The list row showing [name] (after its rank). */
    private fun findRow(v: View, name: String): View? {
        if (v !is ViewGroup) return null
        for (i in 0 until v.childCount) findRow(v.getChildAt(i), name)?.let { return it }
        // Matches by suffix because a row's text is prefixed by its rank, so an exact match would
        // miss it.
        if (v is RecyclerView) for (i in 0 until v.childCount) if (texts(v.getChildAt(i)).any { it.endsWith(name) }) return v.getChildAt(i)
        return null
    }

    @Test
    fun theArtistsTabListsTheArtistsAndFiltersThemByName() {
        logIn()
        artist("sol@example.com", "Sol Vega")
        artist("leo@example.com", "Leo Paz")
        val main = startApp<MainActivity>()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.navArtists
        // The fragment is taken from the pager adapter; its view is null until the tab has been
        // created.
        val tab = main.adapterViewPager.artistsFragment

        waitUntil { tab.view?.let { texts(it).containsAll(listOf("Sol Vega", "Leo Paz")) } == true }
        // Submit is false, so the filter has to follow the typed text alone.
        tab.requireView().findViewById<SearchView>(R.id.searchView)!!.setQuery("sol", false)
        // Waits for the non-matching artist to disappear, then checks the matching one stayed.
        waitUntil { !texts(tab.requireView()).contains("Leo Paz") }
        assertTrue(texts(tab.requireView()).contains("Sol Vega"))
    }

    @Test
    fun pullingTheArtistsListDownShowsANewArtist() {
        logIn()
        artist("sol@example.com", "Sol Vega")
        val main = startApp<MainActivity>()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.navArtists
        val tab = main.adapterViewPager.artistsFragment
        waitUntil { tab.view?.let { texts(it).contains("Sol Vega") } == true }
        // Added after the first load, so only a refresh can bring it in.
        artist("leo@example.com", "Leo Paz")

        // The listener is read by reflection from SwipeRefreshLayout's private mListener field and
        // its onRefresh called, the same callback a pull gesture fires.
        val layout = tab.requireView().findViewById<SwipeRefreshLayout>(R.id.pullToRefresh)!!
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil { texts(tab.requireView()).contains("Leo Paz") }
    }

    @Test
    fun confirmingTheRemovalOfATopArtistRemovesItOnTheBackEnd() {
        logIn()
        val sol = artist("sol@example.com", "Sol Vega")
        // Sets the user's favourites straight in the store, so the profile loads exactly one top
        // artist.
        server.store.favouriteArtists[me().id] = mutableListOf(sol.id)
        val profile = openAccount(ProfileActivity::class.java)
        // Page index 2, the third page, is where the test expects the top-artists list.
        profile.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem = 2

        var row: View? = null
        waitUntil { row = findRow(profile.window.decorView, "Sol Vega"); row != null }
        // Tapping the row asks for confirmation instead of removing at once.
        row!!.performClick()
        var sheet: DialogFragment? = null
        waitUntil {
            // The dialog lives in a child fragment manager of one of the profile's fragments; the
            // search stops at the first fragment that holds one.
            sheet = profile.supportFragmentManager.fragments.firstNotNullOfOrNull { f -> f.childFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull() }
            // The DialogFragment exists before its Dialog does, so the wait is on the Dialog.
            sheet?.dialog != null
        }
        sheet!!.dialog!!.findViewById<View>(R.id.btnPositive)!!.performClick()

        // Removal empties the list; !! would fail if the entry were removed entirely.
        waitUntil { server.store.favouriteArtists[me().id]!!.isEmpty() }
    }
}
