/*
 * Fills a user row from a ShortUserEntity: the picture passed to f_2.I, the name, an optional
 * role, and a follow checkbox. The checkbox is shown only for users who are not the current user
 * and are not already followed. A row click goes to ClickDispatcher with code 27, and a follow
 * click goes to ActionClickListener with code 18; bind calls neither stored callback directly. The
 * constructor sets the follow label and the unchecked state once for the holder.
 */
package app.news;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bumptech.glide.f_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.entities.ShortUserEntity;

import java.util.Objects;

import app.belnonia.holders.BaseViewHolder;

import app.nornevio.main.ClickDispatcher;

import app.ui.adapters.ActionClickListener;



import app.util.ViewUtils;

import viewbinding.ScreenBinding;

public final class UserFollowViewHolder extends BaseViewHolder {
    public static final int TYPE = 0;
    public final ScreenBinding binding;
    public final String currentUserId;
    public final Function2 onFollowClick;
    public final Function1 onItemClick;
    public final boolean showRole;

    public UserFollowViewHolder(ScreenBinding binding, boolean showRole, String currentUserId, Function1 clickCallback, Function2 simpleFunction) {
        super(binding.getRoot());
        this.binding = binding;
        this.showRole = showRole;
        this.currentUserId = currentUserId;
        this.onItemClick = clickCallback;
        this.onFollowClick = simpleFunction;
        CheckBox checkBox = (CheckBox) binding.btnFollow;
        checkBox.setText(itemView.getContext().getString(R.string.follow));
        checkBox.setChecked(false);
    }

    @Override
    public void bind(Object obj) {
        ShortUserEntity shortUserEntity = (ShortUserEntity) obj;
        ScreenBinding screenBinding = binding;
        ShapeableImageView shapeableImageView = (ShapeableImageView) screenBinding.ivProfile;
        f_2.I(shapeableImageView, shortUserEntity.getProfilePicture(), R.drawable.bg_placeholder_smile, false, 12);
        ((TextView) screenBinding.tvName).setText(shortUserEntity.getNameToShow());
        TextView textView = (TextView) screenBinding.tvRole;
        // The role is hidden first, so a recycled holder never keeps an earlier row's role when
        // showRole is false. With showRole true the role is shown even when it is null, which
        // leaves the text empty.
        ViewUtils.hide(textView);
        if (this.showRole) {
            textView.setText(shortUserEntity.getRole() != null ? shortUserEntity.getRole().getText() : null);
            ViewUtils.show(textView);
        }
        screenBinding.getRoot().setOnClickListener(new ClickDispatcher(27, this, shortUserEntity));
        View button = (CheckBox) screenBinding.btnFollow;
        // In the expression below, equals(id, currentUserId) ^ true is true for another user, so
        // its negation is true only for the current user. For example, another user whose
        // getFollowing() is null gives canFollow 1, and the button is shown.
        int visibility = View.VISIBLE;
        // The follow button is only offered for other users not followed yet
        int canFollow = (!(Objects.equals(shortUserEntity.getId(), this.currentUserId) ^ true) || Objects.equals(shortUserEntity.getFollowing(), Boolean.TRUE)) ? 0 : 1;
        // No listener is attached to a hidden button; it is GONE in that case.
        if (canFollow != 0) {
            // When the button later turns GONE, a listener set by an earlier bind of this recycled
            // holder stays attached, but a GONE view cannot be tapped.
            button.setOnClickListener(new ActionClickListener(shortUserEntity, screenBinding, this, 18));
        }
        if (canFollow == 0) {
            visibility = View.GONE;
        }
        button.setVisibility(visibility);
    }
}
