/*
 * Collects a channel flow by launching a producer coroutine that runs collectTo into a freshly
 * created channel. It then emits everything from that channel to the downstream collector and
 * consumes the channel. coroutineScope keeps the producer within the lifetime of this call.
 */
package app.flow.internal

import app.channels.ProducerCoroutine
import app.flow.ChannelFlow
import app.flow.FlowCollector
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import launcher.CoroutineLauncher
import support.emitAllImpl
import support.newCoroutineContext

internal suspend inline fun <T> ChannelFlow<T>.collectFlow(
    flowCollector: FlowCollector<T>,
) = coroutineScope {
    // an optional channel capacity (-3) is produced with the default buffer (-2)
    val bufferState = if (capacity == -3) -2 else capacity

    val bufferStuff = CoroutineLauncher.createChannel(bufferState, onBufferOverflow)
    val nuContext = newCoroutineContext(context)
    val delayable = ProducerCoroutine(nuContext, bufferStuff)
    // ATOMIC keeps the producer from being cancelled before it starts running.
    delayable.start(CoroutineStart.ATOMIC, delayable) {
        collectTo(this)
    }
    flowCollector.emitAllImpl(delayable, consume = true)
}
