package app.observers

/**
 * This throws if selectedId has no value yet.
 */
suspend fun fetchBombers(item: SelectUserViewModel, t: String) = item.repository.getBombers(item.selectedId.value!!, t)
