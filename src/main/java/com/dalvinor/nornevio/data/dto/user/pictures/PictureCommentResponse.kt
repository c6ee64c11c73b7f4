/*
 * Moshi-mapped picture comment whose author arrives as a nested user object alongside a separate
 * top-level profile_picture field. toCommentEntity flattens both into a CommentEntity whose author
 * is a ShortUserEntity.
 */
package com.dalvinor.nornevio.data.dto.user.pictures

import com.dalvinor.nornevio.data.entities.CommentEntity
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.squareup.moshi.Json as j_2

data class PictureCommentResponse(
        @j_2(name = "_id")
        val id: String,
        val comment: String,
        @j_2(name = "user_id")
        val userId: String,
        @j_2(name = "picture_id")
        val pictureId: String,
        val createdAt: String,
        val updatedAt: String,
        val user: PictureShorUserEntity,
        @j_2(name = "profile_picture")
        val profilePicUrl: String?,
        val likes: Int = 0,
        val isLiked: Boolean = false,
        val replies: List<CommentEntity>?,
        ) {
    fun toCommentEntity(): CommentEntity {
        // Id and names come from the nested user, but the picture comes from the top-level
        // profilePicUrl; a null picture becomes an empty string.
        val entity = ShortUserEntity(
                id = user.id,
                firstName = user.firstName,
                lastName = user.lastName,
                profilePicture = profilePicUrl ?: ""
        )
        // userId, pictureId and updatedAt are not carried over; null replies become an empty list.
        return CommentEntity(
                id = id,
                createdAt = createdAt,
                comment = comment,
                user = entity,
                likes = likes,
                isLiked = isLiked,
                replies = replies ?: emptyList()
        )
    }
}
