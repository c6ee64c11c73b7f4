package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalvinor.nornevio.R;

/**
 * Binding of the profile header (the motionLayout child of activity_user_profile), built by
 * UserProfileBinding.inflate once every header child is found. Field names follow the ids.
 */
public final class LabelViewHolder implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout badgeContainer;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final AppCompatButton btnFollow;

    @NonNull
    public final AppCompatButton btnSendMessage;

    @NonNull
    public final ImageView ivBanner;

    @NonNull
    public final ShapeableImageView ivProfile;

    /** Binding of the included partialDataProfile (events, followers and following counts). */
    @NonNull
    public final ItemViewBinding partialDataProfile;

    @NonNull
    public final CardView profileBadge;

    @NonNull
    public final TextView tvBelowBigName;

    @NonNull
    public final TextView tvNameBig;

    public LabelViewHolder(@NonNull ConstraintLayout rootView, @NonNull LinearLayout badgeContainer,
            @NonNull TextView badgeText, @NonNull AppCompatButton btnFollow,
            @NonNull AppCompatButton btnSendMessage, @NonNull ImageView ivBanner,
            @NonNull ShapeableImageView ivProfile, @NonNull ItemViewBinding partialDataProfile,
            @NonNull CardView profileBadge, @NonNull TextView tvBelowBigName,
            @NonNull TextView tvNameBig) {
        this.rootView = rootView;
        this.badgeContainer = badgeContainer;
        this.badgeText = badgeText;
        this.btnFollow = btnFollow;
        this.btnSendMessage = btnSendMessage;
        this.ivBanner = ivBanner;
        this.ivProfile = ivProfile;
        this.partialDataProfile = partialDataProfile;
        this.profileBadge = profileBadge;
        this.tvBelowBigName = tvBelowBigName;
        this.tvNameBig = tvNameBig;
    }

    /** The artist header's views (activity_artist_detail); null in the user profile layout. */
    public TextView tvVerifyLabel;
    public TextView tvBooking;
    public ImageView ivCountry;
    public TextView tvDescription;
    public SocialLinksBinding partialSocialNetworks;
    public View containerPlayer;
    public FragmentContainerView playerFragment;
    /** The badge icon of a seller's profile. */
    public ImageView ivBadge;

    /** Looks up the views that only some of the profile layouts have. */
    public final void bindArtistViews() {
        tvVerifyLabel = rootView.findViewById(R.id.tvVerifyLabel);
        tvBooking = rootView.findViewById(R.id.tvBooking);
        ivCountry = rootView.findViewById(R.id.ivCountry);
        tvDescription = rootView.findViewById(R.id.tvDescription);
        View socialNetworks = rootView.findViewById(R.id.partialSocialNetworks);
        partialSocialNetworks = socialNetworks == null ? null : SocialLinksBinding.bind(socialNetworks);
        containerPlayer = rootView.findViewById(R.id.containerPlayer);
        playerFragment = rootView.findViewById(R.id.playerFragment);
        ivBadge = rootView.findViewById(R.id.ivBadge);
    }

    /** The large name. */
    public final TextView getTvName() {
        return tvNameBig;
    }

    public final TextView getTvBadge() {
        return badgeText;
    }

    /** The badge card, which takes the profile's gradient. */
    public final CardView getBadgeBackground() {
        return profileBadge;
    }

    public final CardView getContainerBadge() {
        return profileBadge;
    }

    /** The followers label and count of the counters row. */
    public final TextView getTvFollowers() {
        return partialDataProfile.getTvFollowers();
    }

    public final TextView getMFollowers() {
        return partialDataProfile.getTvFollowersCount();
    }

    /** The followers count, which opens the followers list. */
    public final TextView getFollowersText() {
        return partialDataProfile.getTvFollowersCount();
    }

    /** The followers label, which opens the same list as the count. */
    public final TextView getShareButton() {
        return partialDataProfile.getTvFollowers();
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
