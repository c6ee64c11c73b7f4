/*
 * Reads the current user from the lazy holder, then asks the repository for that user's events,
 * passing its token, its id and null.
 */
package app.stats

internal suspend fun loadUserCoroutine(viewModel: StatsViewModel): Any? {
    val userRepository = viewModel.repository
    val lazy           = viewModel.user
    val token          = lazy.value.accessToken
    val id             = lazy.value.id
    return userRepository.getEvents(token, id, null)
}
