/*
 * Tests that an artist edits their own artist page, reached through openEdit, which logs in with
 * the artist role, opens the page from the main toolbar and waits until the edit form holds the
 * loaded profile. One test changes the name and description and polls the store for both; the
 * other clears the description and expects an error sheet, an unchanged store and a screen that
 * stays open.
 */
package com.dalvinor.nornevio.ui.profile.artistProfile

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.dalvinor.nornevio.AppHost
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditArtistProfileTest : AppHost() {

    private fun me() = stored { users.values.single { it.email == "sol@example.com" } }

    /** An artist opens their page from the main toolbar's account picture, then its edit button. */
    private fun openEdit(): EditArtistProfileActivity {
        // The artist role is what makes openAccount land on ArtistProfileActivity.
        logIn(email = "sol@example.com", role = "artist")
        // The nickname is set on the stored user before the page loads it.
        me().nickname = "Sol Vega"
        val profile = openAccount(ArtistProfileActivity::class.java)
        // On the artist's own page the follow button carries the edit label; waiting for it
        // ensures the click opens the editor instead of following.
        waitUntil { profile.findViewById<TextView>(R.id.btnFollow)!!.text.toString() == profile.getString(R.string.edit) }
        profile.click(R.id.btnFollow)
        val edit = profile.opened(EditArtistProfileActivity::class.java)
        // Returns only once the loaded first name is in the field, so tests type over loaded data
        // rather than an empty form.
        waitUntil { edit.binding.inputLayout9.editText!!.text.toString() == "Ana" }
        return edit
    }

    @Test
    fun savingTheEditedArtistProfileChangesItOnTheBackEnd() {
        val edit = openEdit()
        edit.binding.inputLayout9.editText!!.setText("Solana")
        edit.binding.inputLayout2.editText!!.setText("Techno en vivo")
        // secondaryButton is the form's save action.
        edit.binding.secondaryButton.performClick()

        waitUntil { me().firstName == "Solana" && me().aboutDescription == "Techno en vivo" }
        waitUntil { edit.isFinishing }
    }

    @Test
    fun anEmptyDescriptionIsNotSent() {
        val edit = openEdit()
        edit.binding.inputLayout9.editText!!.setText("Solana")
        edit.binding.inputLayout2.editText!!.setText("")
        edit.binding.secondaryButton.performClick()

        // The sheet may not exist yet; returning false keeps the loop polling until it does and
        // shows the message.
        waitUntil { texts(edit.bottomSheet?.view ?: return@waitUntil false).contains(edit.getString(R.string.empty_professional_description)) }
        assertEquals("Ana", me().firstName)
        // Refused input leaves the editor open.
        assertFalse(edit.isFinishing)
    }
}
