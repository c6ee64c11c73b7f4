/*
 * Converts NewsEntity to and from JSON by streaming, field by field. fromJson matches each key
 * against a fixed name table and reads the value with a delegate adapter built once from the Moshi
 * instance. It also records which keys appeared, and copies only those onto a fresh NewsEntity, so
 * the entity's own defaults cover the rest. toJson writes the same fifteen keys back in table
 * order. Renamed properties use the JSON name on both sides, for example home_banner for banner.
 */
package com.dalvinor.nornevio.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class NewsEntityJsonAdapter(moshi: Moshi) : JsonAdapter<NewsEntity>() {

    /**
     * selectName returns a position in this table, so the when branches in fromJson depend on this
     * exact order, and inserting a key means renumbering every later branch; for example, "id" is
     * position 7.
     */
    private val options: Options = Options.of(
        "home_banner",
        "createdAt",
        "description",
        "friends_like",
        "friendsPic",
        "friends_viewed",
        "hide_title",
        "id",
        "like_it",
        "medias",
        "picture",
        "status",
        "title",
        "type",
        "updatedAt"
    )

    /**
     * This one delegate serves every nullable String property, not only banner.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet<Annotation>(), "banner"
    )

    private val nullableFriendsCountEntityAdapter: JsonAdapter<FriendsCountEntity?> =
        moshi.adapter(
            FriendsCountEntity::class.java, emptySet<Annotation>(), "friendsLike"
        )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ),
        emptySet<Annotation>(), "friendsPic"
    )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet<Annotation>(), "hideTitle"
    )
    /**
     * A non-null String adapter for id, though fromJson still checks its result for null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet<Annotation>(), "id"
    )

    private val nullableListOfMediaEntityAdapter: JsonAdapter<List<MediaEntity>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            MediaEntity::class.java
        ),
        emptySet<Annotation>(), "medias"
    )

    /**
     * A debug label only; it plays no part in parsing or writing.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("NewsEntity").append(')')
    }


    /**
     * Expects the reader to sit at a JSON object, since beginObject throws on any other token.
     */
    override fun fromJson(reader: JsonReader): NewsEntity {
        var banner: String? = null
        var createdAt: String? = null
        var description: String? = null
        var friendsLike: FriendsCountEntity? = null
        var friendsPic: List<String>? = null
        var friendsViewed: FriendsCountEntity? = null
        var hideTitle: Boolean? = null
        var id: String? = null
        var likeIt: Boolean? = null
        var medias: List<MediaEntity>? = null
        var picture: String? = null
        var status: String? = null
        var title: String? = null
        var type: String? = null
        var updatedAt: String? = null
        // The Set flags tell an absent key apart from one given as explicit null. Both leave the
        // local variable null, but only an explicit null overwrites the entity field. id has no
        // flag because a null id is rejected.
        var bannerSet = false
        var createdAtSet = false
        var descriptionSet = false
        var friendsLikeSet = false
        var friendsPicSet = false
        var friendsViewedSet = false
        var hideTitleSet = false
        var likeItSet = false
        var mediasSet = false
        var pictureSet = false
        var statusSet = false
        var titleSet = false
        var typeSet = false
        var updatedAtSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in the table are skipped together with their whole value, nested
                    // objects included.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A key repeated within one object is read each time, and the last value wins.
                    banner = nullableStringAdapter.fromJson(reader)
                    bannerSet = true
                }

                1 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    createdAtSet = true
                }

                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    descriptionSet = true
                }

                3 -> {
                    friendsLike = nullableFriendsCountEntityAdapter.fromJson(reader)
                    friendsLikeSet = true
                }

                4 -> {
                    friendsPic = nullableListOfStringAdapter.fromJson(reader)
                    friendsPicSet = true
                }

                5 -> {
                    friendsViewed = nullableFriendsCountEntityAdapter.fromJson(reader)
                    friendsViewedSet = true
                }

                6 -> {
                    hideTitle = nullableBooleanAdapter.fromJson(reader)
                    hideTitleSet = true
                }

                7 -> {
                    // A JSON null id throws the JsonDataException built by Util.unexpectedNull,
                    // which names the key and the reader's path.
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "id", "id",
                            reader
                        )
                }

                8 -> {
                    likeIt = nullableBooleanAdapter.fromJson(reader)
                    likeItSet = true
                }

                9 -> {
                    medias = nullableListOfMediaEntityAdapter.fromJson(reader)
                    mediasSet = true
                }

                10 -> {
                    picture = nullableStringAdapter.fromJson(reader)
                    pictureSet = true
                }

                11 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    statusSet = true
                }

                12 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    titleSet = true
                }

                13 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    typeSet = true
                }

                14 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    updatedAtSet = true
                }
            }
        }
        reader.endObject()
        // Built with the no-arg constructor so that unset fields keep the defaults declared in
        // NewsEntity.
        val result = NewsEntity()
        if (bannerSet) {
            result.banner = banner
        }
        if (createdAtSet) {
            result.createdAt = createdAt
        }
        if (descriptionSet) {
            result.description = description
        }
        if (friendsLikeSet) {
            result.friendsLike = friendsLike
        }
        if (friendsPicSet) {
            // A stored null, whether from an absent key or an explicit null, lets the getter later
            // derive friendsPic from friendsLike, while a JSON list is kept as given.
            result.friendsPic = friendsPic
        }
        if (friendsViewedSet) {
            result.friendsViewed = friendsViewed
        }
        if (hideTitleSet) {
            result.hideTitle = hideTitle
        }
        // If id never appeared, the local is still null here and the entity keeps its declared
        // default.
        result.id = id ?: result.id
        if (likeItSet) {
            result.likeIt = likeIt
        }
        if (mediasSet) {
            result.medias = medias
        }
        if (pictureSet) {
            result.picture = picture
        }
        if (statusSet) {
            result.status = status
        }
        if (titleSet) {
            result.title = title
        }
        if (typeSet) {
            result.type = type
        }
        if (updatedAtSet) {
            result.updatedAt = updatedAt
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: NewsEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, null ones included; whether null entries reach the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("home_banner")
        nullableStringAdapter.toJson(writer, value_.banner)
        writer.name("createdAt")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("friends_like")
        nullableFriendsCountEntityAdapter.toJson(writer, value_.friendsLike)
        writer.name("friendsPic")
        // Reading friendsPic runs its getter, so serializing can call mergeFriends and store the
        // result on value_ as a side effect.
        nullableListOfStringAdapter.toJson(writer, value_.friendsPic)
        writer.name("friends_viewed")
        nullableFriendsCountEntityAdapter.toJson(writer, value_.friendsViewed)
        writer.name("hide_title")
        nullableBooleanAdapter.toJson(writer, value_.hideTitle)
        writer.name("id")
        // id is non-null in NewsEntity, so it is written as a string.
        stringAdapter.toJson(writer, value_.id)
        writer.name("like_it")
        nullableBooleanAdapter.toJson(writer, value_.likeIt)
        writer.name("medias")
        nullableListOfMediaEntityAdapter.toJson(writer, value_.medias)
        writer.name("picture")
        nullableStringAdapter.toJson(writer, value_.picture)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("updatedAt")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }
}
