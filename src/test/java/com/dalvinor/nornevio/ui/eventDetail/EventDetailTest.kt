package com.dalvinor.nornevio.ui.eventDetail

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalvinor.nornevio.AppHost
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.dalvinor.nornevio.ui.purchases.selectUser.SelectUserActivity
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EventDetailTest : AppHost() {

    /** Logs in, opens the Events tab of the main screen and taps the event named [name]. */
    private fun openEvent(name: String): EventDetailActivity {
        logIn()
        val main = startApp<MainActivity>()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.navEvents
        var row: View? = null
        waitUntil { row = findRow(main.window.decorView, name); row != null }
        row!!.performClick()
        val next = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(EventDetailActivity::class.java, next).setup().get()
    }

    /** The event list row showing [name]. */
    private fun findRow(v: View, name: String): View? {
        if (v !is ViewGroup) return null
        for (i in 0 until v.childCount) findRow(v.getChildAt(i), name)?.let { return it }
        if (v is RecyclerView) for (i in 0 until v.childCount) if (texts(v.getChildAt(i)).contains(name)) return v.getChildAt(i)
        return null
    }


    @Test
    fun tappingAnEventInTheEventsTabOpensItsDetail() {
        val detail = openEvent("Festival de Verano")
        waitUntil { texts(detail.binding.root).any { it.startsWith("Estadio Norte") } }
        assertTrue(texts(detail.binding.root).contains("Festival de Verano en Estadio Norte."))
        assertEquals("event-1", detail.eventId)
    }

    @Test
    fun tappingAttendOnTheDetailRecordsTheAttendanceOnTheBackEnd() {
        val detail = openEvent("Festival de Verano")
        waitUntil { texts(detail.binding.root).contains("Festival de Verano en Estadio Norte.") }
        detail.binding.root.findViewById<View>(R.id.checkBoxAttend)!!.performClick()

        val me = server.store.users.values.single { it.email == "ana@example.com" }
        waitUntil { server.store.attends(me.id, "event-1") }
    }

    @Test
    fun theEventsCommentsLoadUnderTheDetail() {
        server.store.register("leo@example.com", "secret1", "Leo", "Paz", "Male", "user")
        val leo = server.store.users.values.single { it.email == "leo@example.com" }
        server.store.addComment(leo, "event", "event-1", "Nos vemos ahí", null)
        val detail = openEvent("Festival de Verano")

        waitUntil {
            detail.binding.list.scrollToPosition(detail.concatAdapter.itemCount - 1)
            texts(detail.binding.root).contains("Nos vemos ahí")
        }
    }

    @Test
    fun postingACommentStoresItOnTheBackEnd() {
        val detail = openEvent("Festival de Verano")
        waitUntil { texts(detail.binding.root).contains("Festival de Verano en Estadio Norte.") }
        detail.findViewById<android.widget.EditText>(R.id.etComment)!!.setText("Vamos todos")
        detail.click(R.id.btnSendComment)

        waitUntil { server.store.comments.any { it.parentId == "event-1" && it.text == "Vamos todos" } }
    }

    @Test
    fun theShareButtonOpensThePickerOfUsersToShareWith() {
        val detail = openEvent("Festival de Verano")
        waitUntil { texts(detail.binding.root).contains("Festival de Verano en Estadio Norte.") }
        detail.click(R.id.btnShare)

        assertEquals(SelectUserActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }
}
