// Stand-in for Firebase Cloud Messaging (its servers can't be had here): a push token made once per
// process, the topics subscribed to, and the service base class through which a push message
// reaches the app.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {

    private var currentToken: String? = null
    val topics: MutableSet<String> = mutableSetOf()

    val token: Task<String>
        get() = Tasks.forResult(synchronized(this) {
            currentToken ?: UUID.randomUUID().toString().also { currentToken = it }
        })

    fun deleteToken(): Task<Void?> {
        synchronized(this) { currentToken = null }
        return Tasks.forResult(null)
    }

    fun subscribeToTopic(topic: String): Task<Void?> {
        synchronized(topics) { topics.add(topic) }
        return Tasks.forResult(null)
    }

    fun unsubscribeFromTopic(topic: String): Task<Void?> {
        synchronized(topics) { topics.remove(topic) }
        return Tasks.forResult(null)
    }

    companion object {
        private val shared by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = shared
    }
}

class RemoteMessage(val data: Map<String, String>, val notification: Notification? = null) {
    class Notification(val title: String?, val body: String?)
}

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(remoteMessage: RemoteMessage) {}
    open fun onNewToken(token: String) {}
    override fun onBind(intent: Intent?): IBinder? = null
}
