/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a system notification that
 * opens SplashActivity with the message data as extras. onMessageReceived copies the data payload
 * into a Bundle and skips the message entirely when its chat_id matches openChatId, the shared id
 * that the chat screen sets. Otherwise it posts the notification and, for messages without a chat
 * id, also sends the extras as a local broadcast under NOTIFICATION_BROADCAST_KEY. The
 * LocalBroadcastManager used for that broadcast exists only between onCreate and onDestroy.
 */
package com.dalvinor.nornevio.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.start.SplashActivity

class AppMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Every data entry becomes a string extra, so receivers read the payload keys unchanged.
        val extras = Bundle().apply {
            remoteMessage.data.forEach {
                putString(it.key, it.value)
            }
        }
        val notificationIntent = Intent(applicationContext, SplashActivity::class.java).putExtras(extras)
        Log.i(TAG, remoteMessage.data.toString())
        //If coming from a message deliver an intent to one chat only
        val chatId = remoteMessage.data["chat_id"]
        chatId?.let {
            notificationIntent.putExtra("chat_id", it)
        }
        // A non-empty chat_id equal to openChatId ends handling here, so no notification is posted and
        // no broadcast is sent.
        if (chatId.isNullOrEmpty().not() && chatId == openChatId) return

        // The request code is the chat id's hash, or 0 without a chat id. With
        // FLAG_UPDATE_CURRENT, notifications of the same chat share one PendingIntent that carries
        // the newest extras, and all messages without a chat id share another.
        val resultPendingIntent = PendingIntent.getActivity(
            applicationContext, chatId?.hashCode() ?: 0, notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val mBuilder = NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
            .setSmallIcon(R.drawable.ic_push_notification)
            .setContentTitle(remoteMessage.notification?.title)
            .setContentText(remoteMessage.notification?.body)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setStyle(NotificationCompat.BigTextStyle().bigText(remoteMessage.notification?.body))
            .setContentIntent(resultPendingIntent)
            .setAutoCancel(true)

        // The cast yields null instead of throwing; in that case no channel or notification is
        // created, but the broadcast below still runs.
        val mNotifyMgr = getSystemService(NOTIFICATION_SERVICE) as? NotificationManager

        // Channels exist only from API 26, and creating one again with the same id on every
        // message does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android Oreo notification channel
            val notificationChannel = NotificationChannel(
                getString(R.string.notification_channel_id),
                getString(R.string.app_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            mNotifyMgr?.createNotificationChannel(notificationChannel)
        }

        // Millisecond time is cut to an Int and can be negative, so notifications posted in
        // different milliseconds get distinct ids and stack instead of replacing each other.
        val notificationId = System.currentTimeMillis().toInt()
        mNotifyMgr?.notify(notificationId, mBuilder.build())

        /** Sends the notification to local broadcast along with the extras,
         * only when the notification has no chat_id
         * */
        if (chatId.isNullOrEmpty()) {
            val i = Intent(NOTIFICATION_BROADCAST_KEY).apply {
                putExtras(extras)
            }
            localBroadcastManager?.sendBroadcast(i)
        }
    }

    override fun onNewToken(token: String) {
        Log.d("FIREBASEMESSAGE", "Refreshed token")
    }

    /**
     * Null before onCreate and after onDestroy; the ?. call then drops the broadcast.
     */
    var localBroadcastManager: LocalBroadcastManager? = null


    companion object {
        private const val TAG = "AppMessagingService"
        const val NOTIFICATION_BROADCAST_KEY = "push_notification"
        /** Id of the chat shown on screen, set by the chat screen while it is open. */
        @JvmStatic var openChatId: String? = null
        val eventTypeMap = mapOf(
            "finished-event" to "finished",
            "upcoming-event" to "upcoming"
        )
    }

    override fun onCreate() {
        super.onCreate()
        localBroadcastManager = LocalBroadcastManager.getInstance(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        localBroadcastManager = null
    }

}
