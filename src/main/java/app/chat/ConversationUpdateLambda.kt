/*
 * Wraps one callback as a one-argument function; kind decides how the argument is cast and whether
 * the callback's result is discarded, turned into text or kept as an exception.
 */
package app.chat

import com.dalvinor.nornevio.data.entities.ConversationEntity

class ConversationUpdateLambda(
    private val kind: Int,
    private val callback: (Any?) -> Any?
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            val item = o as ConversationEntity
            callback.invoke(item)
            Unit
        }

        1 -> {
            val value = o as kotlin.reflect.jvm.internal.impl.types.KotlinType
            callback.invoke(value).toString()
        }

        else -> {
            val throwable = o as Throwable
            // Keeps the copied exception only when it carries the original message
            val result = runCatching {
                val mapped = callback.invoke(throwable) as Throwable
                if (throwable.message == mapped.message || mapped.message == throwable.toString()) mapped else null
            }
            // A callback that throws or returns a non-Throwable ends as null here instead of
            // escaping.
            result.getOrNull()
        }
    }
}
