/*
 * Builds an auth header from the current user's access token and returns the service's
 * free-statistics response for the filter and date strings.
 */
package app.stats

import com.dalvinor.nornevio.data.entities.UserEntity
import app.util.ViewUtils

suspend fun freeStatisticsFetch(
    viewModel: StatsViewModel,
    filter: String,
    startDate: String,
    endDate: String
): Any {
    // Requires user to hold a UserEntity; null or another type makes the cast throw.
    val user = viewModel.user.value as UserEntity
    val userAndTokenQuery = ViewUtils.authHeader(user.accessToken)
    return viewModel.repository.service.getFreeStatistics(userAndTokenQuery, filter, startDate, endDate)
}
