/*
 * Converts ShortUserEntityLikes to and from a JSON object with Moshi, mapping snake_case keys such
 * as _id and user_role onto the entity's properties. fromJson matches each key by its index in
 * options and reads it with one of four delegate adapters. It also records in a bitmask which
 * parameters that have defaults were present. If all of them appeared it calls the primary
 * constructor; otherwise it looks up, caches and calls the constructor that takes the mask and
 * applies the Kotlin defaults. toJson writes every property back under the same keys.
 */
package com.dalvinor.nornevio.data.entities

import com.dalvinor.nornevio.data.Role
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShortUserEntityLikesJsonAdapter(moshi: Moshi) : JsonAdapter<ShortUserEntityLikes>() {
    /**
     * The position of each key is the index selectName returns, so the when branches in fromJson
     * and their bit numbers depend on this order; a new key belongs at the end with a matching
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "first_name", "last_name",
            "nickname", "profile_picture", "following", "user_role", "email", "is_gold","is_nornevio_artist","phone_number","is_private","follow_status")


    /**
     * Used only for _id, which must be non-null; the last argument names the property in Moshi's
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")


    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "firstName")


    /**
     * Boolean::class.javaObjectType gives the boxed java.lang.Boolean, so a JSON null is read as
     * null rather than failing as a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "following")

    private val nullableRoleAdapter: JsonAdapter<Role?> = moshi.adapter(Role::class.java,
            emptySet(), "role")

    @Volatile
    private var constructorRef: Constructor<ShortUserEntityLikes>? = null


    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ShortUserEntityLikes").append(')') }


    override fun fromJson(reader: JsonReader): ShortUserEntityLikes {
        reader.beginObject()
        // Each cleared bit marks a parameter with a default value that was read from the JSON.
        var mask0 = -1
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var nickname: String? = null
        var profilePicture: String? = null
        var following: Boolean? = null
        var role: Role? = null
        var email: String? = null
        var isGold: Boolean? = null
        var isNornevioArtist: Boolean? = null
        var phoneNumber: String? = null
        var isPrivate: Boolean? = null
        var followStatus: String? = null


        // Keys may arrive in any order, and a repeated key overwrites the value read earlier.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipValue()
                }
                // An explicit JSON null for _id fails here via Util.unexpectedNull, while a
                // missing _id is caught later by Util.missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "_id",
                    reader
                )

                // firstName and lastName clear no bit because their parameters have no default; if
                // absent they are passed as null.
                1 -> firstName = nullableStringAdapter.fromJson(reader)
                2 -> lastName = nullableStringAdapter.fromJson(reader)
                3 -> {
                    nickname = nullableStringAdapter.fromJson(reader)
                    // (1 shl 3).inv() is all ones except bit 3, so the and clears only the
                    // nickname bit; bits 3 to 12 track the ten defaulted parameters. A key present
                    // with a null value still clears its bit, so the null is kept instead of the
                    // default.
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    profilePicture = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    following = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    role = nullableRoleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    isGold = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    isNornevioArtist = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    isPrivate = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    followStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
            }
        }

        reader.endObject()
        // -8185 is -1 with bits 3 through 12 cleared (8 + 16 + ... + 4096 = 8184). If only email
        // is missing, bit 7 stays set and mask0 is -8057, so the reflective path below is taken.
        if (mask0 == -8185) {
            // Every parameter with a default value was read, so the primary constructor is used.
            return ShortUserEntityLikes(
               id = id ?: throw Util.missingProperty("id", "_id", reader)
                ,
                firstName = firstName,
                lastName = lastName,
                nickname = nickname,
                profilePicture = profilePicture,
                following = following,
                role = role,
                email = email,
                isGold = isGold,
                isNornevioArtist = isNornevioArtist,
                phoneNumber = phoneNumber,
                isPrivate = isPrivate,
                followStatus = followStatus

            )
        }

        // Otherwise the synthetic constructor fills in the defaults for the missing parameters.
        val localConstructor: Constructor<ShortUserEntityLikes> = this.constructorRef
                ?: ShortUserEntityLikes::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
                        Role::class.java, String::class.java, Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // Passes mask0 so each still-set bit makes the constructor use that parameter's default,
        // and null for the trailing marker parameter; the argument list must match the
        // getDeclaredConstructor types exactly.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "_id", reader),
            firstName,
            lastName,
            nickname,
            profilePicture,
            following,
            role,
            email,
            isGold,
            isNornevioArtist,
            phoneNumber,
            isPrivate,
            followStatus,
            mask0,
            null
        )
    }


    /**
     * Writes all thirteen keys in the order of options; whether a null property appears as a JSON
     * null or is dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ShortUserEntityLikes?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value.nickname)
        writer.name("profile_picture")
        nullableStringAdapter.toJson(writer, value.profilePicture)
        writer.name("following")
        nullableBooleanAdapter.toJson(writer, value.following)
        writer.name("user_role")
        nullableRoleAdapter.toJson(writer, value.role)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("is_gold")
        nullableBooleanAdapter.toJson(writer, value.isGold)
        writer.name("is_nornevio_artist")
        nullableBooleanAdapter.toJson(writer, value.isNornevioArtist)
        writer.name("phone_number")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.name("is_private")
        nullableBooleanAdapter.toJson(writer, value.isPrivate)
        writer.name("follow_status")
        nullableStringAdapter.toJson(writer, value.followStatus)


        writer.endObject()
    }

}
