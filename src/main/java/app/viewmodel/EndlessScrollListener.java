/*
 * Scroll listener that asks the calendar activity's ActivityViewModel to refresh once the list
 * nears its end. The constructor stores the layout manager in the one typed field that matches it.
 * onScrolled then reads the item count and first visible position from whichever field is
 * non-null.
 */
package app.viewmodel;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dalvinor.nornevio.ui.calendarEvent.CalendarEventActivity;

public final class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public final int visibleThreshold;
    public int firstVisiblePosition;
    public int childCount;
    public int totalItemCount;
    public final CalendarEventActivity calendarActivity;
    public LinearLayoutManager linearLayoutManager;
    public GridLayoutManager gridLayoutManager;
    public StaggeredGridLayoutManager staggeredLayoutManager;
    public int[] spanIndices;

    public EndlessScrollListener(CalendarEventActivity activity, RecyclerView.LayoutManager layoutManager) {
        this.calendarActivity = activity;
        this.visibleThreshold = 2;

        // GridLayoutManager is tested before LinearLayoutManager because it extends it; otherwise
        // grids would land in the linear field.
        if (layoutManager instanceof GridLayoutManager) {
            gridLayoutManager = (GridLayoutManager) layoutManager;
        } else if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            staggeredLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            // One slot per span, filled by findFirstVisibleItemPositions; only span 0's entry is
            // used below.
            spanIndices = new int[staggeredLayoutManager.getSpanCount()];
        } else {
            throw new IllegalArgumentException("Selected LayoutManager has not supported");
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        childCount = recyclerView.getChildCount();

        if (linearLayoutManager != null) {
            totalItemCount = linearLayoutManager.getItemCount();
            firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
        } else if (gridLayoutManager != null) {
            totalItemCount = gridLayoutManager.getItemCount();
            firstVisiblePosition = gridLayoutManager.findFirstVisibleItemPosition();
        } else if (staggeredLayoutManager != null) {
            totalItemCount = staggeredLayoutManager.getItemCount();
            firstVisiblePosition = staggeredLayoutManager.findFirstVisibleItemPositions(spanIndices)[0];
        }

        recyclerView.computeVerticalScrollOffset();

        // Refreshes when the items not attached to the view number at most the first visible
        // position plus two. With 20 items, 8 children and first visible 10, 12 <= 12 refreshes;
        // with first visible 9, 12 <= 11 does not. An empty linear list gives NO_POSITION (-1), so
        // 0 <= 1 and it refreshes too.
        int lastVisibleItem = firstVisiblePosition + visibleThreshold;

        // Close to the end of the list: ask the view model for more items
        if ((totalItemCount - childCount) <= (lastVisibleItem)) {

            int defaultState = CalendarEventActivity.DEFAULT_STATE;

            ((ActivityViewModel) this.calendarActivity.viewModel$delegate.getValue()).refresh();
        }

    }
}
