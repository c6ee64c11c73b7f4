package com.bumptech.glide

import android.util.Log
import com.dalvinor.nornevio.data.entities.OrderEntity
import com.dalvinor.nornevio.data.entities.purchases.UserPurchasedTickets
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Under this name the shrinker put the install referrer client's log helpers, verbose lines
 * ([g0]) and warnings ([h0]) under the client's tag, the push messaging handle ([R]) and the orders of one event among the
 * purchased tickets ([G]).
 */
object e_2 {
    private const val TAG = "InstallReferrerClient"

    @JvmStatic
    fun g0(message: String) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) Log.v(TAG, message)
    }

    @JvmStatic
    fun h0(message: String) {
        if (Log.isLoggable(TAG, Log.WARN)) Log.w(TAG, message)
    }

    /** The push messaging handle of the app. */
    @JvmStatic
    fun R(): FirebaseMessaging = FirebaseMessaging.getInstance()

    /**
     * The orders of the event [eventId] among the purchased tickets grouped by month; null when no
     * group holds that event.
     */
    @JvmStatic
    fun G(eventId: String?, groups: List<UserPurchasedTickets>): List<OrderEntity>? =
        groups.flatMap { it.events }.firstOrNull { it.eventId == eventId }?.orders
}
