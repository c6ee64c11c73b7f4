/*
 * Binds a user row: profile picture, display name, an optional role label and a follow checkbox.
 * Tapping the row goes through ClickDispatcher with this holder and the user. The checkbox is
 * hidden on the row whose id equals currentUserId. Otherwise the checkbox is checked from the
 * user's following flag, labelled by updateFollowText and given a FollowChangeListener.
 */
package app.news;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.Role;
import com.dalvinor.nornevio.data.entities.ShortUserEntity;

import app.belnonia.holders.BaseViewHolder;
import app.tickets.FollowChangeListener;
import app.util.ViewUtils;
import app.nornevio.main.ClickDispatcher;
import kotlin.jvm.internal.Intrinsics;
import viewbinding.ScreenBinding;

public final class UserViewHolder extends BaseViewHolder {
    public static final int VIEW_TYPE = 0;

    public final ScreenBinding binding;
    public final boolean showRole;
    public final String currentUserId;
    public final Function1 followButton;
    public final Function2 onFollow;

    public UserViewHolder(ScreenBinding binding, boolean showRole, String currentUserId, Function1 followButton, Function2 onFollow) {
        super(binding.getConstraintContainer());
        this.binding = binding;
        this.showRole = showRole;
        this.currentUserId = currentUserId;
        this.followButton = followButton;
        this.onFollow = onFollow;
    }

    @Override
    public final void bind(Object item) {
        ShortUserEntity shortUserEntity = (ShortUserEntity) item;
        Intrinsics.checkNotNullParameter(shortUserEntity, "item");
        ScreenBinding binding = this.binding;
        ShapeableImageView ivProfile = (ShapeableImageView) binding.secondView;
        Intrinsics.checkNotNullExpressionValue(ivProfile, "ivProfile");
        com.bumptech.glide.f_2.I(ivProfile, shortUserEntity.getProfilePicture(), R.drawable.bg_placeholder_smile, false, 12);
        ((TextView) binding.thirdView).setText(shortUserEntity.getNameToShow());
        TextView tvRole = (TextView) binding.placeholderView;
        Intrinsics.checkNotNullExpressionValue(tvRole, "tvRole");
        // The role is hidden first and shown only when showRole is set, so a recycled row never
        // keeps an old role visible. With showRole set, a user without a role shows an empty
        // label.
        ViewUtils.hide(tvRole);
        if (this.showRole) {
            Role role = shortUserEntity.getRole();
            tvRole.setText(role != null ? role.getText() : null);
            ViewUtils.show(tvRole);
        }

        binding.getConstraintContainer().setOnClickListener(new ClickDispatcher(23, this, shortUserEntity));
        CheckBox btnFollow = (CheckBox) binding.firstView;
        Intrinsics.checkNotNullExpressionValue(btnFollow, "btnFollow");
        // areEqual treats two nulls as equal, so when currentUserId is null a user with no id is
        // also treated as the current user.
        boolean showFollow = !Intrinsics.areEqual(shortUserEntity.getId(), this.currentUserId);
        if (showFollow) {
            // The listener is removed before the text and checked state are set, so setChecked
            // does not fire a follow change for the row being bound; a new listener is attached
            // afterwards.
            btnFollow.setOnCheckedChangeListener(null);
            this.updateFollowText(shortUserEntity);
            btnFollow.setChecked(Intrinsics.areEqual(shortUserEntity.getFollowing(), true));
            btnFollow.setOnCheckedChangeListener(new FollowChangeListener(1, shortUserEntity, this));
        }

        btnFollow.setVisibility(showFollow ? View.VISIBLE : View.GONE);
    }

    public final void updateFollowText(ShortUserEntity shortUserEntity) {
        CheckBox btnFollow = (CheckBox) binding.firstView;
        Context context = this.itemView.getContext();
        Boolean following = shortUserEntity.getFollowing();
        Boolean trueValue = Boolean.TRUE;
        // Following true with a pending follow shows pending, following true alone shows unfollow,
        // and false or null shows follow.
        btnFollow.setText((CharSequence) context.getString(Intrinsics.areEqual(following, trueValue) && shortUserEntity.isFollowPending() ? R.string.pending : (Intrinsics.areEqual(shortUserEntity.getFollowing(), trueValue) ? R.string.unfollow : R.string.follow)));
    }
}
