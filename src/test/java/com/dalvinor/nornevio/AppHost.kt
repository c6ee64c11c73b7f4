package com.dalvinor.nornevio

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvinor.nornevio.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.textfield.TextInputLayout
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.ui.LauncherActivity
import com.dalvinor.nornevio.ui.main.MainActivity
import com.dalvinor.nornevio.ui.profile.ProfileActivity
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import server.Store

/**
 * What Android does around the app and Robolectric doesn't: it starts the manifest's content
 * providers (Firebase's init provider) with the process, and each test's new application gets a
 * process of its own, so the Koin context and the view-model factory (which keeps the application
 * it was first made with) of the last one are gone. Also the back end: the
 * stand-in server on the port of the app's base_url setting, started when a test first needs it.
 */
abstract class AppHost {

    private var backEnd: StandInServer? = null

    val server: StandInServer
        get() = backEnd ?: StandInServer(
            Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).port
        ).start().also { backEnd = it }

    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.dalvinor.nornevio.firebaseinitprovider")
    }

    @After
    fun endProcess() {
        backEnd?.stop()
        // The app's last answers, posted to the main thread after the test's end, run while this
        // process still stands (on a device they would run before the process goes); what they
        // throw is past the test.
        repeat(5) {
            Thread.sleep(20)
            runCatching { shadowOf(Looper.getMainLooper()).idle() }
        }
        stopKoin()
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        // The process-wide local broadcasts go too, with the receivers of this test's screens
        // (its main screen's push receiver, which would answer the next test's pushes).
        LocalBroadcastManager::class.java.getDeclaredField("mInstance")
            .apply { isAccessible = true }.set(null, null)
    }

    /**
     * Runs the main thread's queued work until [done] holds; the app's requests run on other threads.
     * [done] runs under the store's lock, as the back end's threads change the store under it.
     */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (backEnd?.let { synchronized(it.store) { done() } } ?: done()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    /** Reads the back end's data under the store's lock (its threads change the lists while the app runs). */
    fun <T> stored(read: Store.() -> T): T = synchronized(server.store) { server.store.read() }

    /**
     * Starts the app from its launcher and returns the screen that the launcher opened; [rebuilt]
     * rebuilds that screen first, as turning the phone does.
     */
    fun <T : Activity> startApp(rebuilt: Boolean = false): T {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val next = shadowOf(launcher).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(next.component!!.className) as Class<T>
        return Robolectric.buildActivity(screen, next).setup().apply { if (rebuilt) recreate() }.get()
    }

    /**
     * Waits for the list that [list] finds to hold more than ten rows, scrolls it to its end, taps
     * [tab] of the bottom navigation (the tab already shown) and waits for the list to be back at
     * its first row.
     */
    fun Activity.tapShownTabScrollsBackToTop(tab: Int, list: () -> RecyclerView?) {
        lateinit var shown: RecyclerView
        waitUntil { list()?.also { shown = it }?.adapter?.itemCount ?: 0 > 10 }
        val rows = shown.layoutManager as LinearLayoutManager
        // Scrolled again on each try, as a reload of the list takes it back to its top.
        waitUntil { shown.scrollToPosition(shown.adapter!!.itemCount - 1); rows.findFirstVisibleItemPosition() > 0 }

        findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = tab
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); rows.findFirstVisibleItemPosition() == 0 }
    }

    /** Opens the next screen [this] started that is a [screen], skipping the others started before it. */
    fun <T : Activity> Activity.opened(screen: Class<T>): T {
        var next: Intent?
        do {
            next = shadowOf(this).nextStartedActivity
        } while (next != null && next.component?.className != screen.name)
        return Robolectric.buildActivity(screen, next!!).setup().get()
    }

    /** Starts the main screen and taps the account picture of its toolbar; returns the [screen] that opens. */
    fun <T : Activity> openAccount(screen: Class<T>): T {
        val main = startApp<MainActivity>()
        while (shadowOf(main).nextStartedActivity != null) Unit
        main.findViewById<View>(R.id.toolbarMainContainer)!!.findViewById<View>(R.id.ivProfile)!!.performClick()
        return main.opened(screen).also { if (it is ProfileActivity) it.loaded() }
    }

    /**
     * Waits, as a user would, until the own profile's reload has answered. Its refresh, which starts on every
     * resume, writes back the user it read before its request; a change stored before it answers would be undone.
     */
    fun ProfileActivity.loaded(): ProfileActivity = also { profile ->
        waitUntil { profile.viewModelLazy.value.loadingState.value.let { it != null && it !is Resource.Loading<*> } }
    }

    /** Types into the text field of the input layout [id]. */
    fun Activity.type(id: Int, text: String) {
        findViewById<TextInputLayout>(id)!!.editText!!.setText(text)
    }

    /** The texts the user sees in [view]'s tree: those of its shown text views. */
    fun texts(view: View): List<String> = when {
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.isShown -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** [this] or the first view in its tree that handles taps. */
    fun View.tappable(): View? = if (hasOnClickListeners()) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).tappable() } }

    fun Activity.click(id: Int) {
        findViewById<View>(id)!!.performClick()
    }

    /**
     * Signs a new user up on the back end, then logs in on the login screen the app starts with;
     * returns the intent of the screen that the login opened.
     */
    fun logIn(email: String = "ana@example.com", password: String = "secret1", role: String = "user"): Intent {
        server.store.register(email, password, "Ana", "Ruiz", "Female", role)
        val login = startApp<Activity>()
        login.type(R.id.tilEmail, email)
        login.type(R.id.tilPassword, password)
        login.click(R.id.btnLogin)
        var next: Intent? = null
        // The screen the login opens once the user is stored (not one opened before by another part).
        waitUntil {
            if (AppPreferences.getUser(login) != null) next = next ?: shadowOf(login).nextStartedActivity
            next != null
        }
        return next!!
    }
}
