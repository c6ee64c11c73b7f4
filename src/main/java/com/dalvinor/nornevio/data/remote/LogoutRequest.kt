package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json

/**
 * The device token is sent so the server stops pushing to this device.
 */
data class LogoutRequest(@Json(name = "device_token") val deviceToken: String)
