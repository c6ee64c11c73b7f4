package androidx.camera.core.impl

import com.dalvinor.nornevio.ui.chat.ChatActivity

/**
 * The kind of the shrinker-merged Runnable `d` that the app's own code posts, built in place of
 * d.java: that file's other kinds are CameraX, Firestore and Material internals (by shrinker
 * names) that no served library or stand-in has, so it stays out of the build
 * (build/never-in.txt). Kind 27 scrolls a chat's messages to the last one (ChatActivity posts it
 * once the list is filled).
 */
class d(private val target: Any, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            27 -> {
                val messages = (target as ChatActivity).binding().messagesRv
                // Scrolls to the last message. An empty adapter passes -1.
                messages.scrollToPosition(messages.adapter!!.itemCount - 1)
            }
            else -> throw IllegalArgumentException("d kind $kind is not one of the app's")
        }
    }
}
