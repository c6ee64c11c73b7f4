package com.dalvinor.nornevio.data.entities

import com.squareup.moshi.Json

/**
 * One row of the notification list. type and the ids say which screen a tap opens; read is null
 * or false until the user opens it.
 */
data class NotificationEntity(
    val id: String,
    val title: String?,
    val message: String?,
    @Json(name = "profile_picture") val profilePicture: String?,
    @Json(name = "created_at") val createdAt: String?,
    var read: Boolean?,
    val type: String?,
    @Json(name = "event_id") val eventId: String? = null,
    @Json(name = "new_id") val newId: String? = null,
    @Json(name = "artist_id") val artistId: String? = null,
    @Json(name = "user_id") val userId: String? = null,
    @Json(name = "order_id") val orderId: String? = null,
    val link: String? = null,
    @Json(name = "picture_id") val pictureId: String? = null,
    @Json(name = "purchases_type") val purchasesType: String? = null,
    @Json(name = "comment_id") val commentId: String? = null,
    val user: ShortUserEntity? = null
) {
    /**
     * Same flag as read, as a plain Boolean: null counts as unread.
     */
    var isRead: Boolean
        get() = read == true
        set(value) {
            read = value
        }
}
