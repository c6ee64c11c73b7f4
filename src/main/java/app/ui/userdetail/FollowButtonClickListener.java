/*
 * Drives the follow button of a user profile: kind 0 unfollows and kind 1 follows. Each tap
 * relabels the button and clears its listener. It attaches a FollowStateObserver to the view
 * model's follow LiveData only when none is active, then starts the request through
 * refreshProfile. The followers count is changed on screen before any result arrives, and only
 * when isFollowing is not TRUE and the count text parses as a number.
 */
package app.ui.userdetail;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalvinor.nornevio.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Kind 0 — unfollow action.
 * Kind 1 — follow action.
 *
 * Both update the button, observe the follow result and adjust the shown followers count.
 */
public final class FollowButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Button followButton;
    public final BaseUserProfileActivity activity;
    public final Boolean isFollowing;
    public final TextView followersCount;

    /**
     * Kind 0 — unfollow.
     */
    public FollowButtonClickListener(Button followButton, BaseUserProfileActivity activity, Boolean isFollowing, TextView followersCount) {
        this.kind = 0;
        this.followButton = followButton;
        this.activity = activity;
        this.isFollowing = isFollowing;
        this.followersCount = followersCount;
    }

    /**
     * Kind 1 — follow.
     */
    public FollowButtonClickListener(Button followButton, Boolean isFollowing, BaseUserProfileActivity activity, TextView followersCount) {
        this.kind = 1;
        this.followButton = followButton;
        this.isFollowing = isFollowing;
        this.activity = activity;
        this.followersCount = followersCount;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                {
                    followButton.setText(R.string.follow);
                    // With the listener gone, further taps on this button send no more requests
                    // until another listener is set on it.
                    followButton.setOnClickListener(null);
                    // The check keeps repeated taps from stacking observers on the shared
                    // LiveData; the kind passed to the observer has no effect on what it does.
                    if (!activity.getViewModel().getFollowLiveData().hasActiveObservers()) {
                        activity.getViewModel().getFollowLiveData().observe(
                                activity,
                                new FollowStateObserver(activity, followButton, followersCount, isFollowing, 1));
                    }
                    // false asks for an unfollow; refreshProfile posts Loading to the same
                    // LiveData before its coroutine starts.
                    activity.getViewModel().refreshProfile(false);
                    // isDigitsOnly skips formatted text such as "1.2k". An empty text passes that
                    // check but toIntOrNull returns null for it, and for a digit string too long
                    // for an int, so the count is left alone in both cases.
                    if (!Intrinsics.areEqual(isFollowing, Boolean.TRUE) && TextUtils.isDigitsOnly(followersCount.getText())) {
                        Integer followers = StringsKt.toIntOrNull(followersCount.getText().toString());
                        if (followers != null) {
                            Integer newVal = followers - 1;
                            // Clamped at zero, so a shown "0" stays "0" rather than becoming "-1".
                            if (newVal < 0) newVal = 0;
                            followersCount.setText(newVal.toString());
                        }
                    }
                    // When isFollowing is TRUE the count edit above is skipped and the screen's
                    // content is reloaded instead.
                    if (Intrinsics.areEqual(isFollowing, Boolean.TRUE)) {
                        activity.refreshContent();
                    }
                    return;
                }
            default:
                {
                    // With isFollowing TRUE the label reads pending rather than unfollow, and the
                    // count below is not raised.
                    followButton.setText(Intrinsics.areEqual(isFollowing, Boolean.TRUE) ? R.string.pending : R.string.unfollow);
                    followButton.setOnClickListener(null);
                    if (!activity.getViewModel().getFollowLiveData().hasActiveObservers()) {
                        activity.getViewModel().getFollowLiveData().observe(
                                activity,
                                new FollowStateObserver(activity, followButton, followersCount, isFollowing, 0));
                    }
                    // true asks for a follow; the observer attached above receives the Loading
                    // value and the result.
                    activity.getViewModel().refreshProfile(true);
                    if (!Intrinsics.areEqual(isFollowing, Boolean.TRUE) && TextUtils.isDigitsOnly(followersCount.getText())) {
                        Integer followers = StringsKt.toIntOrNull(followersCount.getText().toString());
                        if (followers != null) {
                            // For example, "12" becomes "13".
                            followersCount.setText(Integer.valueOf(followers + 1).toString());
                        }
                    }
                    return;
                }
        }
    }
}
