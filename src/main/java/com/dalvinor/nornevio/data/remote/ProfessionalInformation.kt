/*
 * Holds a profile's description, booking text and music or social links, mapped by Moshi from
 * snake_case JSON keys.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json

/**
 * Every field defaults to null, so any key absent from the JSON leaves that property null.
 */
data class ProfessionalInformation(
    @Json(name = "description") val description: String? = null,
    @Json(name = "sound_cloud_link") val soundCloudLink: String? = null,
    @Json(name = "sound_cloud_track_link") val soundCloudTrackLink: String? = null,
    @Json(name = "spotify_link") val spotifyLink: String? = null,
    @Json(name = "instagram_link") val instagramLink: String? = null,
    @Json(name = "tiktok_link") val tikTokLink: String? = null,
    @Json(name = "youtube_link") val youTubeLink: String? = null,
    @Json(name = "booking") val booking: String? = null
)
