/*
 * Pages four different list screens through one scroll listener. Kind 0 serves an EventsFragment,
 * 1 a CalendarEventsListFragment, 2 a NotificationTabFragment and any other value a
 * FollowFragment, and the fragment field must be of the matching type or the cast fails. On each
 * scroll-state change the listener reads the last visible position from the list's
 * LinearLayoutManager. When that position is the last item's index, it asks the fragment or its
 * view model for more. Because the test runs on every state change while the last item is visible,
 * the same request can be made several times in a row.
 */
package app.nornevio.main;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvinor.nornevio.ui.main.EventsFragment;
import com.dalvinor.nornevio.ui.main.news.CalendarEventsListFragment;
import com.dalvinor.nornevio.ui.notification.NotificationTabFragment;
import com.dalvinor.nornevio.ui.profile.follow.FollowFragment;

import app.follow.SearchAction;
import kotlin.jvm.internal.Intrinsics;
import news.NewsViewModel;

public final class PaginationScrollListener extends RecyclerView.OnScrollListener {
    // Selects which fragment's list this listener pages.
    public final int kind;
    public final Fragment fragment;

    public PaginationScrollListener(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrollStateChanged(recyclerView, i);
                // The cast needs a LinearLayoutManager or a subclass, and checkNotNull throws if
                // the list has no layout manager yet.
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                Intrinsics.checkNotNull(layoutManager);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int itemCount = linearLayoutManager.getItemCount();
                int iFindLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // -1 means no item is visible; for an empty list itemCount - 1 is also -1, so this
                // extra test keeps an empty list from reloading.
                if (iFindLastVisibleItemPosition != -1 && iFindLastVisibleItemPosition == itemCount - 1) {
                    EventsFragment eventsFragment = (EventsFragment) this.fragment;
                    int i1 = EventsFragment.initialPosition;
                    // Until the view model reports it is initialized, reaching the end of the list
                    // does nothing.
                    if (eventsFragment.getViewModel().getInitialized()) {
                        eventsFragment.reloadEvents(false);
                    }
                    break;
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrollStateChanged(recyclerView, i);
                RecyclerView.LayoutManager layoutManager2 = recyclerView.getLayoutManager();
                Intrinsics.checkNotNull(layoutManager2);
                LinearLayoutManager linearLayoutManager2 = (LinearLayoutManager) layoutManager2;
                int itemCount2 = linearLayoutManager2.getItemCount();
                // With no -1 test here, an empty list (itemCount 0, last visible -1) also matches
                // and calls refreshNews.
                if (linearLayoutManager2.findLastVisibleItemPosition() == itemCount2 - 1) {
                    CalendarEventsListFragment calendarEventsListFragment = (CalendarEventsListFragment) this.fragment;
                    int i2 = CalendarEventsListFragment.ZERO;
                    calendarEventsListFragment.getViewModel().refreshNews();
                    break;
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrollStateChanged(recyclerView, i);
                RecyclerView.LayoutManager layoutManager3 = recyclerView.getLayoutManager();
                Intrinsics.checkNotNull(layoutManager3);
                LinearLayoutManager linearLayoutManager3 = (LinearLayoutManager) layoutManager3;
                int itemCount3 = linearLayoutManager3.getItemCount();
                if (linearLayoutManager3.findLastVisibleItemPosition() == itemCount3 - 1) {
                    NotificationTabFragment notificationTabFragment = (NotificationTabFragment) this.fragment;
                    int i3 = NotificationTabFragment.DEFAULT_TAB;
                    // Once hasMorePages is false, reaching the end no longer asks for another
                    // page.
                    if (notificationTabFragment.getViewModel().hasMorePages) {
                        notificationTabFragment.refresh(false);
                        break;
                    }
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrollStateChanged(recyclerView, i);
                RecyclerView.LayoutManager layoutManager4 = recyclerView.getLayoutManager();
                Intrinsics.checkNotNull(layoutManager4);
                LinearLayoutManager linearLayoutManager4 = (LinearLayoutManager) layoutManager4;
                int itemCount4 = linearLayoutManager4.getItemCount();
                if (linearLayoutManager4.findLastVisibleItemPosition() == itemCount4 - 1) {
                    FollowFragment followFragment = (FollowFragment) this.fragment;
                    int i4 = FollowFragment.DEFAULT_VALUE;
                    // A missing arguments bundle or USER_ID key sends an empty user id instead of
                    // null.
                    BaseBundle arguments = followFragment.getArguments();
                    String userId = arguments != null ? arguments.getString("USER_ID") : null;
                    followFragment.getViewModel().dispatch(new SearchAction(userId == null ? "" : userId, "", false, followFragment.getSearchSource()));
                    break;
                }
                break;
        }
    }
}
