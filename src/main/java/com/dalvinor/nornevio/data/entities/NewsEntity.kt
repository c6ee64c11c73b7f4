/*
 * Holds one news or rumor item as mutable fields that Moshi maps to JSON, with key renames set by
 * @Json. The generated adapter fills it through the no-arg constructor, and other code can use the
 * four-argument one instead. Two derived properties read friendsLike: friendsPic keeps its first
 * non-null result, and hasEmptyFriends checks the liked count.
 */
package com.dalvinor.nornevio.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dalvinor.nornevio.data.mergeFriends

@JsonClass(generateAdapter = true)
class NewsEntity() {
    var id: String = ""
    var title: String? = null
    var type: String? = null

    @Json(name = "hide_title")
    var hideTitle: Boolean? = null
    var picture: String? = null
    var description: String? = null

    @Json(name = "like_it")
    var likeIt: Boolean? = null

    @Json(name = "friends_like")
    var friendsLike: FriendsCountEntity? = null

    @Json(name = "friends_viewed")
    var friendsViewed: FriendsCountEntity? = null

    @Json(name = "medias")
    var medias: List<MediaEntity>? = null

    @Json(name = "home_banner")
    var banner: String? = null

    var createdAt: String? = null
    var updatedAt: String? = null

    var status: String? = null

    // Built from the liked-friends data the first time it is read, unless set explicitly.
    var friendsPic : List<String>? = null
        get() {
            if (field != null) {
                return field
            }
            // If mergeFriends gives null, the field stays null, so the next read calls
            // mergeFriends again.
            field = mergeFriends(friendsLike, null)
            return field
        }

    val hasEmptyFriends: Boolean
        get() {
            // Elvis binds tighter than ==, so a null friendsLike is compared as 0 and yields true.
            return friendsLike?.count ?: 0 == 0
        }


    constructor(id: String, title: String?, type: String?, picture: String?) : this() {
        this.id = id
        this.title = title
        this.type = type
        this.picture = picture
    }

    companion object {
        const val TYPE_NEWS = "Novedad"
        const val TYPE_RUMOR = "Rumor"
    }
}
