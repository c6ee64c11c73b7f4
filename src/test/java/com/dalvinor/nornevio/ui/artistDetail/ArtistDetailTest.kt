/*
 * Drives the artist detail screen through the app's own path. openArtist seeds the store with an
 * artist who has about text, links, a label and an event and who follows the logged-in user. It
 * then goes from the profile to the followers list to the first row. Each test then waits on the
 * store or on the rendered views, because the app's requests answer on other threads.
 */
package com.dalvinor.nornevio.ui.artistDetail

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalvinor.nornevio.AppHost
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.labelDetail.LabelDetailActivity
import com.dalvinor.nornevio.ui.main.MainActivity
import com.dalvinor.nornevio.ui.profile.ProfileActivity
import com.dalvinor.nornevio.ui.profile.follow.FollowActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.User

@RunWith(RobolectricTestRunner::class)
class ArtistDetailTest : AppHost() {

    /**
     * single throws unless exactly one stored user has this address.
     */
    private fun me(): User = stored { users.values.single { it.email == "ana@example.com" } }

    private fun sol(): User = stored { users.values.single { it.email == "sol@example.com" } }

    /**
     * Sol, an artist with a page, follows Ana; Ana logs in and opens Sol's page from her
     * followers list.
     */
    private fun openArtist(): ArtistDetailActivity {
        logIn()
        // Registered after logIn, so the logged-in user already exists when follow is given that
        // user's id below.
        val sol = server.store.register("sol@example.com", "secret1", "Sol", "Vega", "Female", "artist")
        sol.nickname = "Sol Vega"
        sol.aboutDescription = "Productora de house desde 2015"
        sol.professionalInfo = mapOf("description" to "DJ", "instagram_link" to "solvega",
            "sound_cloud_track_link" to "https://tracks.example/sol/1")
        sol.labels = listOf(server.store.addLabel("Sello Sur").id)
        server.store.saveArtistEvent(sol, null, "Gira de invierno", null, null)
        server.store.follow(sol, me().id)
        val profile = openAccount(ProfileActivity::class.java)
        profile.click(R.id.tvFollowersCount)
        val follow = profile.opened(FollowActivity::class.java)
        var list: RecyclerView? = null
        // Rows appear only after the followers request answers; with one follower, the first row
        // is the artist.
        waitUntil { list = follow.findViewById(R.id.recyclerView); (list?.childCount ?: 0) > 0 }
        list!!.getChildAt(0).performClick()
        val artist = follow.opened(ArtistDetailActivity::class.java)
        // Tapping is safe only once the pager has an adapter and the follow button has a listener;
        // an earlier tap would find no handler.
        waitUntil { artist.binding.viewPager.adapter != null && artist.findViewById<Button>(R.id.btnFollow)!!.hasOnClickListeners() }
        return artist
    }

    @Test
    fun followingTheArtistIsRecorded() {
        val artist = openArtist()
        artist.click(R.id.btnFollow)

        // The follow request answers asynchronously, so the store is polled before the button
        // label is checked.
        waitUntil { server.store.isFollowing(me().id, sol().id) }
        assertEquals(artist.getString(R.string.unfollow), artist.findViewById<Button>(R.id.btnFollow)!!.text.toString())
    }

    @Test
    fun theAboutTabShowsTheArtistsAboutText() {
        val artist = openArtist()
        // Page 2 is the about tab here, and page 1 the labels tab below.
        artist.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem = 2

        waitUntil { texts(artist.binding.viewPager).contains("Productora de house desde 2015") }
    }

    @Test
    fun theTrackPlaysAndTheLinksOpenTheArtistsPages() {
        val artist = openArtist()
        val player = artist.supportFragmentManager.findFragmentById(R.id.playerFragment)!!.view as WebView
        // The player fragment's view is a WebView; the shadow records the last URL passed to it,
        // which must be the seeded track link.
        waitUntil { shadowOf(player).lastLoadedUrl == "https://tracks.example/sol/1" }

        artist.findViewById<View>(R.id.partialSocialNetworks)!!.findViewById<View>(R.id.btnInstagram)!!.performClick()
        // The started intent's data is the handle from professionalInfo joined to the site path,
        // with no scheme.
        assertEquals("instagram.com/solvega", shadowOf(artist).nextStartedActivity.data.toString())
    }

    /** The innermost list row under [v] showing [text]. */
    private fun findRow(v: View, text: String): View? {
        // Children are searched before the list itself, so a nested list's row wins over its
        // enclosing list. Only rows currently attached are checked.
        if (v !is ViewGroup) return null
        for (i in 0 until v.childCount) findRow(v.getChildAt(i), text)?.let { return it }
        if (v is RecyclerView) for (i in 0 until v.childCount) if (texts(v.getChildAt(i)).contains(text)) return v.getChildAt(i)
        return null
    }

    @Test
    fun theLabelsTabListsTheArtistsLabelsAndOpensTheLabelsDetail() {
        val artist = openArtist()
        artist.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem = 1
        var row: View? = null
        // The search is redone on each try, as the list's rows are rebound when data arrives.
        waitUntil { row = findRow(artist.binding.viewPager, "Sello Sur"); row != null }
        row!!.performClick()

        // opened skips any other activities the screen started before the label screen.
        val label = artist.opened(LabelDetailActivity::class.java)
        assertEquals("Sello Sur", label.binding.tvTitle.text.toString())
    }

    @Test
    fun theEventsTabListsTheArtistsEvents() {
        val artist = openArtist()

        // The events list is on the pager's first page, so no page switch is needed.
        waitUntil { findRow(artist.binding.viewPager, "Gira de invierno") != null }
    }
}
