package app.ui.widgets

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the cells of a list or grid laid out in [orientation] (RecyclerView.VERTICAL or
 * HORIZONTAL): [edgeRes] along the list's outer sides and before the first line, [betweenRes]
 * between two cells and between two lines.
 */
class SpacingItemDecoration(
    recyclerView: RecyclerView,
    @DimenRes edgeRes: Int,
    @DimenRes betweenRes: Int,
    private val orientation: Int,
) : RecyclerView.ItemDecoration() {

    private val edge = recyclerView.resources.getDimensionPixelSize(edgeRes)
    private val between = recyclerView.resources.getDimensionPixelSize(betweenRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spans = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val cell = position % spans
        // Across the lines: the outer cells get the edge on their outer side, the half gap inside.
        val start = if (cell == 0) edge else between / 2
        val end = if (cell == spans - 1) edge else between / 2
        // Along the lines: the first line starts after the edge, each later one after the gap.
        val before = if (position < spans) edge else between
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.set(before, start, 0, end)
        } else {
            outRect.set(start, before, end, 0)
        }
    }
}
