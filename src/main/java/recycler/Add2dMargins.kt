package recycler

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/** Spaces the items in both directions: [margin] on every side of each item. */
fun RecyclerView.add2dMargins(context: Context, @DimenRes margin: Int) {
    val size = context.resources.getDimensionPixelSize(margin)
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(size, size, size, size)
        }
    })
}
