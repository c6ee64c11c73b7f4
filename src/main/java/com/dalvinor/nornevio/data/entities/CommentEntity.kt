/*
 * A comment with nested replies; likes and isLiked default to 0 and false and stay mutable.
 */
package com.dalvinor.nornevio.data.entities

data class CommentEntity (
    val id: String,
    val createdAt: String,
    val comment: String?,
    val user: ShortUserEntity?,
    var likes: Int = 0,
    var isLiked: Boolean = false,
    var replies: List<CommentEntity>?
)
