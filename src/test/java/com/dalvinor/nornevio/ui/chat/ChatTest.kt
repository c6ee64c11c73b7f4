/*
 * Drives the chat screens under Robolectric against the back end reached through server. Each test
 * calls logIn, seeds users, messages or follows through server.store, starts MainActivity and
 * clicks its way into ConversationActivity or ChatActivity. Results are checked in the store, in
 * the Firestore instance the app writes to, or in the texts on screen, with waitUntil polling
 * because loads finish asynchronously. openConversations sets the bob field and seeds the only
 * message, which openChat and the deletion tests then rely on.
 */
package com.dalvinor.nornevio.ui.chat

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dalvinor.nornevio.AppHost
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.eventDetail.EventDetailActivity
import com.dalvinor.nornevio.ui.main.MainActivity
import com.dalvinor.nornevio.ui.purchases.selectUser.SelectUserActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.User

@RunWith(RobolectricTestRunner::class)
class ChatTest : AppHost() {

    /**
     * Looked up again on every call by email; single throws unless the store holds exactly one
     * user with that address.
     */
    private fun me(): User = stored { users.values.single { it.email == "ana@example.com" } }

    /**
     * Set by openConversations and by the sharing test; being lateinit, reading it in a test that
     * set neither throws.
     */
    private lateinit var bob: User

    /** Logs in, Bob writes to Ana, and Ana opens her chats from the main screen's toolbar. */
    private fun openConversations(): ConversationActivity {
        logIn()
        // Bob's message is stored before the app starts, so the chats list has one row to load and
        // the store starts with exactly one message.
        bob = server.store.register("bob@example.com", "secret1", "Bob", "Lee", "Male", "user")
        server.store.sendMessage(bob, me().id, "Hola Ana", null, null)
        val main = startApp<MainActivity>()
        // Pops every activity MainActivity has started so far, leaving its queue empty before the
        // toolbar click.
        while (shadowOf(main).nextStartedActivity != null) Unit
        main.findViewById<View>(R.id.btnConversation)!!.performClick()
        return main.opened(ConversationActivity::class.java)
    }

    /** Opens Bob's chat from the chats list. */
    private fun openChat(): ChatActivity {
        val list = openConversations()
        var row: View? = null
        // The row exists only after the list loads, so it is searched on every poll; assigning
        // inside the lambda carries it out of waitUntil.
        waitUntil { row = findRow(list.window.decorView, "Bob Lee"); row != null }
        // The click goes to the row's content view, not to the row itself.
        row!!.findViewById<View>(R.id.content)!!.performClick()
        val chat = list.opened(ChatActivity::class.java)
        // Tests start only once the history has loaded and shows Bob's message.
        waitUntil { texts(chat.window.decorView).contains("Hola Ana") }
        return chat
    }

    /**
     * Depth-first: children are searched before the view itself, so the innermost RecyclerView
     * with a matching child wins, and the result is that direct child, the whole row; views that
     * are not groups, and trees with no match, give null.
     */
    private fun findRow(v: View, text: String): View? {
        if (v !is ViewGroup) return null
        for (i in 0 until v.childCount) findRow(v.getChildAt(i), text)?.let { return it }
        if (v is RecyclerView) for (i in 0 until v.childCount) if (texts(v.getChildAt(i)).contains(text)) return v.getChildAt(i)
        return null
    }

    /** The dialog shown last on [activity], once it has its view. */
    private fun dialog(activity: FragmentActivity): View {
        // Takes the last DialogFragment attached, so when a second dialog opens over a first one,
        // the second is returned.
        var shown: View? = null
        waitUntil {
            shown = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.view
            shown != null
        }
        return shown!!
    }

    /**
     * Reads the chat's messages subcollection straight from Firestore rather than from
     * server.store, to see what the app wrote; Task.result throws while the task is still running.
     */
    private fun chatMessages(chatId: String) =
        FirebaseFirestore.getInstance().collection("chats").document(chatId).collection("messages").get().result.documents

    @Test
    fun theChatsListShowsEachContactWithTheLastMessage() {
        val list = openConversations()
        // Passes only once Bob's row exists and also shows his last message; comparing with true
        // turns a missing row into false.
        waitUntil { findRow(list.window.decorView, "Bob Lee")?.let { texts(it).contains("Hola Ana") } == true }
    }

    @Test
    fun searchingANameThatNoChatHasEmptiesTheList() {
        val list = openConversations()
        waitUntil { findRow(list.window.decorView, "Bob Lee") != null }
        // Carla has no chat with Ana, so this query should leave no rows; submit is false, so only
        // the query text changes.
        list.binding.searchView.setQuery("Carla", false)

        waitUntil { findRow(list.window.decorView, "Bob Lee") == null }
    }

    @Test
    fun aSentMessageReachesTheBackEndAndShowsInTheChat() {
        val chat = openChat()
        chat.findViewById<EditText>(R.id.editMessage)!!.setText("Qué tal, Bob")
        chat.click(R.id.btnSend)

        // Checked in two steps: the back end first holds the text as sent by Ana, then the chat
        // shows it.
        waitUntil { server.store.messages.any { it.senderId == me().id && it.text == "Qué tal, Bob" } }
        waitUntil { texts(chat.window.decorView).contains("Qué tal, Bob") }
    }

    @Test
    fun anEmptyMessageIsNotSent() {
        val chat = openChat()
        chat.click(R.id.btnSend)
        // Runs all pending main-looper work, so any send the click posted would already have
        // happened before counting.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        // The one message is Bob's seeded one, so the empty field sent nothing.
        org.junit.Assert.assertEquals(1, stored { messages.size })
    }

    @Test
    fun deletingOwnMessageTakesItOutOfTheChat() {
        val chat = openChat()
        chat.findViewById<EditText>(R.id.editMessage)!!.setText("Me equivoqué")
        chat.click(R.id.btnSend)
        var row: View? = null
        waitUntil { row = findRow(chat.window.decorView, "Me equivoqué"); row != null }
        // A long press on the message bubble opens a popup window whose delete item is tapped
        // next.
        row!!.findViewById<View>(R.id.mMessage)!!.performLongClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        popup.contentView.findViewById<View>(R.id.tvDelete)!!.performClick()

        // The chat id is read from the first stored message, Bob's seeded one.
        val chatId = stored { messages.first() }.chatId
        waitUntil { chatMessages(chatId).none { it.getString("text") == "Me equivoqué" } }
        waitUntil { !texts(chat.window.decorView).contains("Me equivoqué") }
    }

    @Test
    fun deletingAConversationTakesItOffTheList() {
        val list = openConversations()
        var row: View? = null
        waitUntil { row = findRow(list.window.decorView, "Bob Lee"); row != null }
        row!!.findViewById<View>(R.id.tvRemove)!!.performClick()
        // Removing asks for confirmation in a dialog, which is accepted here.
        dialog(list).findViewById<View>(R.id.btnPositive)!!.performClick()

        val chatId = stored { messages.first() }.chatId
        waitUntil {
            // Deletion is judged by Ana's id leaving the chat document's users list, not by the
            // document being removed.
            val users = FirebaseFirestore.getInstance().collection("chats").document(chatId).get().result.get("users") as List<*>
            me().id !in users
        }
        waitUntil { findRow(list.window.decorView, "Bob Lee") == null }
    }

    @Test
    fun blockingTheContactFromTheChatClosesIt() {
        val chat = openChat()
        waitUntil { texts(chat.window.decorView).contains("Bob Lee") }
        chat.click(R.id.btnOptions)
        // The options dialog, then the confirming dialog opened over it; dialog() returns the
        // newest one each time.
        dialog(chat).findViewById<View>(R.id.tvBlock)!!.performClick()
        dialog(chat).findViewById<View>(R.id.btnPositive)!!.performClick()

        // Blocking must both record the block in the store and finish the chat activity.
        waitUntil { server.store.hasBlocked(me().id, bob.id) }
        waitUntil { chat.isFinishing }
    }

    @Test
    fun sharingAnEventSendsItToEachChosenFriend() {
        logIn()
        val carla = server.store.register("carla@example.com", "secret1", "Carla", "Gómez", "Female", "user")
        bob = server.store.register("bob@example.com", "secret1", "Bob", "Lee", "Male", "user")
        // Ana follows both before the app starts, and the picker is then expected to list them.
        listOf(bob, carla).forEach { server.store.follow(me(), it.id) }
        val main = startApp<MainActivity>()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.navEvents
        var row: View? = null
        waitUntil { row = findRow(main.window.decorView, "Festival de Verano"); row != null }
        row!!.performClick()
        val detail = main.opened(EventDetailActivity::class.java)
        waitUntil { texts(detail.binding.root).contains("Festival de Verano en Estadio Norte.") }
        detail.click(R.id.btnShare)
        // The picker is started for a result; it is built by hand from that intent, and its result
        // is handed back to the detail activity, as Robolectric does not run started activities on
        // its own.
        val pick = shadowOf(detail).nextStartedActivityForResult
        val select = Robolectric.buildActivity(SelectUserActivity::class.java, pick.intent).setup().get()
        waitUntil { findRow(select.window.decorView, "Carla Gómez") != null }
        findRow(select.window.decorView, "Bob Lee")!!.performClick()
        findRow(select.window.decorView, "Carla Gómez")!!.performClick()
        select.click(R.id.btnPositive)
        shadowOf(detail).receiveResult(pick.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)

        // Exactly the two chosen friends receive messages, and every message carries the event's
        // share link.
        waitUntil { server.store.messages.map { it.receiverId }.toSet() == setOf(bob.id, carla.id) }
        assertTrue(stored { messages.all { it.text == "https://share.example/event/event-1" } })
    }
}
