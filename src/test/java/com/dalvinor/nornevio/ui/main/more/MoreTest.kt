/*
 * Checks the More tab's menu and the screens behind it: navigation, help requests, password
 * change, account deletion and the seller entries. openMore logs in with a role, drains intents
 * recorded at launch and finds the More fragment, wherever it sits among nested fragments. Menu
 * taps are read as intents or as fragments shown over the tabs, depending on the entry. Several
 * flows chain screens with opened, each step built from the one before it. Results are checked on
 * the back end through the store, on toasts and on what the screens start next. openPasswordDialog
 * and openSellerEntry bundle the longer paths so each test starts at the step it checks.
 */
package com.dalvinor.nornevio.ui.main.more

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalvinor.nornevio.AppHost
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.main.MainActivity
import com.dalvinor.nornevio.ui.main.more.eventsForSale.EventsForSaleFragment
import com.dalvinor.nornevio.ui.main.more.stats.StatsFragment
import com.dalvinor.nornevio.ui.main.more.helpFeedback.HelpFeedbackActivity
import com.dalvinor.nornevio.ui.main.more.settings.SettingsActivity
import com.dalvinor.nornevio.ui.main.more.settings.changePassword.ChangePasswordActivity
import com.dalvinor.nornevio.ui.main.more.settings.deleteAccount.DeleteAccountActivity
import com.dalvinor.nornevio.ui.main.more.settings.deleteAccount.PasswordDialog
import com.dalvinor.nornevio.ui.profile.EditAccountActivity
import com.dalvinor.nornevio.ui.profile.ProfileActivity
import com.dalvinor.nornevio.ui.purchases.PurchasesActivity
import com.dalvinor.nornevio.ui.start.LoginActivity
import com.dalvinor.nornevio.ui.start.legal.LegalActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.OrderLine
import server.User
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MoreTest : AppHost() {

    /**
     * Finds the logged-in test user; single fails if the email matches none or several.
     */
    private fun me(): User = stored { users.values.single { it.email == "ana@example.com" } }

    /**
     * Depth-first through every child fragment manager, each fragment listed before its children.
     */
    private fun allFragments(fs: List<Fragment>): List<Fragment> =
        fs.flatMap { listOf(it) + allFragments(it.childFragmentManager.fragments) }

    /** Logs in with [role], opens the main screen and taps the More tab; returns the main screen and the menu's view. */
    private fun openMore(role: String = "user"): Pair<MainActivity, View> {
        logIn(role = role)
        val main = startApp<MainActivity>()
        // Drains intents recorded at launch, so later nextStartedActivity reads see only what the
        // menu starts.
        while (shadowOf(main).nextStartedActivity != null) Unit
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.navMore
        var more: MoreFragment? = null
        waitUntil {
            // The More fragment may be nested under the pager's fragments, so every level is
            // searched.
            more = allFragments(main.supportFragmentManager.fragments).filterIsInstance<MoreFragment>().firstOrNull()
            more?.view != null
        }
        return main to more!!.requireView()
    }

    /**
     * !! fails the test if the menu has no view with that id.
     */
    private fun View.tap(id: Int) = findViewById<View>(id)!!.performClick()

    @Test
    fun theMoreMenuOpensTheScreenOfEachEntry() {
        val (main, menu) = openMore()
        // The events-for-sale entry stays hidden for a plain user.
        assertFalse(menu.findViewById<View>(R.id.tvEventsForSale)!!.isShown)

        // Each intent is read right after its tap, so the list order follows the taps; !! fails if
        // a tap starts nothing.
        val opened = listOf(R.id.tvMyPurchases, R.id.tvHelp, R.id.tvFeedback, R.id.tvSettings, R.id.tvTermsConditions).map {
            menu.tap(it)
            shadowOf(main).nextStartedActivity!!
        }

        // Help and feedback open the same activity.
        assertEquals(listOf(PurchasesActivity::class.java.name, HelpFeedbackActivity::class.java.name,
            HelpFeedbackActivity::class.java.name, SettingsActivity::class.java.name, LegalActivity::class.java.name),
            opened.map { it.component!!.className })
        // Entries 1 and 2 are told apart by their "type" extra.
        assertEquals(listOf("help", "feedback"), opened.subList(1, 3).map { it.getStringExtra("type") })
    }

    @Test
    fun askingForHelpIsSentToTheBackEnd() {
        val (main, menu) = openMore()
        menu.tap(R.id.tvHelp)
        val help = main.opened(HelpFeedbackActivity::class.java)

        // The first option sends a help request.
        help.click(R.id.optionOne)

        // The stored entry must be of kind help and sent by this user.
        waitUntil { server.store.feedback.any { it["kind"] == "help" && it["by"] == me().id } }
        // The option is enabled again once the request has finished.
        waitUntil { help.findViewById<View>(R.id.optionOne)!!.isEnabled }
    }

    /** Opens the change-password screen the way the app does: profile, edit account, password. */
    private fun openChangePassword(): ChangePasswordActivity {
        logIn()
        val profile = openAccount(ProfileActivity::class.java)
        profile.click(R.id.btnEdit)
        val account = profile.opened(EditAccountActivity::class.java)
        // On the edit-account screen the second button opens the password change.
        account.click(R.id.secondButton)
        return account.opened(ChangePasswordActivity::class.java)
    }

    @Test
    fun changingThePasswordLetsTheUserLogInWithTheNewOne() {
        val screen = openChangePassword()
        screen.type(R.id.tilOldPassword, "secret1")
        screen.type(R.id.tilNewPassword, "secret2")
        screen.click(R.id.button)

        // A successful change closes the screen and shows a toast.
        waitUntil { screen.isFinishing }
        assertEquals(screen.getString(R.string.password_changed), ShadowToast.getTextOfLatestToast())
        // Logging in on the store with the new password checks that the change was saved.
        server.store.login("ana@example.com", "secret2")
    }

    @Test
    fun aWrongCurrentPasswordIsRefused() {
        val screen = openChangePassword()
        screen.type(R.id.tilOldPassword, "wrong")
        screen.type(R.id.tilNewPassword, "secret2")
        screen.click(R.id.button)

        // A failed change shows the password error toast and keeps the screen open.
        waitUntil { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.error_password) }
        assertFalse(screen.isFinishing)
        // The old password still logs in.
        server.store.login("ana@example.com", "secret1")
    }

    /** Settings, then its delete-account button, ticks the confirmation and taps delete; returns the password dialog. */
    private fun openPasswordDialog(): Pair<DeleteAccountActivity, PasswordDialog> {
        val (main, menu) = openMore()
        menu.tap(R.id.tvSettings)
        val settings = main.opened(SettingsActivity::class.java)
        // On the settings screen, button leads to deleting the account.
        settings.click(R.id.button)
        val delete = settings.opened(DeleteAccountActivity::class.java)
        // The confirmation must be ticked before the delete button asks for the password.
        delete.click(R.id.checkbox)
        delete.click(R.id.button)
        var dialog: PasswordDialog? = null
        waitUntil {
            // The dialog's view is null until it is created, so the lookup is repeated.
            dialog = delete.supportFragmentManager.fragments.filterIsInstance<PasswordDialog>().firstOrNull()
            dialog?.view != null
        }
        return delete to dialog!!
    }

    @Test
    fun deletingTheAccountAfterThePasswordLogsOut() {
        val (delete, dialog) = openPasswordDialog()
        dialog.binding.tilPassword.editText!!.setText("secret1")
        dialog.binding.confirmButton.performClick()

        waitUntil { delete.isFinishing }
        // The account is marked deleted on the back end.
        assertTrue(me().deleted)
        assertEquals(LoginActivity::class.java.name, shadowOf(delete).nextStartedActivity.component!!.className)
        // The stored user is cleared on the device.
        assertEquals(null, com.dalvinor.nornevio.data.local.AppPreferences.getUser(delete))
    }

    @Test
    fun aWrongPasswordKeepsTheAccountAndTheRightOneThenDeletesIt() {
        val (delete, dialog) = openPasswordDialog()
        dialog.binding.tilPassword.editText!!.setText("wrong")
        dialog.binding.confirmButton.performClick()

        waitUntil { ShadowToast.getTextOfLatestToast() == delete.getString(R.string.error_password) }
        assertFalse(me().deleted)
        assertFalse(delete.isFinishing)

        // Tapping delete again shows a fresh dialog.
        delete.click(R.id.button)
        var again: PasswordDialog? = null
        // Only a dialog other than the first instance is accepted, since the old one may still be
        // in the manager.
        waitUntil { again = delete.supportFragmentManager.fragments.filterIsInstance<PasswordDialog>().firstOrNull { it !== dialog }; again?.view != null }
        again!!.binding.tilPassword.editText!!.setText("secret1")
        again!!.binding.confirmButton.performClick()
        waitUntil { delete.isFinishing }
        // The deleted flag is read through stored this time.
        assertTrue(stored { me().deleted })
    }

    /** Taps the More entry [id] of a seller who sells the second event, and returns the [T] it shows over the tabs. */
    private inline fun <reified T : Fragment> openSellerEntry(id: Int): T {
        val (main, menu) = openMore(role = "seller")
        // The seller is added to event-2 after logging in but before the tap, so the entry's load
        // sees it.
        server.store.events["event-2"]!!.sellerIds.add(me().id)
        menu.tap(id)
        var shown: T? = null
        // The reified T lets filterIsInstance pick the fragment type the caller asked for.
        waitUntil { shown = main.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull(); shown?.view != null }
        return shown!!
    }

    private fun RecyclerView.layOut() {
        // Exact 1080 by 4000 specs make the list tall enough to bind its rows.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    @Test
    fun aSellersEventsForSaleAreListedAndSharedWithTheSellersLink() {
        val list = openSellerEntry<EventsForSaleFragment>(R.id.tvEventsForSale)
        // The adapter is only set once the events have loaded.
        waitUntil { list.binding!!.recyclerView.adapter != null }
        val recycler = list.binding!!.recyclerView
        recycler.layOut()
        // The message is the list's text, shown if the check fails.
        assertTrue(texts(recycler).toString(), "Noche Electrónica" in texts(recycler))
        // Only event-2 is for sale by this seller.
        assertEquals(1, recycler.adapter!!.itemCount)

        // The view holder exists only after layOut, so the share button can be reached.
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnShare)!!.performClick()

        val shared = shadowOf(list.requireActivity()).nextStartedActivity!!.toUri(0)
        // The shared text must carry event-2's path with this seller's id.
        assertTrue(shared, shared.contains("event/event-2?seller_id=${me().id}"))
    }

    @Test
    fun aSellerWithNoEventsForSaleIsToldSo() {
        // No event is assigned to this seller, so the list is empty.
        val (main, menu) = openMore(role = "seller")
        menu.tap(R.id.tvEventsForSale)

        waitUntil { main.getString(R.string.empty_sections_home) in texts(main.window.decorView) }
    }

    @Test
    fun theStatsShowTheSalesOfTheSellersEvent() {
        val buyer = server.store.register("bob@example.com", "secret1", "Bob", "Lee", "Male", "user")
        val stats = openSellerEntry<StatsFragment>(R.id.tvStats)
        // Two tickets of event-2 are sold through this seller and paid.
        val order = server.store.createOrder(buyer, me().id, listOf(OrderLine("event-2-general", 2)), "mercadopago")
        server.store.markOrderPaid(order.id)
        // The screen waits two seconds before it loads the seller's events.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val spinner = stats.binding.spinnerEvent
        waitUntil { spinner.adapter?.count == 1 }
        // The entry is the event's name in capitals, a dash, then the venue.
        assertEquals("NOCHE ELECTRÓNICA - Club Central", spinner.adapter.getItem(0))

        // The first tab's own load answers first (the screen shows whichever answer comes last).
        Thread.sleep(500)
        // The sleep gives the first tab's answer real time to arrive; idle then runs the
        // main-thread work it queued.
        shadowOf(Looper.getMainLooper()).idle()
        // The paid tab, then the event (the spinner may report its first row by itself as well).
        stats.binding.tabLayout.getTabAt(1)!!.select()
        // Calling the listener directly fires the selection for position 0 even if the spinner
        // already reported it.
        spinner.onItemSelectedListener!!.onItemSelected(spinner, null, 0, 0)

        // The list is laid out on every check, so rows that arrive after the previous check get
        // bound.
        waitUntil { stats.binding.recyclerView.layOut(); "Bob Lee" in texts(stats.binding.recyclerView) }
    }
}
