/*
 * Adds equal gaps between the cells of a RecyclerView grid, working out each cell's offsets from
 * the column given by its adapter position.
 */
package app.ui.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final boolean reverse;
    public final int spacing;

    public GridSpacingDecoration(Context context, int spanCount, int spacingRes) {
        this.spanCount = spanCount;
        // reverse is always false for instances built by this constructor, so only the second
        // branch of getItemOffsets runs.
        this.reverse = false;
        this.spacing = context.getResources().getDimensionPixelSize(spacingRes);
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        int column = childAdapterPosition % this.spanCount;
        // Splits the spacing between neighbouring columns so that all cells stay equally wide
        if (this.reverse) {
            rect.left = this.spacing - ((column * this.spacing) / this.spanCount);
            rect.right = ((column + 1) * this.spacing) / this.spanCount;
            if (childAdapterPosition < this.spanCount) {
                rect.top = this.spacing;
            }
            rect.bottom = this.spacing;
            return;
        }
        // With spanCount 3 and spacing 30, the columns get left/right offsets of 0/20, 10/10 and
        // 20/0. Each gap between neighbours is then 30, and every cell gives up the same 20 pixels
        // of width.
        rect.left = (column * this.spacing) / this.spanCount;
        rect.right = this.spacing - (((column + 1) * this.spacing) / this.spanCount);
        // Only rows after the first get a top gap. The first row sits flush with the top of the
        // list, and no bottom offset is set.
        if (childAdapterPosition >= this.spanCount) {
            rect.top = this.spacing;
        }
    }
}
