/*
 * Requests the next page of a friends list as the user nears the end of a RecyclerView. The
 * constructor keeps the layout manager in one of three typed fields, and onScrolled reads the item
 * counts through whichever field is set. The loading flag and previousTotal block a new request
 * until the item count has grown past the last seen total. When few enough items remain past the
 * visible window, currentPage is advanced and a view-model loader is picked from boolean flags in
 * the fragment's arguments.
 */
package app.friends;

import android.os.BaseBundle;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dalvinor.nornevio.ui.friends.FriendsListFragment;

public final class EndlessScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Starts at 1 and is incremented before each request, so the first page this listener asks for
     * is page 2.
     */
    public int currentPage = 1;

    public final FriendsListFragment fragment;

    public GridLayoutManager gridLayoutManager;

    public int[] lastPositions;

    public LinearLayoutManager linearLayoutManager;

    /**
     * Starts true, so no request fires until the first onScrolled sees an item count above
     * previousTotal (initially 0).
     */
    public boolean loading = true;

    public StaggeredGridLayoutManager staggeredLayoutManager;

    /**
     * How many items before the last one the next page is requested.
     */
    public final int visibleThreshold = 5;

    public int firstVisibleItem;

    public int previousTotal;

    public int totalItemCount;

    public int visibleItemCount;

    public EndlessScrollListener(FriendsListFragment friendsListFragment, RecyclerView.LayoutManager layoutManager) {
        this.fragment = friendsListFragment;
        // GridLayoutManager is a subclass of LinearLayoutManager, so it must be tested first or a
        // grid would land in the linear field.
        if (layoutManager instanceof GridLayoutManager) {
            this.gridLayoutManager = (GridLayoutManager) layoutManager;
        } else if (layoutManager instanceof LinearLayoutManager) {
            this.linearLayoutManager = (LinearLayoutManager) layoutManager;
        } else {
            if (!(layoutManager instanceof StaggeredGridLayoutManager)) {
                throw new IllegalArgumentException("Selected LayoutManager has not supported");
            }
            this.staggeredLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            // One slot per span, which findFirstVisibleItemPositions fills; only slot 0 is read
            // later.
            this.lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Counts attached child views, which can include partly visible rows.
        this.visibleItemCount = recyclerView.getChildCount();
        LinearLayoutManager linearLayoutManager = this.linearLayoutManager;
        if (linearLayoutManager != null) {
            this.totalItemCount = linearLayoutManager.getItemCount();
            this.firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
        } else {
            GridLayoutManager gridLayoutManager = this.gridLayoutManager;
            if (gridLayoutManager != null) {
                this.totalItemCount = gridLayoutManager.getItemCount();
                this.firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();
            } else {
                StaggeredGridLayoutManager staggeredGridLayoutManager = this.staggeredLayoutManager;
                if (staggeredGridLayoutManager != null) {
                    this.totalItemCount = staggeredGridLayoutManager.getItemCount();
                    // Uses the first visible position of span 0 only.
                    this.firstVisibleItem = staggeredGridLayoutManager.findFirstVisibleItemPositions(this.lastPositions)[0];
                }
            }
        }
        recyclerView.computeVerticalScrollOffset();
        int i = this.firstVisibleItem;
        // A grown item count means the previous page has arrived
        if (this.loading) {
            int total = this.totalItemCount;
            // For example, with previousTotal 20 and a page of 20 arriving, total 40 clears
            // loading and stores 40.
            if (total > this.previousTotal) {
                this.loading = false;
                this.previousTotal = total;
            }
        }
        // For example, with 40 items, 10 visible and first visible 26: 40 - 10 = 30 <= 26 + 5 =
        // 31, so a load fires; at first visible 24, 30 <= 29 fails.
        if (!this.loading && this.totalItemCount - this.visibleItemCount <= i + this.visibleThreshold) {
            int nextPage = this.currentPage + 1;
            this.currentPage = nextPage;
            BaseBundle arguments = this.fragment.getArguments();
            // The flags are checked in the order attend, with_tickets, views, likes, and the first
            // true one wins; if none is set, no loader runs but the page still advances and
            // loading is still set.
            if (arguments != null && arguments.getBoolean("attend")) {
                this.fragment.getViewModel().loadFriendsAttend(nextPage);
            } else {
                BaseBundle arguments1 = this.fragment.getArguments();
                if (arguments1 != null && arguments1.getBoolean("with_tickets")) {
                    this.fragment.getViewModel().loadFriendsWithTickets(nextPage);
                } else {
                    BaseBundle arguments2 = this.fragment.getArguments();
                    if (arguments2 != null && arguments2.getBoolean("views")) {
                        this.fragment.getViewModel().loadFriendsLikesPicture(nextPage);
                    } else {
                        BaseBundle arguments3 = this.fragment.getArguments();
                        if (arguments3 != null && arguments3.getBoolean("likes")) {
                            this.fragment.getViewModel().loadFriendsLikes(nextPage);
                        }
                    }
                }
            }
            Log.i("EndlessScrollListener", "page: " + this.currentPage);
            // Stays true until a later scroll sees a larger item count, so a load that adds no
            // items stops all further requests.
            this.loading = true;
        }
    }
}
