/*
 * Opens the artist detail from the app's own artists list rather than from followers. The
 * nornevioArtist flag makes the seeded artist appear on the Artistas tab. The tests then check
 * that the like button records a follow and that share sends the page link.
 */
package com.dalvinor.nornevio.ui.artistDetail

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalvinor.nornevio.AppHost
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.ui.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.User

@RunWith(RobolectricTestRunner::class)
class ArtistNornevioDetailTest : AppHost() {

    /**
     * single throws unless exactly one user has the address.
     */
    private fun me(): User = server.store.users.values.single { it.email == "ana@example.com" }

    private fun sol(): User = server.store.users.values.single { it.email == "sol@example.com" }

    /** The list row showing [name]. */
    private fun findRow(v: View, name: String): View? {
        if (v !is ViewGroup) return null
        for (i in 0 until v.childCount) findRow(v.getChildAt(i), name)?.let { return it }
        // Matches any text ending with the name, so a row that shows a prefix before the name
        // still counts.
        if (v is RecyclerView) for (i in 0 until v.childCount) if (texts(v.getChildAt(i)).any { it.endsWith(name) }) return v.getChildAt(i)
        return null
    }

    /** Ana logs in and taps Sol, one of the app's own artists, on the Artistas tab. */
    private fun openArtist(): ArtistNornevioDetailActivity {
        logIn()
        val sol = server.store.register("sol@example.com", "secret1", "Sol", "Vega", "Female", "artist")
        sol.nickname = "Sol Vega"
        // Set before startApp, so the first load of the artists list already includes this artist.
        sol.nornevioArtist = true
        val main = startApp<MainActivity>()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.navArtists
        // The fragment's view may still be null until its tab is created, hence view?.
        val tab = main.adapterViewPager.artistsFragment
        var row: View? = null
        waitUntil { row = tab.view?.let { findRow(it, "Sol Vega") }; row != null }
        // The row itself may not take taps; tappable descends to the first view in its tree that
        // has a click listener.
        row!!.tappable()!!.performClick()
        return main.opened(ArtistNornevioDetailActivity::class.java)
    }

    @Test
    fun theArtistIsShownAndFollowingItIsRecorded() {
        val artist = openArtist()
        waitUntil { texts(artist.window.decorView).contains("Sol Vega") && artist.binding.btnLike.hasOnClickListeners() }
        artist.binding.btnLike.performClick()

        waitUntil { server.store.isFollowing(me().id, sol().id) }
    }

    @Test
    fun sharingTheArtistSendsTheLinkToItsPage() {
        val artist = openArtist()
        // Share is tapped only after the artist has loaded successfully, since the link carries
        // the artist's id.
        waitUntil { artist.viewModel.searchResult.value is Resource.Success<*> }
        artist.binding.toolbar.menu.performIdentifierAction(R.id.menu_share, 0)

        val chooser = shadowOf(artist).nextStartedActivity
        // The started intent is a chooser wrapping the send intent in EXTRA_INTENT; this typed
        // getParcelableExtra overload is the API 33 form.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("https://share.example/artists/${sol().id}", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
