/*
 * Body that carries a Google id and token under the keys google_id and google_token.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json

data class RegisterGoogleRequest (
    @Json(name = "google_id") val googleId : String?,
    @Json(name = "google_token") val googleToken : String?
)
