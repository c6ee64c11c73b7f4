/*
 * Relays each value of the follow LiveData to the activity's handleFollowResource, together with
 * the button, count view and isFollowing captured when the observer was built. The kind field is
 * stored but never read.
 */
package app.ui.userdetail;

import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.dalvinor.nornevio.data.Resource;

/**
 * Passes follow/unfollow results on to the activity, which updates the follow button and the followers count.
 * Both kinds behave the same.
 */
public final class FollowStateObserver implements Observer {
    public final int kind;
    public final BaseUserProfileActivity activity;
    public final Button followButton;
    public final TextView followersCountView;
    public final Boolean isFollowing;

    public FollowStateObserver(BaseUserProfileActivity activity, Button followButton,
                               TextView followersCountView, Boolean isFollowing, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.followButton = followButton;
        this.followersCountView = followersCountView;
        this.isFollowing = isFollowing;
    }

    @Override
    public final void onChanged(Object value) {
        // The cast assumes the LiveData carries Resource values; any other value throws a
        // ClassCastException here.
        Resource it = (Resource) value;
        activity.handleFollowResource(followButton, followersCountView, it, isFollowing);
    }
}
