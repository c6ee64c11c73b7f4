/*
 * Response body telling whether the user has unread notifications, read by Moshi from
 * have_unread_notifications.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json

class UnreadNotificationResponse(
    @Json(name = "have_unread_notifications") val haveUnreadNotifications: Boolean
)
