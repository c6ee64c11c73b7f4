/*
 * Formats the start and end timestamps as yyyy-MM-dd strings, runs freeStatisticsFetch on the IO
 * dispatcher through CoroutineLauncher, and posts the result to the view model's freeEventSales.
 */
package app.stats

import app.ui.userdetail.DateFormatter
import app.ui.widgets.SpanishLocale
import app.coroutines.CoroutineLauncher
import com.dalvinor.nornevio.data.Resource
import kotlinx.coroutines.Dispatchers
import java.util.Date

/**
 * Loads free statistics for a millisecond range and publishes them to freeEventSales.
 */
suspend fun freeStatisticsDateRange(
    startMillis: Long,
    endMillis: Long,
    viewModel: StatsViewModel,
    filter: String
) {
    val formatString = "yyyy-MM-dd"
    val locale = SpanishLocale.spanishLocale
    val startDateFormat = DateFormatter.format(Date(startMillis), formatString, true)
    val endDateFormat = DateFormatter.format(Date(endMillis), formatString, true)
    val result = CoroutineLauncher.runWithContext(Dispatchers.IO) {
        freeStatisticsFetch(viewModel, filter, startDateFormat, endDateFormat)
    }
    // The cast throws ClassCastException if the fetch returns anything other than a Resource.
    val resource = result as Resource<*>
    viewModel.freeEventSales.postValue(resource)
}
