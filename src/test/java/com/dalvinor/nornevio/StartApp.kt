package com.dalvinor.nornevio

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import server.StandInServer
import com.google.firebase.provider.FirebaseInitProvider

/**
 * The start command (README): starts the stand-in back end on this machine (the base_url setting
 * points at it), runs the app from its launcher activity under Robolectric, follows the screens it
 * opens by itself, and prints what each shows. Not a test: run with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val server = StandInServer(8089).start()
        // Set up before any activity is built, since Robolectric does not start the manifest's
        // providers by itself.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.dalvinor.nornevio.firebaseinitprovider")
        // finally stops the server even when show throws, so its port is freed.
        try {
            show()
        } finally {
            server.stop()
        }
    }

    private fun show() {
        val app = RuntimeEnvironment.getApplication()
        // Resolves the launcher through the package manager instead of naming a class; first()
        // throws NoSuchElementException if the package declares none.
        val launcher = app.packageManager.queryIntentActivities(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName), 0
        ).first().activityInfo.name
        var activity: Activity = Robolectric.buildActivity(
            Class.forName(launcher).asSubclass(Activity::class.java)
        ).setup().get()
        // Idling first runs work the screen posted, such as a redirect, before printing. Only the
        // first activity each screen started is followed, and earlier screens are not destroyed.
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            println("== ${activity.javaClass.name}")
            print(activity.window.decorView, "")
            val next = shadowOf(activity).nextStartedActivity ?: break
            val target = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(target, next).setup().get()
        }
    }

    private fun print(view: View, indent: String) {
        // A hidden view prunes its whole subtree, because the return comes before the recursion.
        if (view.visibility != View.VISIBLE) return
        // EditText and Button are TextView subclasses, so they must be matched before the TextView
        // branch. Text views with empty text print nothing, and a null hint prints as empty
        // quotes.
        when (view) {
            is EditText -> println("${indent}field '${view.hint ?: ""}': ${view.text}")
            is Button -> println("${indent}button: ${view.text}")
            is TextView -> if (view.text.isNotEmpty()) println("${indent}text: ${view.text}")
        }
        // Each level of depth adds two spaces to the indent.
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
