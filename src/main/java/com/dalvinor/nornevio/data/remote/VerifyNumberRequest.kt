/*
 * Request body carrying a phone number that may be null, written by Moshi under the phone_number
 * key.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json

data class VerifyNumberRequest(
    @Json(name = "phone_number") val phoneNumber: String?
)
