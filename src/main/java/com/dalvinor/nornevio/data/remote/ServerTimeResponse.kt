/*
 * Wraps a nullable date read from the JSON key date, and offers a factory that fills it from the
 * device clock.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json
import java.util.Calendar
import java.util.TimeZone

data class ServerTimeResponse(
    @Json(name = "date")
    var date: Long? = null
){
    companion object{
        /**
         * timeInMillis counts epoch milliseconds whatever the zone, so setting UTC leaves the
         * stored number unchanged.
         */
        fun createFromLocal(): ServerTimeResponse {
            val now = Calendar.getInstance()
            now.timeZone = TimeZone.getTimeZone("UTC")
            return ServerTimeResponse(date = now.timeInMillis)
        }
    }
}
