package androidx.camera.core.processing

import android.webkit.WebView

/**
 * The kind of the shrinker-merged Runnable `a_2` that the app's own code posts, built in place of
 * a_2.java: that file's other kinds are CameraX, Room, Firestore and Retrofit internals (by
 * shrinker names) that no served library or stand-in has, so it stays out of the build
 * (build/never-in.txt). Kind 11 runs a JavaScript function of the YouTube player's web view:
 * the arguments are joined with "," and inserted verbatim, so function "f" with ["1", "2"] loads
 * "javascript:f(1,2)".
 */
class a_2(private val b: Any, private val c: Any, private val d: Any, private val a: Int) : Runnable {

    override fun run() {
        when (a) {
            11 -> {
                val webView = b as WebView
                val function = c as String
                val args = d as List<*>
                webView.loadUrl("javascript:" + function + "(" + args.joinToString(",") + ")")
            }
            else -> throw IllegalArgumentException("a_2 kind $a is not one of the app's")
        }
    }
}
