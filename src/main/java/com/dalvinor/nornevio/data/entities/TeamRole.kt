/*
 * Holds a team role string read from the JSON key team_role.
 */
package com.dalvinor.nornevio.data.entities

import com.squareup.moshi.Json

data class TeamRole(
    @Json(name = "team_role") val teamRole: String
)
