/*
 * Holds ten final references to a profile header, set once in the constructor and never
 * reassigned: nine views plus one nested ItemViewBinding. Every view must already be found before
 * construction, since nothing here looks views up. getRoot returns the ConstraintLayout, so
 * callers can use it without a cast.
 */
package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of the profile header (the motionLayout child of activity_profile). There is no inflate
 * here: ProfileActivity looks the views up and passes them in.
 */
public final class MotionLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout badgeContainer;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final AppCompatButton btnEdit;

    @NonNull
    public final ImageView ivBanner;

    @NonNull
    public final ShapeableImageView ivProfile;

    /**
     * A whole nested binding rather than a single View; its own child views are reached through
     * this object.
     */
    @NonNull
    public final ItemViewBinding partialDataProfile;

    @NonNull
    public final CardView profileBadge;

    @NonNull
    public final TextView tvBelowBigName;

    @NonNull
    public final TextView tvNameBig;

    public MotionLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout badgeContainer,
            @NonNull TextView badgeText,
            @NonNull AppCompatButton btnEdit,
            @NonNull ImageView ivBanner,
            @NonNull ShapeableImageView ivProfile,
            @NonNull ItemViewBinding partialDataProfile,
            @NonNull CardView profileBadge,
            @NonNull TextView tvBelowBigName,
            @NonNull TextView tvNameBig) {
        this.rootView = rootView;
        this.badgeContainer = badgeContainer;
        this.badgeText = badgeText;
        this.btnEdit = btnEdit;
        this.ivBanner = ivBanner;
        this.ivProfile = ivProfile;
        this.partialDataProfile = partialDataProfile;
        this.profileBadge = profileBadge;
        this.tvBelowBigName = tvBelowBigName;
        this.tvNameBig = tvNameBig;
    }

    /**
     * Narrows the interface's View return type to ConstraintLayout.
     */
    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }
}
