package app.flow

import app.flow.internal.AbstractSharedFlow
import com.bumptech.glide.f_2
import ie.Job
import ie.ensureActive
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.coroutineContext

/**
 * Holds one current value; collectors get the latest value, conflated by equality, and equal
 * writes are dropped.
 */
class StateFlowImpl<T>(
    initialState: Any?
) : AbstractSharedFlow<StateFlowSlot>(), MutableStateFlow<T>, CancellableFlow<T> {
    /**
     * Must stay volatile and keep this name: STATE binds to "_state" by reflection, and binding
     * fails at runtime otherwise.
     */
    @Volatile
    private var _state: Any? = initialState // T | NULL, accessed through STATE
    
    // StateFlow slots are allocated for its collectors
    override fun createSlot() = StateFlowSlot()
    // the slot array always starts with room for two collectors
    override fun createSlotArray(): Array<StateFlowSlot?> = arrayOfNulls(2)
    
    /**
     * This is a sequence lock. It is even when there is no concurrent update in progress
     * and odd otherwise.
     */
    @JvmField
    var version = 0
    
    /*
     * Stores the new value and marks all existing subscribers as pending.
     * A null value is stored as the NULL marker.
     */
    private fun updateState(value: Any?) {
        // Null is stored as f_2.c, so _state is never null and a null oldState in collect can only
        // mean nothing has been emitted yet.
        val newState = value ?: f_2.c
        var curSequence = 0
        var slots: Array<StateFlowSlot?>? = null
        synchronized(this) {
            // An equal value is a no-op, so collectors are not woken.
            if (STATE.get(this) == newState) return
            STATE.set(this, newState)
            curSequence = version
            // An odd version means another thread is already in the notify loop. Adding 2 keeps it
            // odd and makes that thread loop again, e.g. 3 -> 5, so this caller can return without
            // notifying.
            if (curSequence and 1 != 0) {
                version = curSequence + 2 // someone else already makes update, keep it odd
                return
            }
            // Even to odd, e.g. 0 -> 1, claims the notify loop for this thread.
            curSequence++ // make it odd while updating
            version = curSequence
            slots = subscribers // read current reference to collectors under lock
        }
        // ***** Outside of the lock we can do actual updates *****
        while (true) {
            // Slots are marked outside the lock so other emitters only wait for the short state
            // swap.
            slots?.forEach { it?.makePending() }
            // check if the value was updated again while we were updating the old one
            synchronized(this) {
                val curSequence1 = version
                if (curSequence1 == curSequence) { // nothing changed, we are done
                    // Back to even, e.g. 1 -> 2, so the next update runs its own notify loop.
                    version = curSequence + 1 // mark as has no more work to do
                    return // done here
                }
                // reread everything for the next loop under the lock
                slots = subscribers
                curSequence = curSequence1
            }
        }
    }
    
    override val value: T
        @Suppress("UNCHECKED_CAST")
        get() {
            val state = STATE.get(this)
            // Maps f_2.c back to null.
            return (if (state === f_2.c) null else state) as T
        }
    
    /**
     * The loop never exits normally. It ends only by an exception such as cancellation, and the
     * slot is freed in finally either way.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        val slot = allocateSlot()
        try {
            val collectorJob = coroutineContext[Job]
            var oldState: Any? = null // previously emitted T!! | NULL (null -- nothing emitted yet)
            while (true) {
                // Here the coroutine could have waited for a while to be dispatched,
                // so we use the most recent state here to ensure the best possible conflation of stale values
                val newState = STATE.get(this)
                // always check for cancellation
                collectorJob?.ensureActive()
                // Conflate value emissions using equality
                if (oldState == null || oldState != newState) {
                    // The oldState null check is true only on the first pass, because stored
                    // states are never null.
                    @Suppress("UNCHECKED_CAST")
                    collector.emit((if (newState === f_2.c) null else newState) as T)
                    oldState = newState
                }
                // Note: if awaitPending is cancelled, then it bails out of this loop and calls freeSlot
                if (!slot.takePending()) { // only suspend when no new value is pending
                    // takePending clears the mark, so a value set while emitting causes one more
                    // pass instead of a suspend.
                    slot.awaitPending()
                }
            }
        } finally {
            freeSlot(slot)
        }
    }
    
    override suspend fun emit(value: T) {
        updateState(value)
    }
    
    override fun tryEmit(value: T): Boolean {
        updateState(value)
        // Always true: updateState never suspends or rejects a value.
        return true
    }
    
    companion object {
        @JvmField
        val STATE: AtomicReferenceFieldUpdater<StateFlowImpl<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(StateFlowImpl::class.java, Any::class.java, "_state")
    }
}
