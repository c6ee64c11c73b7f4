package com.dalvinor.nornevio.data.dto.user.pictures

import com.squareup.moshi.Json
import com.dalvinor.nornevio.data.Role

/**
 * Only id is required. A missing key takes the default here, so role reads Client and
 * isNornevioArtist true; an explicit JSON null stays null. following and email map to keys of the
 * same name.
 */
data class PictureShorUserEntity(
    @Json(name = "_id") val id: String,
    @Json(name = "first_name") val firstName: String? = null,
    @Json(name = "last_name") val lastName: String? = null,
    @Json(name = "nickname") val nickname: String? = null,
    @Json(name = "profile_picture") val profilePicture: String? = null,
    var following: Boolean? = false,
    @Json(name = "user_role") val role: Role? = Role.Client,
    var email: String? = null,
    @Json(name = "is_gold") val isGold: Boolean? = false,
    @Json(name = "is_nornevio_artist") val isNornevioArtist: Boolean? = true,
    @Json(name = "phone_number") val phoneNumber: String? = null,
    @Json(name = "is_private") val isPrivate: Boolean? = null,
    @Json(name = "follow_status") var followStatus: String? = null
)
