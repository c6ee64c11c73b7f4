/*
 * Converts EventPictureEntity to and from JSON. fromJson matches keys through options, skips
 * unknown keys, and tracks in mask0 whether user was seen. When user is missing, a cached
 * reflective constructor lets its default apply.
 */
package com.dalvinor.nornevio.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EventPictureEntityJsonAdapter(moshi: Moshi) : JsonAdapter<EventPictureEntity>() {
    /**
     * Index order here is the order the when branches in fromJson test.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "picture_url", "user")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, kotlin.collections.emptySet(), "id"
    )

    private val nullableShortUserEntityAdapter: JsonAdapter<ShortUserEntity?> =
        moshi.adapter(ShortUserEntity::class.java, kotlin.collections.emptySet(), "user")

    /**
     * Looked up once and reused. Volatile makes a constructor set on one thread visible to others;
     * a race at worst looks it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<EventPictureEntity>? = null
    override fun fromJson(reader: JsonReader): EventPictureEntity {
        // All bits start set; a cleared bit marks a parameter that was supplied.
        var mask0 = -1
        var id: String? = null
        var pictureUrl: String? = null
        var user: ShortUserEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> pictureUrl = nullableStringAdapter.fromJson(reader)
                2 -> {
                    user = nullableShortUserEntityAdapter.fromJson(reader)
                    // Clears bit 2 for user: -1 and inv(4) gives -5. id and pictureUrl have no
                    // defaults, so no bit and simply stay null when absent.
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -5 means user was present, so the plain constructor can take all three values.
        if (mask0 == -5) {
            return EventPictureEntity(
                id = id,
                pictureUrl = pictureUrl,
                user = user
            )
        } else {
            // Reaches the synthetic default-argument constructor; the mask tells it that user was
            // absent, so it takes its default.
            val localConstructor: Constructor<EventPictureEntity> = this.constructorRef ?:
            EventPictureEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java, ShortUserEntity::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                id,
                pictureUrl,
                user,
                mask0,
                null
            )
        }
    }

    /**
     * Null is rejected outright; callers wanting null must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: EventPictureEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("picture_url")
        nullableStringAdapter.toJson(writer, value.pictureUrl)
        writer.name("user")
        nullableShortUserEntityAdapter.toJson(writer, value.user)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("EventPictureEntity")
        append(')')
    }
}
