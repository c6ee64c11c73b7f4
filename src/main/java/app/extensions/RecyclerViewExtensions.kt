/*
 * Pads a list's rows only along its scrolling axis, choosing edge or between spacing from each
 * row's adapter position.
 */
package app.extensions

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces a list's rows: [edge] (a dimension resource) before the first and after the last row,
 * [between] between two rows, along the list's direction.
 */
fun RecyclerView.addSpacingDecoration(@DimenRes edge: Int, @DimenRes between: Int) {
    // Both sizes are resolved once, when the decoration is added, and reused on every layout pass.
    val edgePx = resources.getDimensionPixelSize(edge)
    val betweenPx = resources.getDimensionPixelSize(between)
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            // A row with no adapter position, such as one being removed, keeps zero offsets.
            if (position == RecyclerView.NO_POSITION) return
            val last = (parent.adapter?.itemCount ?: 0) - 1
            // With 3 rows, edge 16 and between 8, the offsets are: row 0 gets 16 before and 0
            // after, row 1 gets 8 before and 0 after, and row 2 gets 8 before and 16 after. A
            // single row gets edge on both sides.
            val start = if (position == 0) edgePx else betweenPx
            val end = if (position == last) edgePx else 0
            // Only a LinearLayoutManager set to HORIZONTAL pads left and right; any other layout
            // manager pads top and bottom.
            val horizontal = (parent.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager)
                ?.orientation == RecyclerView.HORIZONTAL
            if (horizontal) {
                outRect.left = start
                outRect.right = end
            } else {
                outRect.top = start
                outRect.bottom = end
            }
        }
    })
}
