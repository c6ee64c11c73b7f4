/*
 * Holds a check-in's event name, date and response history, each nullable.
 */
package com.dalvinor.nornevio.data.entities

import com.dalvinor.nornevio.data.remote.CheckinResponse

data class CheckInEntity(
    val eventName: String?,
    val checkInDate: String?,
    val history: List<CheckinResponse>?
)
