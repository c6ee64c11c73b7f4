/*
 * Request body with a single flag, sent as is_private.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json

data class ChangePrivacyRequest(@Json(name = "is_private") val isPrivate: Boolean)
