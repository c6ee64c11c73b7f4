package app.ui.userdetail

import android.text.format.DateUtils
import app.ui.widgets.SpanishFormatSymbols
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date and count texts of the profile, stats and list screens. The instance only keeps the
 * two numbers it was made with; the work is done by the companion's functions.
 */
class DateFormatter(val kind: Int, val variant: Int) {

    companion object {
        private const val ISO_DATE = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

        /** [date] in [pattern], in UTC when [utc] is set, else in the device's zone. */
        @JvmStatic
        fun format(date: Date, pattern: String, utc: Boolean): String {
            val formatter = SimpleDateFormat(pattern, Locale.getDefault())
            if (utc) formatter.timeZone = TimeZone.getTimeZone("UTC")
            return formatter.format(date)
        }

        /** [date] read in [from] and written in [to]; null when it is missing or does not parse. */
        @JvmStatic
        fun format(date: String?, from: String, to: String): String? {
            val parsed = parseDate(date ?: return null, from, true) ?: return null
            return SimpleDateFormat(to, Locale.getDefault()).format(parsed)
        }

        /**
         * How long ago [date] was (e.g. "5 minutes ago"), [date] read in [pattern], as UTC when
         * [utc] is set. Null when it is missing or does not parse.
         */
        @JvmStatic
        fun format(date: String?, pattern: String, utc: Boolean): String? {
            val parsed = parseDate(date ?: return null, pattern, utc) ?: return null
            return DateUtils.getRelativeTimeSpanString(
                parsed.time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS
            ).toString()
        }

        /** How long ago an ISO-8601 UTC time stamp of the server was. */
        @JvmStatic
        fun formatDate(date: String?): String? = format(date, ISO_DATE, true)

        /** A count with grouped thousands ("1.234"); a missing count is 0. */
        @JvmStatic
        fun formatCount(count: Long?): String =
            DecimalFormat("#,###", SpanishFormatSymbols.spanishSymbols).format(count ?: 0L)

        /** [date] read in [pattern] (as UTC when [utc] is set); null when it does not parse. */
        @JvmStatic
        fun parseDate(date: String, pattern: String, utc: Boolean): Date? = try {
            val parser = SimpleDateFormat(pattern, Locale.getDefault())
            if (utc) parser.timeZone = TimeZone.getTimeZone("UTC")
            parser.parse(date)
        } catch (e: ParseException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
