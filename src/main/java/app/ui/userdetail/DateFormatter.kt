package app.ui.userdetail

import android.content.Context
import com.dalvinor.nornevio.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date and count formatting shared by the lists and profile screens. Dates are read and written
 * with the Spanish locale; the boolean of the pattern-based calls says whether the time is UTC.
 * Counts are shortened to "1,2K" / "3,4M" form.
 */
class DateFormatter(val kind: Int, val flags: Int) {

    companion object {
        private val locale: Locale = Locale("es")

        private fun formatter(pattern: String, utc: Boolean): SimpleDateFormat =
            SimpleDateFormat(pattern, locale).apply {
                if (utc) timeZone = TimeZone.getTimeZone("UTC")
            }

        /** Parses [date] with [pattern]; null when it does not match. */
        @JvmStatic
        fun parseDate(date: String, pattern: String, utc: Boolean): Date? =
            try {
                formatter(pattern, utc).parse(date)
            } catch (e: ParseException) {
                null
            }

        /** Writes [date] with [pattern], in UTC when [utc] is set, else in the device's zone. */
        @JvmStatic
        fun format(date: Date, pattern: String, utc: Boolean): String = formatter(pattern, utc).format(date)

        /**
         * Reads [date] with [pattern] and tells how long ago it was ("hace 5 min"); the raw text when
         * it does not parse.
         */
        @JvmStatic
        fun format(date: String?, pattern: String, utc: Boolean): String? {
            if (date == null) return null
            val parsed = parseDate(date, pattern, utc) ?: return date
            return timeAgo(parsed)
        }

        /** Re-writes [date] from [fromPattern] to [toPattern] (device zone); null when it does not parse. */
        @JvmStatic
        fun format(date: String?, fromPattern: String, toPattern: String): String? {
            if (date == null) return null
            val parsed = parseDate(date, fromPattern, false) ?: return null
            return formatter(toPattern, false).format(parsed)
        }

        @JvmStatic
        fun formatDate(date: String?, fromPattern: String, toPattern: String): String? = format(date, fromPattern, toPattern)

        @JvmStatic
        fun convert(date: String?, fromPattern: String, toPattern: String): String? = format(date, fromPattern, toPattern)

        @JvmStatic
        fun reformat(date: String?, fromPattern: String, toPattern: String): String? = format(date, fromPattern, toPattern)

        /** A server time stamp ("yyyy-MM-dd'T'HH:mm:ss.SSSX") as time ago. */
        @JvmStatic
        fun formatDate(date: String?): String? = format(date, "yyyy-MM-dd'T'HH:mm:ss.SSSX", false)

        /** Counts: below 1000 as they are, then "1,2K", then "3,4M"; null as "0". */
        @JvmStatic
        fun formatCount(count: Long?): String {
            val value = count ?: 0L
            return when {
                value >= 1_000_000L -> shorten(value / 1_000_000.0) + "M"
                value >= 1_000L -> shorten(value / 1_000.0) + "K"
                else -> value.toString()
            }
        }

        @JvmStatic
        fun format(count: Long?): String = formatCount(count)

        @JvmStatic
        fun formatTickets(count: Long?): String = formatCount(count)

        private fun shorten(value: Double): String {
            val rounded = Math.floor(value * 10) / 10
            return if (rounded == Math.floor(rounded)) {
                rounded.toLong().toString()
            } else {
                String.format(locale, "%.1f", rounded)
            }
        }

        /** "hace un momento", "hace 5 min", "hace 3 h", "hace 2 d", then the day itself. */
        @JvmStatic
        fun timeAgo(date: Date): String {
            val seconds = (System.currentTimeMillis() - date.time) / 1000
            return when {
                seconds < 60 -> "hace un momento"
                seconds < 3600 -> "hace ${seconds / 60} min"
                seconds < 86400 -> "hace ${seconds / 3600} h"
                seconds < 7 * 86400 -> "hace ${seconds / 86400} d"
                else -> formatter("dd/MM/yyyy", false).format(date)
            }
        }
    }
}

/** [DateFormatter.format] as an extension of the date. */
fun Date.format(datePattern: String, utc: Boolean): String = DateFormatter.format(this, datePattern, utc)

/** Count text of a profile ("1,2K"); null shows as "0". */
fun Long?.formatResult(): String = DateFormatter.formatCount(this)

/** Day header of a conversation: today, yesterday, or the date. */
fun relativeDate(context: Context, date: Date): String {
    val day = Calendar.getInstance().apply { time = date }
    val today = Calendar.getInstance()
    fun sameDay(a: Calendar, b: Calendar) =
        a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    if (sameDay(day, today)) return context.getString(R.string.profile_today)
    today.add(Calendar.DAY_OF_YEAR, -1)
    if (sameDay(day, today)) return context.getString(R.string.profile_yesterday)
    return DateFormatter.format(date, "dd/MM/yyyy", false)
}
