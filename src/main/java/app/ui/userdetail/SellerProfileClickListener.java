/*
 * Routes clicks on a seller profile viewed by a visitor, choosing the action from the kind fixed
 * when the listener is built. The two-argument constructor always gives kind 1. The three-argument
 * one accepts any int, and every value outside 0 to 3, negative ones included, reaches the default
 * branch, which acts exactly like kind 4. Each branch reads only the stored profile and activity,
 * and checks that both are non-null before acting.
 */
package app.ui.userdetail;

import android.view.View;

import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.entities.UserProfileEntity;
import com.dalvinor.nornevio.ui.preview.PreviewFromImageViewActivity;
import com.dalvinor.nornevio.ui.userDetail.SellerProfileAsVisitorActivity;

import java.util.Arrays;

import app.nornevio.callbacks.MultiActionCallback;
import proto.RecyclerViewSetup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 — avatar click: opens [PreviewFromImageViewActivity] for this profile's picture.
 * Kind 1 — shares this profile's public link via [RecyclerViewSetup.share].
 * Kinds 2 and 3 — `openProfile(id, false)`; any other kind — `openProfile(id, true)`.
 */
public final class SellerProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final UserProfileEntity profile;
    public final SellerProfileAsVisitorActivity activity;

    /**
     * Kind 1 — share.
     */
    public SellerProfileClickListener(UserProfileEntity profile, SellerProfileAsVisitorActivity activity) {
        this.kind = 1;
        this.profile = profile;
        this.activity = activity;
    }

    public SellerProfileClickListener(SellerProfileAsVisitorActivity activity, UserProfileEntity profile, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.profile = profile;
    }

    @Override
    public final void onClick(View v) {
        int initialPosition = SellerProfileAsVisitorActivity.INITIAL_POSITION;
        int kind = this.kind;
        UserProfileEntity profile = this.profile;
        SellerProfileAsVisitorActivity activity = this.activity;
        switch (kind) {
            case 0:
                // These checks throw before any activity starts if the activity or the profile is
                // null.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(profile, "$profile");
                activity.startActivity(
                        PreviewFromImageViewActivity.Companion.createIntent(
                                activity, profile.getProfilePicture()));
                break;
            case 1:
                Intrinsics.checkNotNullParameter(profile, "$profile");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The profile's full name fills the share_profile_description resource, and the
                // same name is passed on as the share title.
                String followText = activity.getString(R.string.share_profile_description, profile.getFullName());
                RecyclerViewSetup.share(
                        activity,
                        profile.getFullName(),
                        followText,
                        profile.getProfilePicture(),
                        String.format(
                                "https://profiles.example/user/%s",
                                Arrays.copyOf(new Object[] {profile.getId()}, 1)),
                        new MultiActionCallback(activity, 28));
                break;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(profile, "$profile");
                // Kinds 2 and 3 pass false as openProfile's second argument, while kind 4 and the
                // default branch pass true; what that flag changes is decided inside openProfile.
                activity.openProfile(profile.getId(), false);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(profile, "$profile");
                activity.openProfile(profile.getId(), false);
                break;
            case 4:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(profile, "$profile");
                activity.openProfile(profile.getId(), true);
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(profile, "$profile");
                activity.openProfile(profile.getId(), true);
                break;
        }
    }
}
