/*
 * Request body naming a notification and its type, serialized by Moshi.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json

data class NotificationReadRequest(
    @Json(name = "notification_id") val notificationId: String? = null,
    @Json(name = "type") val type: String? = null
)
