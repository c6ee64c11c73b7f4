package com.dalvinor.nornevio.data

import com.dalvinor.nornevio.data.entities.FriendsCountEntity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads this text as a date in the given pattern; null when it does not parse. With utc, a pattern
 * without its own zone is taken as UTC, otherwise as the device's time zone.
 */
fun String.parse(pattern: String, utc: Boolean): Date? {
    val format = SimpleDateFormat(pattern, Locale.getDefault())
    if (utc) format.timeZone = TimeZone.getTimeZone("UTC")
    return try {
        format.parse(this)
    } catch (e: ParseException) {
        null
    }
}

/**
 * Rewrites a date from one pattern to another; toLocalTime writes it in the device's time zone,
 * otherwise in UTC. A null or unreadable date gives "".
 */
fun convertDate(date: String?, fromPattern: String, toPattern: String, toLocalTime: Boolean): String {
    val parsed = date?.parse(fromPattern, true) ?: return ""
    val format = SimpleDateFormat(toPattern, Locale.getDefault())
    format.timeZone = if (toLocalTime) TimeZone.getDefault() else TimeZone.getTimeZone("UTC")
    return format.format(parsed)
}

/**
 * The pictures of friends with tickets followed by those of friends attending, each once; null
 * when neither count carries pictures.
 */
fun mergeFriends(withTickets: FriendsCountEntity?, attend: FriendsCountEntity?): List<String>? {
    if (withTickets?.pictures == null && attend?.pictures == null) return null
    return (withTickets?.pictures.orEmpty() + attend?.pictures.orEmpty()).distinct()
}
