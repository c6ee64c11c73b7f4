package app.ui.userdetail

/**
 * The time of day of [date] (read with [pattern], as UTC when [utc]) written short, hours and
 * minutes with am/pm ("3:45 p. m."), as the chat shows beside its messages; the raw text when it
 * does not parse.
 */
fun formatSimpleTime(date: String, pattern: String, utc: Boolean): String {
    val parsed = DateFormatter.parseDate(date, pattern, utc) ?: return date
    return DateFormatter.format(parsed, "h:mm a", false)
}
