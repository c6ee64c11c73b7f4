package com.bumptech.glide

import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Under this name the shrinker put the install referrer client's log helpers, verbose lines
 * ([g0]) and warnings ([h0]) under the client's tag, and the push messaging handle ([R]).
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
}
