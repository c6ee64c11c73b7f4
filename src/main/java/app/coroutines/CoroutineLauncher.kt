package app.coroutines

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Starts and runs the app's coroutines. The Java callers hand over their suspend blocks as
 * compiled suspend lambdas (a `Function2` of scope and continuation), with the launch form
 * `launch(scope, context, block, mask)`: a null context runs in the scope's own context.
 */
object CoroutineLauncher {

    /** Starts [block] in [scope], in [context] when one is given. The mask is not read. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        mask: Int
    ): Job = scope.launch(context ?: EmptyCoroutineContext, block = block as suspend CoroutineScope.() -> Unit)

    /** Runs [block] in [context] and returns its result. */
    suspend fun <T> runWithContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    /** Same as [runWithContext]. */
    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    /** The numbers from [start] up to, not including, [end]. */
    @JvmStatic
    fun until(start: Int, end: Int): IntRange = start until end

    /** A channel of [capacity] that handles a full buffer by [onBufferOverflow]. */
    @JvmStatic
    fun <T> createChannel(capacity: Int, onBufferOverflow: BufferOverflow): Channel<T> =
        Channel(capacity, onBufferOverflow)

    /** Writes a debug line to the log. */
    @JvmStatic
    fun log(message: String) {
        Log.d("CoroutineLauncher", message)
    }
}
