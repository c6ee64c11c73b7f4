/*
 * Sends two triggers to the profile reload of a HomeFragment. A swipe-to-refresh gesture always
 * reloads. A result from a launched activity reloads only when its code is RESULT_OK (-1).
 */
package app.nornevio.main;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import com.dalvinor.nornevio.ui.main.HomeFragment;

public final class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<ActivityResult> {
    public final HomeFragment fragment;

    public HomeRefreshListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult it) {
        int i = HomeFragment.HOME_TAB_INDEX;
        HomeFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Cancelled or other result codes skip the reload, so the profile shown stays unchanged.
        if (it.getResultCode() == -1) {
            this$0.reloadProfile();
        }
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        int i = HomeFragment.HOME_TAB_INDEX;
        HomeFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.reloadProfile();
    }
}
