/*
 * Opens the follow list screen for a user profile when tapped. It passes the profile id to
 * FollowActivity.createIntent from the artist detail activity it was built with.
 */
package app.artistdetail;

import android.content.Context;
import android.view.View;

import com.dalvinor.nornevio.data.entities.UserProfileEntity;
import com.dalvinor.nornevio.ui.artistDetail.ArtistDetailActivity;
import com.dalvinor.nornevio.ui.profile.follow.FollowActivity;


public final class FollowClickListener implements View.OnClickListener {
    /**
     * The constructor stores mode, but onClick builds the same intent for every mode value.
     */
    public final int mode;
    public final ArtistDetailActivity activity;
    public final UserProfileEntity profile;

    public FollowClickListener(ArtistDetailActivity artistDetailActivity, UserProfileEntity userProfileEntity, int mode) {
        this.mode = mode;
        this.activity = artistDetailActivity;
        this.profile = userProfileEntity;
    }

    @Override
    public final void onClick(View view) {
        // The activity serves as the Context both for building the intent and for starting it.
        Context context = this.activity;
        switch (mode) {
            case 0: {
                int defaultFlag = ArtistDetailActivity.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profile, "$profile");
                // The id is read at click time from the captured UserProfileEntity, so a listener
                // built with one profile always opens that profile's list.
                String id = profile.getId();
                int followFlag = FollowActivity.DEFAULT_FLAG;
                context.startActivity(FollowActivity.createIntent(context, id, true, false));
                break;
            }
            default: {
                int defaultFlag = ArtistDetailActivity.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profile, "$profile");
                String id = profile.getId();
                int followFlag = FollowActivity.DEFAULT_FLAG;
                context.startActivity(FollowActivity.createIntent(context, id, true, false));
                break;
            }
        }
    }
}
