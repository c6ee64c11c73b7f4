package proto

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/** Puts [spacing] between two items of the list (none before the first). */
fun RecyclerView.setItemSpacing(@DimenRes spacing: Int) {
    val gap = resources.getDimensionPixelSize(spacing)
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.getChildAdapterPosition(view) > 0) outRect.top = gap
        }
    })
}
