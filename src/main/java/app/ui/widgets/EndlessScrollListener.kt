package app.ui.widgets

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

/**
 * Calls onLoadMore once the list is scrolled down to within [VISIBLE_THRESHOLD] rows of its end.
 * loading is held by the caller: it is set when a page is asked for, and cleared when the list
 * has grown, so one page is asked for at a time.
 */
class EndlessScrollListener(
    private val recyclerView: RecyclerView,
    private val loading: Ref.BooleanRef,
    private val onLoadMore: () -> Unit
) : RecyclerView.OnScrollListener() {

    private var previousTotal = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Only a scroll towards the end can reach it.
        if (dy <= 0) return
        val layoutManager = this.recyclerView.layoutManager as? LinearLayoutManager ?: return
        val total = layoutManager.itemCount
        if (loading.element && total > previousTotal) {
            loading.element = false
        }
        previousTotal = total
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        if (!loading.element && lastVisible + VISIBLE_THRESHOLD >= total) {
            loading.element = true
            onLoadMore()
        }
    }

    companion object {
        const val VISIBLE_THRESHOLD = 5
    }
}
