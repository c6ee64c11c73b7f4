/*
 * Moshi-mapped picture comment whose author fields arrive flat at the top level rather than as a
 * nested object. toCommentEntity gathers those fields into a ShortUserEntity and wraps it with the
 * comment data in a CommentEntity.
 */
package com.dalvinor.nornevio.data.dto.user.pictures

import com.dalvinor.nornevio.data.entities.CommentEntity
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.squareup.moshi.Json as j_2

data class PictureCommentsResponse(
        @j_2(name = "_id")
        val id: String,
        val comment: String,
        @j_2(name = "user_id")
        val userId: String,
        @j_2(name = "picture_id")
        val pictureId: String,
        val createdAt: String,
        val updatedAt: String,
        @j_2(name = "first_name")
        val firstName: String?,
        @j_2(name = "last_name")
        val lastName: String?,
        @j_2(name = "nickname")
        val nickName: String?,
        @j_2(name = "profile_picture")
        val profilePicUrl: String?,
        @j_2(name = "fullname")
        val fullName: String?,
        val likes: Int = 0,
        val isLiked: Boolean = false,
        val replies: List<CommentEntity>?,
        ) {
    fun toCommentEntity(): CommentEntity {
        // The author id is the comment's own userId. First and last names pass through even when
        // null, while a null picture becomes an empty string. nickName and fullName are not used
        // here.
        val user = ShortUserEntity(
                id = userId,
                firstName = firstName,
                lastName = lastName,
                profilePicture = profilePicUrl ?: ""
        )
        // pictureId and updatedAt are dropped, and null replies become an empty list. likes and
        // isLiked have constructor defaults of 0 and false.
        return CommentEntity(
                id = id,
                createdAt = createdAt,
                comment = comment,
                user = user,
                likes = likes,
                isLiked = isLiked,
                replies = replies ?: emptyList()
        )
    }
}
