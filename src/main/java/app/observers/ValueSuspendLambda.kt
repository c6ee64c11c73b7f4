package app.observers

/**
 * This throws if liveValue has no value yet.
 */
suspend fun fetchBombers(item: ParentCommentItem, t: String): Any? = item.repository.getBombers(item.liveValue.value!!, t)
