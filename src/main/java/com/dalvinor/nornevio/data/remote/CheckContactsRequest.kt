/*
 * Request body listing phone numbers to check, sent as phone_numbers.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json

data class CheckContactsRequest(@Json(name = "phone_numbers") val phoneNumbers: List<String>)
