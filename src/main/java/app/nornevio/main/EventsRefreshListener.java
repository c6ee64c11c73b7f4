/*
 * Sends two triggers to the same events reload on an EventsFragment. A swipe-to-refresh gesture
 * always reloads. A returning activity result reloads only when it reports success.
 */
package app.nornevio.main;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import com.dalvinor.nornevio.ui.main.EventsFragment;

public final class EventsRefreshListener implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<ActivityResult> {
    public final EventsFragment fragment;

    public EventsRefreshListener(EventsFragment eventsFragment) {
        this.fragment = eventsFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult it) {
        int i = EventsFragment.initialPosition;
        EventsFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // -1 is Activity.RESULT_OK, so a cancelled or any other result leaves the list as it is.
        if (it.getResultCode() == -1) {
            // Passes true. The end-of-list paging path in PaginationScrollListener calls
            // reloadEvents(false).
            this$0.reloadEvents(true);
        }
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        int i = EventsFragment.initialPosition;
        EventsFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.reloadEvents(true);
    }
}
