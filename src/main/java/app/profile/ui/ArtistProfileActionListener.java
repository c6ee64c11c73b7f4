/*
 * Handles two taps on an artist profile, chosen by which constructor built the listener. One opens
 * the follow screen for the artist. The other builds a share link from the artist id. If the
 * profile search result already holds an ArtistEntity, it passes the name, a description and the
 * picture to RecyclerViewSetup.share.
 */
package app.profile.ui;

import android.content.Intent;
import android.view.View;

import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.Resource;
import com.dalvinor.nornevio.data.entities.ArtistEntity;
import com.dalvinor.nornevio.ui.profile.artistProfile.ArtistProfileActivity;
import com.dalvinor.nornevio.ui.profile.follow.FollowActivity;

import java.util.Arrays;

import app.nornevio.callbacks.MultiActionCallback;
import proto.RecyclerViewSetup;

public final class ArtistProfileActionListener implements View.OnClickListener {
    public final String artistId;
    public final ArtistProfileActivity activity;
    public final int action;

    /**
     * Arguments in (id, activity) order select action 1, the share path. The swapped order in the
     * next constructor selects action 0, the follow screen.
     */
    public ArtistProfileActionListener(String artistId, ArtistProfileActivity activity) {
        this.artistId = artistId;
        this.activity = activity;
        this.action = 1;
    }

    public ArtistProfileActionListener(ArtistProfileActivity activity, String artistId) {
        this.artistId = artistId;
        this.activity = activity;
        this.action = 0;
    }

    @Override
    public void onClick(View v) {
        int ignored = ArtistProfileActivity.DEFAULT_VALUE;
        final ArtistProfileActivity activity = this.activity;
        final String artistId = this.artistId;

        switch (action) {
            case 0:
                int flag = FollowActivity.DEFAULT_FLAG;
                Intent intent = FollowActivity.createIntent(activity, artistId, false, false);
                activity.startActivity(intent);
                return;
            default:
                // The artist id fills the single %s placeholder of the share URL.
                String format = String.format("https://share.example/artists/%s", Arrays.copyOf(new Object[]{artistId}, 1));
                Resource myProfile = (Resource) activity.getViewModel().getSearchResult().getValue();
                // Sharing only happens when the search result has been posted and carries data.
                // Otherwise the tap does nothing.
                if (myProfile != null) {
                    ArtistEntity entity = (ArtistEntity) myProfile.getData();
                    if (entity != null) {
                        String nameToShow = entity.getNameToShow();
                        String profilePicture = entity.getProfilePicture();
                        // The description string resource is formatted with the artist's display
                        // name.
                        String string = activity.getString(R.string.share_profile_description, entity.getNameToShow());
                        RecyclerViewSetup.share(activity, nameToShow, string, profilePicture, format, new MultiActionCallback(activity, 19));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
