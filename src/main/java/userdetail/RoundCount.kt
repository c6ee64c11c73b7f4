package userdetail

import app.ui.userdetail.DateFormatter

/** A profile counter as the counters row shows it (1.2K, 3M ...); null shows as 0. */
fun roundCount(count: Long?): String = DateFormatter.formatCount(count)
