package app.nornevio.main

/**
 * Clears only the Room data source of the event repository.
 */
suspend fun EventViewModel.clearCache() {
    eventRepository.roomDataSource.clear()
}
