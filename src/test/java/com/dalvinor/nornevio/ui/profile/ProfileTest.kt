package com.dalvinor.nornevio.ui.profile

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.dalvinor.nornevio.AppHost
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.main.MainActivity
import com.dalvinor.nornevio.ui.profile.follow.FollowActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.User

@RunWith(RobolectricTestRunner::class)
class ProfileTest : AppHost() {

    private fun me(): User = server.store.users.values.single { it.email == "ana@example.com" }

    /** Opens the next screen [from] started, skipping the ones started before it that aren't [T]. */
    private fun <T : Activity> Activity.opened(screen: Class<T>): T {
        var next: Intent?
        do {
            next = shadowOf(this).nextStartedActivity
        } while (next != null && next.component?.className != screen.name)
        return Robolectric.buildActivity(screen, next!!).setup().get()
    }

    /** Logs in, starts the app again (the main screen) and taps the account picture of its toolbar. */
    private fun openProfile(seed: () -> Unit = {}): ProfileActivity {
        logIn()
        seed()
        val main = startApp<MainActivity>()
        while (shadowOf(main).nextStartedActivity != null) Unit
        main.findViewById<View>(R.id.toolbarMainContainer)!!.findViewById<View>(R.id.ivProfile)!!.performClick()
        return main.opened(ProfileActivity::class.java)
    }

    private fun ProfileActivity.openEditAccount(): Activity {
        click(R.id.btnEdit)
        return opened(EditAccountActivity::class.java)
    }


    @Test
    fun theOwnProfileShowsTheUsersNameAndFollowers() {
        val profile = openProfile {
            val fan = server.store.register("bob@example.com", "secret1", "Bob", "Lee", "Male", "user")
            server.store.follow(fan, me().id)
        }

        waitUntil { profile.findViewById<TextView>(R.id.tvFollowersCount)!!.text.toString() == "1" }
        assertEquals("Ana Ruiz", profile.findViewById<TextView>(R.id.tvNameBig)!!.text.toString())
        assertEquals("0", profile.findViewById<TextView>(R.id.tvFollowingCount)!!.text.toString())
    }

    @Test
    fun theTopFiveTabShowsTheUsersTopArtists() {
        val profile = openProfile {
            val artist = server.store.register("sol@example.com", "secret1", "Sol", "Vega", "Female", "artist")
            artist.nickname = "Sol Vega"
            server.store.favouriteArtists[me().id] = mutableListOf(artist.id)
        }
        profile.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem = 2

        waitUntil { texts(profile.window.decorView).any { it.contains("Sol") } }
    }

    @Test
    fun switchingToPrivateIsRecordedByTheBackEnd() {
        val account = openProfile().openEditAccount()
        account.click(R.id.thirdButton)
        val privacy = account.opened(EditPrivacyActivity::class.java)
        privacy.findViewById<Spinner>(R.id.spinner)!!.setSelection(1)
        privacy.click(R.id.button)

        waitUntil { me().isPrivate }
    }

    @Test
    fun editingTheNameSavesItOnTheBackEnd() {
        val account = openProfile().openEditAccount()
        account.click(R.id.firstButton)
        val edit = account.opened(EditProfileActivity::class.java)
        edit.type(R.id.tilName, "Anabel")
        edit.click(R.id.btnSave)

        waitUntil { me().firstName == "Anabel" }
        waitUntil { edit.isFinishing }
    }

    @Test
    fun theFollowersListShowsWhoFollowsTheUser() {
        val profile = openProfile {
            val fan = server.store.register("bob@example.com", "secret1", "Bob", "Lee", "Male", "user")
            server.store.follow(fan, me().id)
        }
        profile.click(R.id.tvFollowersCount)
        val follow = profile.opened(FollowActivity::class.java)

        waitUntil { texts(follow.window.decorView).any { it.contains("Bob") } }
    }
}
