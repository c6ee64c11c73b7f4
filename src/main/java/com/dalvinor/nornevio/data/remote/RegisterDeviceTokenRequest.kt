/*
 * Body that sends a device token, with deviceType defaulting to "Android" unless the caller passes
 * another value.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json

data class RegisterDeviceTokenRequest (
  @Json(name = "device_token")  val deviceToken: String?,
  @Json(name = "device_type")  val deviceType: String = "Android"
)
