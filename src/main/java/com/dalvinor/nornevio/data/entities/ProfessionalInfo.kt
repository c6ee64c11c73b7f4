package com.dalvinor.nornevio.data.entities

import com.squareup.moshi.Json

/**
 * An artist's professional links as the server returns them; song is the featured track.
 */
data class ProfessionalInfo(
    val description: String? = null,
    @Json(name = "sound_cloud_link") val soundCloudLink: String? = null,
    @Json(name = "sound_cloud_track_link") val soundCloudTrackLink: String? = null,
    @Json(name = "spotify_link") val spotifyLink: String? = null,
    @Json(name = "instagram_link") val instagramLink: String? = null,
    @Json(name = "tiktok_link") val tiktokLink: String? = null,
    @Json(name = "youtube_link") val youtubeLink: String? = null,
    val booking: String? = null,
    val song: SongEntity? = null
)
