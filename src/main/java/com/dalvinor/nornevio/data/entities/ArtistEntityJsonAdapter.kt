/*
 * Converts ArtistEntity to and from a JSON object, using one Moshi adapter per value type, all
 * built once when the adapter is created. fromJson matches each key against the options table by
 * index and keeps values in locals. It also records in mask0 which defaulted constructor
 * parameters were present. It then calls either the primary constructor or, when some of those
 * keys were absent, a cached reflective constructor that fills in Kotlin defaults. friendsPic is
 * not a constructor argument, so it is assigned afterwards and only when its key appeared; toJson
 * writes the keys in the same order as the options table.
 */
package com.dalvinor.nornevio.data.entities

import com.squareup.moshi.Types
import com.dalvinor.nornevio.data.Gender
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** ADAPTADOR PARA ArtistEntity */
class ArtistEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ArtistEntity>() {

    /**
     * selectName returns a name's position in this list, so the when branches in fromJson must
     * keep the same order; most names are snake_case JSON keys, while friendsPic is matched
     * exactly as written.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "first_name", "last_name", "gender", "nickname", "email", "dni", "status",
        "profile_picture", "cover_picture", "following", "is_favorite", "is_verified", "is_nornevio_artist",
        "country", "professional_info", "biography", "blocked", "he_blocked_me", "about_description",
        "followers_count", "followers_pictures", "friendsPic"
    )
    /**
     * The third argument only labels the property for Moshi; a null that this adapter produces for
     * id is rejected in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * One instance serves every optional string property, so any of those fields may come back
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firstName")
    private val nullableGenderAdapter: JsonAdapter<Gender?> = moshi.adapter(Gender::class.java, emptySet(), "gender")
    /**
     * Uses the boxed Boolean class so a JSON null can be held; the same instance reads all six
     * flag properties.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "following")
    private val nullableCountryEntityAdapter: JsonAdapter<CountryEntity?> = moshi.adapter(CountryEntity::class.java, emptySet(), "country")
    private val nullableProfessionalInfoAdapter: JsonAdapter<ProfessionalInfo?> = moshi.adapter(ProfessionalInfo::class.java, emptySet(), "professionalInfo")
    private val nullableBiographyEntityAdapter: JsonAdapter<BiographyEntity?> = moshi.adapter(BiographyEntity::class.java, emptySet(), "biography")
    /**
     * Boxed Int, so a JSON null for followers_count stays null instead of failing as a primitive
     * would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "followersCount")
    /**
     * Built from a parameterized List<FollowersPictures> type so each element goes through its own
     * adapter; it fills the pictures property from the followers_pictures key.
     */
    private val nullableListOfFollowersPicturesAdapter: JsonAdapter<List<FollowersPictures>?> = moshi.adapter(Types.newParameterizedType(List::class.java, FollowersPictures::class.java), emptySet(), "pictures")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "friendsPic")

    /**
     * The synthetic defaults constructor is looked up by reflection on the first read that needs
     * it and then reused; its parameter types must match the constructor's declaration order,
     * followed by the Int mask and the marker type.
     */
    @Volatile
    private var constructorRef: Constructor<ArtistEntity>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ArtistEntity)"

    /**
     * Reads one JSON object. It fails when id is missing or null and skips unknown keys; an absent
     * optional key leaves either null or the constructor default, depending on whether the field
     * has a mask bit.
     */
    override fun fromJson(reader: JsonReader): ArtistEntity {
        reader.beginObject()
        // A cleared bit marks a defaulted parameter that was read from JSON.
        var mask0 = -1
        // Every local starts null, so an absent key can be told apart from an explicit JSON null
        // only through mask0 or friendsPicSet.
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var gender: Gender? = null
        var nickname: String? = null
        var email: String? = null
        var dni: String? = null
        var status: String? = null
        var profilePicture: String? = null
        var coverPicture: String? = null
        var following: Boolean? = null
        var isFavorite: Boolean? = null
        var isVerified: Boolean? = null
        var isNornevioArtist: Boolean? = null
        var country: CountryEntity? = null
        var professionalInfo: ProfessionalInfo? = null
        var biography: BiographyEntity? = null
        var blocked: Boolean? = null
        var heBlockedMe: Boolean? = null
        var aboutDescription: String? = null
        var followersCount: Int? = null
        var pictures: List<FollowersPictures>? = null
        var friendsPic: List<String>? = null
        // Needed because friendsPic is set after construction: an explicit JSON null must still
        // overwrite it, while an absent key must leave it untouched.
        var friendsPicSet = false

        while (reader.hasNext()) {
            // An unknown name gives -1, and both the name and its whole value, nested objects
            // included, are skipped; a repeated key overwrites the value read earlier.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // A null id stops reading here with an error that names the id property.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> firstName = nullableStringAdapter.fromJson(reader)
                2 -> lastName = nullableStringAdapter.fromJson(reader)
                3 -> gender = nullableGenderAdapter.fromJson(reader)
                4 -> nickname = nullableStringAdapter.fromJson(reader)
                5 -> email = nullableStringAdapter.fromJson(reader)
                6 -> dni = nullableStringAdapter.fromJson(reader)
                7 -> status = nullableStringAdapter.fromJson(reader)
                8 -> profilePicture = nullableStringAdapter.fromJson(reader)
                9 -> coverPicture = nullableStringAdapter.fromJson(reader)
                10 -> {
                    following = nullableBooleanAdapter.fromJson(reader)
                    // Bit 10 is following's position among the constructor parameters, with id as
                    // bit 0; clearing it marks the key as present, even when its value is null.
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    isFavorite = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    isVerified = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    isNornevioArtist = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                // country, professionalInfo and biography have no mask bit; when their keys are
                // absent they are passed as null.
                14 -> country = nullableCountryEntityAdapter.fromJson(reader)
                15 -> professionalInfo = nullableProfessionalInfoAdapter.fromJson(reader)
                16 -> biography = nullableBiographyEntityAdapter.fromJson(reader)
                17 -> {
                    blocked = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    heBlockedMe = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> aboutDescription = nullableStringAdapter.fromJson(reader)
                20 -> {
                    followersCount = nullableIntAdapter.fromJson(reader)
                    // Bit 20 matches followersCount's parameter position; the same rule applies to
                    // bits 11–13, 17, 18 and 21 in the neighbouring branches.
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    pictures = nullableListOfFollowersPicturesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    friendsPic = nullableListOfStringAdapter.fromJson(reader)
                    friendsPicSet = true
                }
            }
        }
        reader.endObject()

        val result: ArtistEntity
        // 0xffc9c3ff is -1 with bits 10–13, 17, 18, 20 and 21 cleared, so it means all eight
        // defaulted keys were seen. For example, if only is_verified is absent, bit 12 stays set,
        // mask0 is 0xffc9d3ff, and the else branch runs.
        if (mask0 == 0xffc9c3ff.toInt()) {
            // Every defaulted parameter was present, so the primary constructor is enough.
            result = ArtistEntity(
                id = id ?: throw Util.missingProperty("id", "id", reader), firstName = firstName,
                lastName = lastName, gender = gender, nickname = nickname,
                email = email, dni = dni, status = status, profilePicture = profilePicture,
                coverPicture = coverPicture, following = following, isFavorite = isFavorite,
                isVerified = isVerified, isNornevioArtist = isNornevioArtist, country = country,
                professionalInfo = professionalInfo, biography = biography, blocked = blocked,
                heBlockedMe = heBlockedMe, aboutDescription = aboutDescription, followersCount = followersCount,
                pictures = pictures
            )
        } else {
            // Missing values fall back to their defaults through the synthetic constructor.
            val localConstructor: Constructor<ArtistEntity> = this.constructorRef
                ?: ArtistEntity::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, Gender::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    CountryEntity::class.java, ProfessionalInfo::class.java, BiographyEntity::class.java,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
                    Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow declaration order, then mask0, whose set bits make the constructor
            // substitute defaults, then null for the marker. id is checked again because an absent
            // id would otherwise reach the constructor as null.
            result = localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                firstName, lastName, gender, nickname, email, dni, status, profilePicture, coverPicture,
                following, isFavorite, isVerified, isNornevioArtist, country, professionalInfo, biography,
                blocked, heBlockedMe, aboutDescription, followersCount, pictures,
                mask0,
                null
            )
        }

        // Runs for both constructor paths; without the flag, an absent key would overwrite
        // whatever friendsPic the new object already holds.
        if (friendsPicSet) result.friendsPic = friendsPic

        return result
    }

    /**
     * Writes all 23 keys in a fixed order; whether null values appear depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ArtistEntity?) {
        // Only a non-null entity is accepted; nullable output requires wrapping this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id"); stringAdapter.toJson(writer, value.id)
        writer.name("first_name"); nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("last_name"); nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("gender"); nullableGenderAdapter.toJson(writer, value.gender)
        writer.name("nickname"); nullableStringAdapter.toJson(writer, value.nickname)
        writer.name("email"); nullableStringAdapter.toJson(writer, value.email)
        writer.name("dni"); nullableStringAdapter.toJson(writer, value.dni)
        writer.name("status"); nullableStringAdapter.toJson(writer, value.status)
        writer.name("profile_picture"); nullableStringAdapter.toJson(writer, value.profilePicture)
        writer.name("cover_picture"); nullableStringAdapter.toJson(writer, value.coverPicture)
        writer.name("following"); nullableBooleanAdapter.toJson(writer, value.following)
        writer.name("is_favorite"); nullableBooleanAdapter.toJson(writer, value.isFavorite)
        writer.name("is_verified"); nullableBooleanAdapter.toJson(writer, value.isVerified)
        writer.name("is_nornevio_artist"); nullableBooleanAdapter.toJson(writer, value.isNornevioArtist)
        writer.name("country"); nullableCountryEntityAdapter.toJson(writer, value.country)
        writer.name("professional_info"); nullableProfessionalInfoAdapter.toJson(writer, value.professionalInfo)
        writer.name("biography"); nullableBiographyEntityAdapter.toJson(writer, value.biography)
        writer.name("blocked"); nullableBooleanAdapter.toJson(writer, value.blocked)
        writer.name("he_blocked_me"); nullableBooleanAdapter.toJson(writer, value.heBlockedMe)
        writer.name("about_description"); nullableStringAdapter.toJson(writer, value.aboutDescription)
        writer.name("followers_count"); nullableIntAdapter.toJson(writer, value.followersCount)
        // pictures goes out under followers_pictures, the same key fromJson reads it from, so the
        // value survives a round trip.
        writer.name("followers_pictures"); nullableListOfFollowersPicturesAdapter.toJson(writer, value.pictures)
        // Written even though friendsPic is not a constructor parameter; reading it back sets
        // friendsPicSet, and the value is then assigned after construction.
        writer.name("friendsPic"); nullableListOfStringAdapter.toJson(writer, value.friendsPic)
        writer.endObject()
    }
}
