/*
 * Covers an artist's own profile. openOwnArtistProfile logs in as an artist and seeds a nickname,
 * a description, one event and one follower, then opens the profile from the toolbar. The tests
 * check the shown page, the followers and share buttons, and deleting the event through its
 * bottom-sheet confirm. They also check that an event with a picked picture is added, and that one
 * without a title is not sent.
 */
package com.dalvinor.nornevio.ui.artistDetail

import android.app.Activity
import android.content.Intent
import android.Manifest
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.dalvinor.nornevio.AppHost
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.main.MainActivity
import com.dalvinor.nornevio.ui.profile.artistProfile.AddArtistEventActivity
import com.dalvinor.nornevio.ui.profile.artistProfile.ArtistProfileActivity
import com.dalvinor.nornevio.ui.profile.follow.FollowActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.graphics.Bitmap
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ArtistProfileTest : AppHost() {

    /** An artist logs in and taps the account picture of the main screen's toolbar. */
    private fun openOwnArtistProfile(): ArtistProfileActivity {
        logIn(email = "sol@example.com", role = "artist")
        // Changed after logIn but before openAccount, so the profile's first load already reads
        // these values.
        stored { users.values.single { it.email == "sol@example.com" } }.apply {
            nickname = "Sol Vega"
            professionalInfo = mapOf("description" to "DJ y productora")
            server.store.saveArtistEvent(this, null, "Gira de invierno", null, null)
            // The one follower registered here is what makes the followers count read 1.
            server.store.follow(server.store.register("bob@example.com", "secret1", "Bob", "Lee", "Male", "user"), id)
        }
        return openAccount(ArtistProfileActivity::class.java)
    }

    @Test
    fun theArtistsOwnProfileShowsTheirPage() {
        val profile = openOwnArtistProfile()

        waitUntil { profile.findViewById<TextView>(R.id.tvDescription)!!.text.toString() == "DJ y productora" }
        assertEquals("Sol Vega", profile.findViewById<TextView>(R.id.tvNameBig)!!.text.toString().trim())
        waitUntil { profile.binding.motionLayout.tvFollowers.text.toString() == "1" }
        // The event row shows its date as weekday and day/month, not the server's time stamp.
        var row: View? = null
        waitUntil { row = findRow(profile.binding.viewPager, "Gira de invierno"); row != null }
        assertTrue(row!!.findViewById<TextView>(R.id.tvDate)!!.text.matches(Regex("\\S+ \\d\\d/\\d\\d")))
    }

    @Test
    fun theFollowersAndShareButtonsOpenTheFollowersAndShareThePage() {
        val profile = openOwnArtistProfile()
        waitUntil { profile.findViewById<TextView>(R.id.tvDescription)!!.text.toString() == "DJ y productora" }
        // Clears activities started while loading, so each later nextStartedActivity is the one
        // the tap started.
        shadowOf(profile).clearNextStartedActivities()

        profile.binding.motionLayout.tvFollowers.performClick()
        assertEquals(FollowActivity::class.java.name, shadowOf(profile).nextStartedActivity.component!!.className)
        profile.binding.btnShare.performClick()
        // Share also wraps the send intent in a chooser, read here with the untyped
        // getParcelableExtra.
        val sent = shadowOf(profile).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val sol = stored { users.values.single { it.email == "sol@example.com" } }
        assertEquals("https://share.example/artists/${sol.id}", sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** The innermost list row under [v] showing [text]. */
    private fun findRow(v: View, text: String): View? {
        if (v !is ViewGroup) return null
        for (i in 0 until v.childCount) findRow(v.getChildAt(i), text)?.let { return it }
        if (v is RecyclerView) for (i in 0 until v.childCount) if (texts(v.getChildAt(i)).contains(text)) return v.getChildAt(i)
        return null
    }

    @Test
    fun deletingAnEventRemovesItFromTheBackEndAndTheList() {
        val profile = openOwnArtistProfile()
        var row: View? = null
        waitUntil { row = findRow(profile.binding.viewPager, "Gira de invierno"); row != null }
        // The more button shows a bottom sheet; idling lets it appear before its view is reached.
        row!!.findViewById<View>(R.id.ivMore)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single also asserts that the pager holds exactly one events fragment.
        val events = profile.supportFragmentManager.fragments.filterIsInstance<ArtistEventsFragment>().single()
        events.bottomSheetDialog!!.view!!.findViewById<View>(R.id.btnPositive)!!.performClick()

        // Waits on the store first and then on the list, so removal from both is checked.
        waitUntil { server.store.artistEvents.isEmpty() }
        waitUntil { findRow(profile.binding.viewPager, "Gira de invierno") == null }
    }

    /** Opens the add-event screen from the events tab's add button and attaches a picture. */
    private fun ArtistProfileActivity.openAddEvent(): AddArtistEventActivity {
        waitUntil { findRow(binding.viewPager, "Gira de invierno") != null }
        val events = supportFragmentManager.fragments.filterIsInstance<ArtistEventsFragment>().single()
        // The add button opens a bottom sheet first; its positive button starts the add screen.
        events.binding!!.image.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        events.bottomSheetDialog!!.view!!.findViewById<View>(R.id.btnPositive)!!.performClick()
        val add = opened(AddArtistEventActivity::class.java)
        // Granted before attach is tapped; the test then expects a picker started for a result.
        shadowOf(add.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        add.click(R.id.btnAttach)
        val pick = shadowOf(add).nextStartedActivityForResult
        val picked = File.createTempFile("picked", ".jpg")
        // A real 40 by 40 JPEG, so the app can decode the picked file.
        picked.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Answers the picker's request with RESULT_OK and the file's Uri.
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // The view model holds the image only once it has processed the result.
        waitUntil { add.viewModel.image != null }
        return add
    }

    @Test
    fun addingAnEventSavesItOnTheBackEnd() {
        val add = openOwnArtistProfile().openAddEvent()
        add.type(R.id.tilName, "Gira de verano")
        add.type(R.id.tilDate, "2027-01-15")
        add.click(R.id.btnSave)

        // Requiring a non-null image proves the picture was sent along with the event.
        waitUntil { server.store.artistEvents.values.any { it.title == "Gira de verano" && it.image != null } }
        waitUntil { add.isFinishing }
    }

    @Test
    fun anEventWithoutTitleIsNotSent() {
        val add = openOwnArtistProfile().openAddEvent()
        add.type(R.id.tilDate, "2027-01-15")
        add.click(R.id.btnSave)
        // Idling runs any posted save work, so the checks below are not passing merely because
        // nothing has run yet.
        shadowOf(Looper.getMainLooper()).idle()

        // One event remains: only the seeded one, so the untitled event was not stored.
        assertEquals(1, stored { artistEvents.size })
        assertEquals(false, add.isFinishing)
    }
}
