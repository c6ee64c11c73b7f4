/*
 * Holds a user row in a single-select list. Each bind sets a click listener that routes through
 * the shared MixedItemAdapter. It loads the profile picture and shows the name. The check mark
 * appears only when the user's id equals the adapter's selectedUserId, and two flags control the
 * row's background and separator.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.entities.ShortUserEntity;

import app.util.ViewUtils;
import viewbinding.ScreenBinding;

public final class UserViewHolder extends RecyclerView.ViewHolder {
    public final ScreenBinding binding;
    /**
     * The adapter whose selectedUserId decides which row shows the check, and which receives the
     * row's clicks.
     */
    public final MixedItemAdapter state;

    public UserViewHolder(MixedItemAdapter selectionState, ScreenBinding screenBinding) {
        super(screenBinding.getLinearContainer());
        this.state = selectionState;
        this.binding = screenBinding;
    }

    public final void bind(ShortUserEntity shortUserEntity, boolean z, boolean z2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shortUserEntity, "user");
        ScreenBinding screenBinding = this.binding;
        // A new ClickRouter is made on every bind, so a recycled row routes clicks for the user it
        // now shows.
        screenBinding.getLinearContainer().setOnClickListener(new ClickRouter(0, this.state, shortUserEntity));
        ShapeableImageView shapeableImageView = (ShapeableImageView) screenBinding.secondView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(shapeableImageView, "ivProfile");
        com.bumptech.glide.f_2.I(shapeableImageView, shortUserEntity.getProfilePicture(), R.drawable.ic_placeholder_smile, false, 12);
        ((TextView) screenBinding.placeholderView).setText(shortUserEntity.getNameToShow());
        ImageView imageView = (ImageView) screenBinding.firstView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "ivCheck");
        // areEqual is null-safe, so a user with a null id shows the check while selectedUserId is
        // also null.
        if (kotlin.jvm.internal.Intrinsics.areEqual(shortUserEntity.getId(), (String) this.state.selectedUserId)) {
            ViewUtils.show(imageView);
        } else {
            ViewUtils.hide(imageView);
        }
        if (z) {
            // When z is true the background is cleared; otherwise the underline drawable is drawn.
            screenBinding.getLinearContainer().setBackground(null);
        } else {
            screenBinding.getLinearContainer().setBackgroundResource(R.drawable.bg_underline);
        }
        View view = (View) screenBinding.thirdView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "separator");
        // z2 alone controls the separator, independent of the background flag.
        if (z2) {
            ViewUtils.show(view);
        } else {
            ViewUtils.hide(view);
        }
    }
}
