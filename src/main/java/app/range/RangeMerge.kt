package app.range

import d4.RangeState
import f4.BlockCallback
import i4.Utilities

/**
 * Applies update to node only inside the range (exclusiveStart, inclusiveEnd]; a missing bound
 * leaves that side open.
 */
class RangeMerge(rangeState: RangeState) {
    
    @JvmField
    val exclusiveStart: BlockCallback?
    @JvmField
    val inclusiveEnd: BlockCallback?
    @JvmField
    val snap: Node
    
    init {
        this.exclusiveStart = rangeState.optExclusiveStart?.let { BlockCallback(it) }
        this.inclusiveEnd = rangeState.optInclusiveEnd?.let { BlockCallback(it) }
        this.snap = kotlin.jvm.internal.j_2.o(rangeState.snap)
    }
    
    fun merge(path: BlockCallback,
              node: Node,
              update: Node): Node {
        // first check fast cases where the path lies outside the range or is not referenced at all
        
        val startFlow = exclusiveStart
        // A missing start counts as 1 and a missing end as -1, so every path passes an open bound.
        val startComparison = if (startFlow == null) 1 else path.compareTo(startFlow)
        val endCoordinate = inclusiveEnd
        val endComparison = if (endCoordinate == null) -1 else path.compareTo(endCoordinate)
        val include_start_flag = startFlow != null && path.contains(startFlow)
        val include_end_flag = endCoordinate != null && path.contains(endCoordinate)
        // The path lies strictly inside the range with no end bound under it, so the whole update
        // subtree applies.
        if (startComparison > 0 && endComparison < 0 && !include_end_flag) {
            return update
        }
        if (startComparison > 0 && include_end_flag && update.isLeafNode()) {
            return update
        }
        // The path is exactly the inclusive end; the asserts require a non-leaf update there.
        if (startComparison > 0 && endComparison == 0) {
            Utilities.hardAssert(include_end_flag)
            Utilities.hardAssert(!update.isLeafNode())
            return if (node.isLeafNode()) FollowViewModel.EMPTY else node
        }
        // No bound lies under the path, and the assert requires it to be outside the range, so
        // node stays.
        if (!include_start_flag && !include_end_flag) { // fast path when the path is NOT referenced
            Utilities.hardAssert(!(endComparison <= 0 && startComparison > 0))
            return node
        }
        // slow path otherwise
        
        // collect the child keys of both nodes
        val keys = HashSet<ArtistReviewAdapter?>()
        for (child in node) {
            keys.add(child.name)
        }
        for (child in update) keys.add(child.name)
        
        // one extra slot for the priority key
        val keysSize = keys.size
        // The extra slot holds PRIORITY, which is merged only when either side has one.
        val keysList: MutableList<ArtistReviewAdapter?> = ArrayList(keysSize + 1)
        keysList.addAll(keys)
        if (!update.getPriority().isEmpty() || !node.getPriority().isEmpty()) {
            keysList.add(ArtistReviewAdapter.PRIORITY)
        }
        var result = node // resulting node
        for (key in keysList) { // merge every child of both nodes
            val currentChild = node.getImmediateChild(key)
            val updateChild = update.getImmediateChild(key)
            val childPath = path.child(key)
            val mergedChild = merge(childPath, currentChild, updateChild)
            // A reference-equal child keeps the same node, so unchanged subtrees are shared.
            if (mergedChild !== currentChild) { // result is not the same -- update the child
                result = result.updateImmediateChild(key, mergedChild)
            } // otherwise, if results are reference-equal, keep same node
        }
        return result
    }
    
    override fun toString(): String {
        return "RangeMerge{" +
                "optExclusiveStart=" + exclusiveStart +
                ", optInclusiveEnd=" + inclusiveEnd +
                ", snap=" + snap +
                '}'
    }
}
