/*
 * Hands out and reclaims collector slots from a growable array guarded by the flow's own lock.
 * allocateSlot creates the array on first use or doubles it when full, then scans circularly from
 * nextIndex for a slot that accepts allocation. freeSlot releases a slot and resumes the
 * continuations it returns. Subclasses supply the slot and array factories.
 */
package app.flow.internal

internal abstract class AbstractSharedFlow {
    private var slots: Array<AbstractSharedFlowSlot?>? = null
    private var nSlots = 0
    private var nextIndex = 0

    fun allocateSlot(): AbstractSharedFlowSlot {
        return synchronized(this@AbstractSharedFlow) {
            val current = slots
            val localSlots = if (current == null) {
                createSlotArray().also { slots = it }
            } else if (nSlots >= current.size) {
                // Grows only when every counted slot is taken, e.g. 4 used of 4 becomes an array
                // of 8.
                current.copyOf(current.size * 2).also { slots = it } // grow
            } else {
                current
            }
            localSlots.allocate()
        }
    }

    private fun Array<AbstractSharedFlowSlot?>.allocate(): AbstractSharedFlowSlot {
        var index = nextIndex
        while (true) {
            val slot = this[index] ?: createSlot().also { this[index] = it }
            // Wraps to 0 so the scan continues from the start, and nextIndex keeps the position
            // after the slot just taken.
            if (++index >= size) index = 0
            if (slot.allocateLocked(this@AbstractSharedFlow)) {
                nextIndex = index
                nSlots++
                return slot
            }
        }
    }

    internal abstract fun createSlot(): AbstractSharedFlowSlot
    internal abstract fun createSlotArray(): Array<AbstractSharedFlowSlot?>

    fun freeSlot(slot: AbstractSharedFlowSlot) {
        val resumes = synchronized(this@AbstractSharedFlow) {
            nSlots--
            if (nSlots == 0)
                nextIndex = 0
            slot.freeLocked(this@AbstractSharedFlow)
        }
        // Resumes happen after the lock is released, so resumed code never runs while holding it.
        for (r in resumes) { r?.resumeWith(Result.success(Unit)) }
    }
}
