/*
 * Turns a JSON object into a ShortUserEntity and back through Moshi, with one sub-adapter per
 * value type. fromJson reads keys in any order and matches each one to an index in the options
 * table. It records in the bit mask mask0 which optional fields were seen. If every optional key
 * was present, it calls the plain constructor. Otherwise it calls Kotlin's defaults-filling
 * constructor, looked up by reflection once and cached in constructorRef, and passes the mask so
 * absent fields take their declared defaults.
 */
package com.dalvinor.nornevio.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dalvinor.nornevio.data.Role
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

@Suppress("unused")
class ShortUserEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ShortUserEntity>() {
    /**
     * Key order fixes the indexes that selectName returns, so it must stay in step with the cases
     * 0 to 12 in fromJson and the bit each case clears. Reordering only one side would store
     * values in the wrong fields.
     */
    private val options: Options = Options.of(
        "id",
        "first_name",
        "last_name",
        "nickname",
        "profile_picture",
        "following",
        "user_role",
        "email",
        "is_gold",
        "is_nornevio_artist",
        "phone_number",
        "is_private",
        "follow_status"
    )
    /**
     * The last argument only names a property for error messages. Each of these four adapters is
     * reused by every field of its type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "firstName")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "following")
    private val nullableRoleAdapter: JsonAdapter<Role?> =
        moshi.adapter(Role::class.java, emptySet(), "role")

    /**
     * The reflective lookup is done on first need and kept here. Volatile makes a stored reference
     * visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ShortUserEntity>? = null

    override fun toString(): String =
        buildString(37) { append("GeneratedJsonAdapter").append('(').append("ShortUserEntity").append(')') }

    override fun fromJson(reader: JsonReader): ShortUserEntity? {
        reader.beginObject()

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
        // All bits start set, and case n clears bit n (value 2 to the n) when key n is read, even
        // if its value is an explicit null. So a JSON null stays null instead of taking the
        // default. Bit 0 is never cleared because id has no default.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys, index -1, are consumed with their values and ignored. A
                    // repeated known key simply overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null for id raises unexpectedNull here. An absent id key is caught
                // only after the loop, by missingProperty.
                0 -> id = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    nickname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    profilePicture = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    following = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    role = nullableRoleAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    isGold = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    isNornevioArtist = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }

                10 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }

                11 -> {
                    isPrivate = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }

                12 -> {
                    followStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
            }
        }

        reader.endObject()

        // -8191 is -1 with bits 1 through 12 cleared (2+4+...+4096 = 8190), which happens only
        // when all twelve optional keys were read.
        if (mask0 == -8191) {
            return ShortUserEntity(
                id ?: throw Util.missingProperty("id", "id", reader),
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
                followStatus
            )
        }

        // The parameters are the thirteen field types, then the Int mask and the
        // default-constructor marker: the signature Kotlin gives the constructor that fills in
        // defaults.
        val ctor = constructorRef
            ?: ShortUserEntity::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Role::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // Example: JSON lacking only email leaves bit 128 set, so mask0 is -8191 + 128 = -8063.
        // ShortUserEntity then uses its own default for email and the read value for everything
        // else.
        return ctor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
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
     * A null entity is rejected, so writing a nullable value needs this adapter wrapped with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, entity: ShortUserEntity?) {
        val value = entity
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        // Every key is written in options-table order. Whether null values appear in the output
        // depends on the writer's serializeNulls setting.
        writer.name("id")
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
