/*
 * Request body naming a notification and an action, serialized by Moshi.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json

data class NotificationFollowRequest(
    @Json(name = "notification_id") val notificationId: String? = null,
    @Json(name = "action") val action: String? = null
)
