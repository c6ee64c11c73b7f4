package app.nornevio.main

/**
 * Clears only the local event rows.
 */
suspend fun EventViewModel.clearCache() {
    localRepository.clear()
}
