/*
 * Checks the invite-friends screen, which reads the phone's contacts, checks them against the back
 * end and invites the chosen ones by SMS. PhoneContacts is installed as the contacts provider and
 * answers two kinds of query: the contact list, and one phone number per contact id. openInvite
 * logs in, registers an account whose number matches one contact, grants the contacts permission
 * and opens the screen from the More tab. A hook lets a test break the back end after the main
 * screen has loaded but before the invite screen asks it anything.
 */
package com.dalvinor.nornevio.ui.inviteFriends

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.dalvinor.nornevio.AppHost
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import com.dalvinor.nornevio.ui.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InviteFriendsTest : AppHost() {

    /** The phone's contacts: Carla, who has an account, and Dani, who hasn't. */
    class PhoneContacts : ContentProvider() {
        /**
         * Phone numbers keyed by the contact _id the list query returns, formatted with spaces and
         * dashes.
         */
        private val phones = mapOf("1" to "+54 9 11 2233-4455", "2" to "+54 9 11 5566-7788")

        /**
         * Returning true marks the provider as loaded.
         */
        override fun onCreate() = true

        /**
         * Any URI other than the contacts list is answered as a phone lookup for the id in
         * args[0]; a null args or an unknown id throws, so the app must pass the contact id as the
         * first selection argument.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            if (uri == ContactsContract.Contacts.CONTENT_URI) {
                // Both contacts report a phone number, so the app goes on to look their numbers
                // up.
                MatrixCursor(arrayOf("_id", "display_name", "has_phone_number")).apply {
                    addRow(arrayOf<Any>("1", "Carla Gómez", 1))
                    addRow(arrayOf<Any>("2", "Dani Ortiz", 1))
                }
            } else {
                MatrixCursor(arrayOf("data1")).apply { addRow(arrayOf<Any>(phones.getValue(args!![0]))) }
            }

        /**
         * The write operations do nothing; the screen only reads contacts.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /**
     * Flattens the tree in pre-order, parent first, including views that are not shown.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** Logs in, with the phone's contacts readable, and opens the invite screen from the More tab. */
    private fun openInvite(beforeOpening: () -> Unit = {}): InviteFriendsActivity {
        logIn()
        // The number is contact 1's digits with no separators, so contact 1 has an account and
        // contact 2 doesn't.
        server.store.register("carla@example.com", "secret1", "Carla", "Gómez", "Female", "user").phoneNumber = "+5491122334455"
        // Registering under ContactsContract.AUTHORITY routes the app's contact queries to
        // PhoneContacts.
        Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        // Granting READ_CONTACTS up front means the screen reads contacts without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        val main = startApp<MainActivity>()
        // Drains every intent recorded at launch, so the nextStartedActivity read when opening the
        // invite screen is the one the menu tap starts.
        while (shadowOf(main).nextStartedActivity != null) Unit
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.navMore
        waitUntil { main.findViewById<View>(R.id.tvInviteFriends)?.isShown == true }
        beforeOpening()
        main.click(R.id.tvInviteFriends)
        return Robolectric.buildActivity(InviteFriendsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    @Test
    fun aFailedContactCheckOffersARetry() {
        // Dropping every stored session after the main screen is up makes the invite screen's
        // back-end request fail.
        val invite = openInvite { server.store.sessions.clear() }

        var sheet: View? = null
        // The error sheet is an AppBottomSheetDialog; its view is null until it is created, which
        // is why the loop waits on it.
        waitUntil { sheet = invite.supportFragmentManager.fragments.filterIsInstance<AppBottomSheetDialog>().firstOrNull()?.view; sheet != null }
        assertTrue(texts(sheet!!).contains(invite.getString(R.string.retry_)))
    }

    @Test
    fun thePhonesContactsAreListedAndTheChosenOneIsInvitedBySms() {
        val invite = openInvite()

        waitUntil { texts(invite.window.decorView).containsAll(listOf(invite.getString(R.string.friends_with_nornevio), "Carla Gómez", "Dani Ortiz")) }
        // single fails unless exactly one CheckBox is shown; the SMS target checked below is
        // contact 2's number, the contact without an account.
        views(invite.window.decorView).filterIsInstance<CheckBox>().single { it.isShown }.performClick()
        invite.click(R.id.btnContinue)

        // Worked number: "+54 9 11 5566-7788" becomes "sms:5491155667788", with the plus, spaces
        // and dash removed; the intent is read from the activities started for a result.
        assertEquals("sms:5491155667788", shadowOf(invite).nextStartedActivityForResult.intent.data.toString())
    }

    @Test
    fun unselectingTheOnlyChosenContactDisablesContinue() {
        val invite = openInvite()

        waitUntil { texts(invite.window.decorView).contains("Dani Ortiz") }
        val box = views(invite.window.decorView).filterIsInstance<CheckBox>().single { it.isShown }
        // Select, then unselect, the same contact.
        box.performClick()
        box.performClick()

        val button = invite.findViewById<android.widget.Button>(R.id.btnContinue)!!
        // Comparing a pair checks the label and the enabled state together and shows both on
        // failure.
        assertEquals(invite.getString(R.string.continue_) to false, button.text.toString() to button.isEnabled)
    }
}
