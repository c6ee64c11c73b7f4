package app.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

private val spanish = Locale("es")

/**
 * This date text, written with [fromPattern], re-written with [toPattern] in Spanish (e.g.
 * "2024-10-12" to "sábado . 12/10/2024"). [fromUtc] reads the text as UTC time, [toUtc] writes
 * UTC time instead of the device's. Null when the text is null or does not match [fromPattern].
 */
fun String?.getDateMonthFull(
    fromPattern: String,
    toPattern: String,
    fromUtc: Boolean = false,
    toUtc: Boolean = false,
): String? {
    if (this == null) return null
    val reader = SimpleDateFormat(fromPattern, spanish)
    if (fromUtc) reader.timeZone = TimeZone.getTimeZone("UTC")
    val date = try {
        reader.parse(this)
    } catch (e: ParseException) {
        null
    } ?: return null
    val writer = SimpleDateFormat(toPattern, spanish)
    if (toUtc) writer.timeZone = TimeZone.getTimeZone("UTC")
    return writer.format(date)
}
