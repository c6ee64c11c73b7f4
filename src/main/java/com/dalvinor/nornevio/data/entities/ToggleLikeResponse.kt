/*
 * Carries the total like count returned after toggling a like.
 */
package com.dalvinor.nornevio.data.entities

data class ToggleLikeResponse(val totalLikes: Int)
