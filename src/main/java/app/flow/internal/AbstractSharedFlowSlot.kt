package app.flow.internal

import kotlin.coroutines.Continuation

/**
 * One collector's place in an [AbstractSharedFlow]: taken under the flow's lock by
 * [allocateLocked] and given back by [freeLocked], which returns the waiters to resume.
 */
internal abstract class AbstractSharedFlowSlot {
    /** Takes this slot for [flow]; false when it is already taken. */
    abstract fun allocateLocked(flow: AbstractSharedFlow): Boolean

    /** Gives this slot back to [flow]; returns the continuations to resume once the lock is left. */
    abstract fun freeLocked(flow: AbstractSharedFlow): Array<Continuation<Unit>?>
}
