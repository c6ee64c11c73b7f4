/*
 * Artist profile body for Moshi in which every field is nullable and defaults to null, so a caller
 * passes only the named arguments it has. Annotated properties map to snake_case keys, and
 * professionalInfo is written as a nested JSON object.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json

data class RegisterEditArtistRequest constructor(
    @Json(name = "first_name") val firstName : String? = null,
    @Json(name = "last_name") val lastName : String? = null,
    @Json(name = "nickname") val nickname : String? = null,
    val  email : String? = null,
    val  gender : String? = null,
    val  password : String? = null,
    @Json(name = "country_id") val countryId : String? = null,
    @Json(name = "about_description") val aboutDescription : String? = null,
    @Json(name = "about_photo") val aboutPhoto : String? = null,
    val labels : List<String>? = null,
    @Json(name = "professional_info") val professionalInfo : ProfessionalInformation? = null,
    @Json(name = "profile_picture") val profilePicture : String? = null,
    @Json(name = "cover_picture") val coverPicture : String? = null,
    @Json(name = "artist_id") val artistId : String? = null,
    @Json(name = "dni") val dni : String? = null,
    val facebook : String? = null,
    val address : String? = null,
    val city : String? = null,
    val province : String? = null,
    @Json(name = "postal_code") val postalCode : String? = null,
    val website : String? = null,
    @Json(name = "phone_number") val phoneNumber : String? = null
)
