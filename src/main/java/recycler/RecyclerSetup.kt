/*
 * Adds one item decoration that pads both sides of every row and leaves a gap above each row
 * except the first; it never sets a bottom offset.
 */
package recycler

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/** Spaces the rows: [horizontal] on both sides of each row, [vertical] between rows. */
fun RecyclerView.setup(@DimenRes horizontal: Int, @DimenRes vertical: Int) {
    // Both dimensions are resolved to pixels once, when setup is called, not on each layout pass.
    val side = resources.getDimensionPixelSize(horizontal)
    val gap = resources.getDimensionPixelSize(vertical)
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.left = side
            outRect.right = side
            // For example, with a vertical gap of 8px, row 0 gets top 0 and row 1 gets 8, so the
            // space appears only between rows.
            outRect.top = if (parent.getChildAdapterPosition(view) == 0) 0 else gap
        }
    })
}
